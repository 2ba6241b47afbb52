/*
 * Robolectric tests of the quiz round screen. Each test starts MainActivity with a category in the
 * quiz extra, then drives it through tile taps and the hint, help and ad buttons. It reads the
 * round's state from MainActivity's static fields (correct_answer, answer, lifeLine, questionNo)
 * and from Common.user_submit_answer, all of which outlive a single activity. Helpers pick tiles
 * from suggestSource, where a used tile reads "null", and click fresh tile views built by the
 * adapter. The checks cover question layout, advancing and ending a round, heart loss, the ad
 * offer, the hint rules and the tile count.
 */
package com.selneren.logoquiz;

import static com.selneren.logoquiz.TestSupport.sound;
import static com.selneren.logoquiz.TestSupport.sounds;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selneren.logoquiz.common.Common;
import com.selneren.logoquiz.model.Logo;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestSupport.recordSounds();
    }

    static MainActivity start(String quiz) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("quiz", quiz);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Taps the first letter tile showing this letter, as the tile the adapter makes for it. */
    static void tap(MainActivity quiz, String letter) {
        // Precondition: the letter must still be on a tile. indexOf picks the lowest position, so
        // when a letter is duplicated the earlier tile is tapped.
        int i = quiz.suggestSource.indexOf(letter);
        quiz.suggestionAdapter.getView(i, null, quiz.gridViewSuggestion).performClick();
    }

    static String wrongLetter(MainActivity quiz) {
        // A wrong tile is one not yet used, since used tiles read "null", whose letter appears
        // nowhere in the current answer.
        for (String tile : quiz.suggestSource) {
            if (!tile.equals("null") && !MainActivity.correct_answer.contains(tile)) {
                return tile;
            }
        }
        throw new AssertionError("no wrong tile for " + MainActivity.correct_answer);
    }

    static String text(MainActivity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /**
     * Looks up the drawable named in the image column; getIdentifier yields 0 when no drawable of
     * that name exists.
     */
    static int imageOf(String name) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "drawable", "com.selneren.logoquiz");
    }

    @Test
    public void roundShowsTheCategorysFirstQuestion() {
        // Cleared first, so the final check proves that this start loaded the interstitial
        // placement.
        UnityAds.loadedPlacement = null;
        MainActivity quiz = start("hotels");

        // The title is the category with a capital first letter, and the count reads 1/3 because
        // the seed holds three hotels rows.
        assertEquals("Hotels", text(quiz, R.id.textViewTitle));
        assertEquals("1/3", text(quiz, R.id.textViewQuestionCount));
        assertTrue(Arrays.asList("HILTON", "MARRIOTT", "HYATT").contains(MainActivity.correct_answer));
        Logo logo = quiz.logoQuestionList.get(0);
        assertEquals(imageOf(logo.getImage()), shadowOf(quiz.imageViewLogo.getDrawable()).getCreatedFromResId());
        int letters = MainActivity.correct_answer.length();
        // There is one slot per character of the answer, and each slot starts blank.
        assertEquals(letters, quiz.gridViewAnswer.getAdapter().getCount());
        for (int i = 0; i < letters; i++) {
            assertEquals(' ', quiz.gridViewAnswer.getAdapter().getItem(i));
        }
        // Hotels answers are single words of at most eight letters, so 1.5 times the length is at
        // most 12 and the floor of 16 tiles applies.
        assertEquals(16, quiz.gridViewSuggestion.getAdapter().getCount());
        for (View heart : Arrays.asList(quiz.imageViewLife1, quiz.imageViewLife2, quiz.imageViewLife3,
                quiz.imageViewLife4, quiz.imageViewLife5)) {
            assertEquals(View.VISIBLE, heart.getVisibility());
            assertNotNull(heart.getAnimation());
        }
        assertTrue(((ViewGroup) quiz.findViewById(R.id.banner_ad)).getChildAt(0) instanceof BannerView);
        assertEquals("Interstitial_Android", UnityAds.loadedPlacement);
    }

    @Test
    public void rightAnswersLeadToTheNextQuestionThenGameOverPassed() {
        MainActivity quiz = start("hotels");
        for (int question = 1; question <= 3; question++) {
            String answer = MainActivity.correct_answer;
            // The first letter lands in slot 0, and its tile becomes "null".
            tap(quiz, answer.substring(0, 1));
            assertEquals(answer.charAt(0), Common.user_submit_answer[0]);
            assertEquals(1, quiz.suggestSource.stream().filter("null"::equals).count());
            for (int i = 1; i < answer.length(); i++) {
                tap(quiz, answer.substring(i, i + 1));
            }
            // Completing the answer plays the correct sound, and no wrong sound plays at any step.
            // The count still shows this question until the main looper advances 500 ms; after
            // that the next question is loaded.
            assertEquals(sound(R.raw.correct_answer), sounds.get(sounds.size() - 1));
            assertFalse(sounds.contains(sound(R.raw.wrong_answer)));
            assertEquals(question + "/3", text(quiz, R.id.textViewQuestionCount));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            if (question < 3) {
                assertEquals((question + 1) + "/3", text(quiz, R.id.textViewQuestionCount));
            }
        }
        // After the third answer and its delay the round ends: GameOverActivity starts with status
        // passed and the same category, and this screen finishes.
        Intent gameOver = shadowOf(quiz).getNextStartedActivity();
        assertEquals(GameOverActivity.class.getName(), gameOver.getComponent().getClassName());
        assertEquals("passed", gameOver.getStringExtra("status"));
        assertEquals("hotels", gameOver.getStringExtra("quiz"));
        assertTrue(quiz.isFinishing());

        // Restarting the same category begins a new round at its first question.
        GameOverActivity over = Robolectric.buildActivity(GameOverActivity.class, gameOver).setup().get();
        over.findViewById(R.id.imageViewRestart).performClick();
        MainActivity again = Robolectric.buildActivity(MainActivity.class, shadowOf(over).getNextStartedActivity()).setup().get();
        assertEquals("1/3", text(again, R.id.textViewQuestionCount));
    }

    @Test
    public void wrongLettersCostHeartsOfferTheAdAtOneAndFailBelowZero() {
        MainActivity quiz = start("hotels");
        // A wrong letter costs one heart. lifeLine goes from 5 to 4, hearts hide from life1
        // upward, the wrong sound plays, and the tile stays available, so the same letter can be
        // tapped again.
        String wrong = wrongLetter(quiz);
        tap(quiz, wrong);
        assertEquals(4, MainActivity.lifeLine);
        assertEquals(View.INVISIBLE, quiz.imageViewLife1.getVisibility());
        assertEquals(View.VISIBLE, quiz.imageViewLife2.getVisibility());
        assertEquals(sound(R.raw.wrong_answer), sounds.get(sounds.size() - 1));
        assertTrue(quiz.suggestSource.contains(wrong));

        // The second and third wrong taps bring lifeLine to 2 with no dialog. The fourth reaches
        // 1, which opens the ad offer.
        tap(quiz, wrong);
        tap(quiz, wrong);
        assertNull(ShadowDialog.getLatestDialog());
        tap(quiz, wrong);
        assertEquals(1, MainActivity.lifeLine);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertNotNull(offer.findViewById(R.id.buttonAdOk));

        // At 0 the last heart is hidden, but the round goes on. Only the next wrong tap, which
        // takes lifeLine below zero, starts GameOverActivity with failed.
        tap(quiz, wrong);
        assertEquals(View.INVISIBLE, quiz.imageViewLife5.getVisibility());
        assertNull(shadowOf(quiz).getNextStartedActivity());
        tap(quiz, wrong);
        Intent gameOver = shadowOf(quiz).getNextStartedActivity();
        assertEquals(GameOverActivity.class.getName(), gameOver.getComponent().getClassName());
        assertEquals("failed", gameOver.getStringExtra("status"));
        assertEquals("hotels", gameOver.getStringExtra("quiz"));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void aLetterWhoseSlotsAreAllFilledCostsAHeart() {
        MainActivity quiz = start("hotels");
        // Every hotels answer has its first letter once; a second tile with it finds no free slot.
        String first = MainActivity.correct_answer.substring(0, 1);
        // Puts a second tile with the first letter at position 0, or at position 1 when the
        // original sits at 0, so the original tile survives.
        quiz.suggestSource.set(quiz.suggestSource.indexOf(first) == 0 ? 1 : 0, first);
        // The first tap fills the letter's only slot at no cost. The second finds no free slot,
        // costs a heart and plays only the wrong sound, so sounds ends up holding exactly one
        // entry.
        tap(quiz, first);
        assertEquals(5, MainActivity.lifeLine);
        tap(quiz, first);
        assertEquals(4, MainActivity.lifeLine);
        assertEquals(Arrays.asList(sound(R.raw.wrong_answer)), sounds);
    }

    @Test
    public void hintRevealsALetterNotYetPlacedForAHeart() {
        MainActivity quiz = start("manufacturing");
        String first = MainActivity.correct_answer.substring(0, 1);
        tap(quiz, first);
        // The hint is taken after one letter is placed, so it has to choose a slot that is still
        // empty.
        quiz.findViewById(R.id.imageViewHint).performClick();

        // The hint fills one more slot with its own letter, one not placed before.
        List<Character> placed = new ArrayList<>();
        // Checks every filled slot against the answer at that position and collects the letters in
        // slot order. Slot 0 holds the tapped letter, so the second collected letter is the hinted
        // one.
        for (int j = 0; j < MainActivity.answer.length; j++) {
            if (Common.user_submit_answer[j] != 0) {
                assertEquals(MainActivity.answer[j], Common.user_submit_answer[j]);
                placed.add(Common.user_submit_answer[j]);
            }
        }
        assertEquals(2, placed.size());
        assertFalse(placed.get(1).equals(first.charAt(0)));
        // The hinted tile is also marked used, and the hint costs one heart, 5 to 4, hiding life1
        // as a wrong tap does.
        assertEquals(2, quiz.suggestSource.stream().filter("null"::equals).count());
        assertEquals(4, MainActivity.lifeLine);
        assertEquals(View.INVISIBLE, quiz.imageViewLife1.getVisibility());

        // The tiles the hint laid out still end the game; no manufacturing answer has a Q.
        MainActivity.lifeLine = 0;
        // With no hearts left, one wrong tap drives lifeLine below zero, which ends the round as
        // failed.
        quiz.suggestSource.set(0, "Q");
        tap(quiz, "Q");
        assertEquals("failed", shadowOf(quiz).getNextStartedActivity().getStringExtra("status"));
    }

    @Test
    public void hintWithNothingToRevealOrNoHeartShowsTheNoHintPopupForFree() {
        // Every manufacturing answer repeats a letter, so placing each letter once leaves it open.
        MainActivity quiz = start("manufacturing");
        // String.valueOf turns the slots into text with NUL in empty ones, so indexOf below 0
        // means the letter is not placed yet. Each distinct letter is tapped once, and repeated
        // letters leave some slots open.
        for (char c : MainActivity.correct_answer.replace(" ", "").toCharArray()) {
            if (String.valueOf(Common.user_submit_answer).indexOf(c) < 0) {
                tap(quiz, String.valueOf(c));
            }
        }
        char[] placed = Common.user_submit_answer.clone();
        // Every letter of the answer is already placed, so the hint shows the no-hint popup, keeps
        // all five hearts and leaves the slots unchanged.
        quiz.findViewById(R.id.imageViewHint).performClick();
        assertNoHintPopup();
        assertEquals(5, MainActivity.lifeLine);
        assertArrayEquals(placed, Common.user_submit_answer);

        // Lays out the round's last tap, as a device would, before the next round replaces answer.
        shadowOf(Looper.getMainLooper()).idle();
        quiz = start("manufacturing");
        // In a new round with no hearts, the hint shows the same popup, takes nothing and fills no
        // slot.
        MainActivity.lifeLine = 0;
        quiz.findViewById(R.id.imageViewHint).performClick();
        assertNoHintPopup();
        assertEquals(0, MainActivity.lifeLine);
        // new char[n] is n zero chars, the empty-slot marker.
        assertArrayEquals(new char[MainActivity.correct_answer.length()], Common.user_submit_answer);
    }

    /**
     * The no-hint popup is told apart from help because it lacks textViewHelp. Its OK button
     * closes it and leaves the popup sound last. ShadowDialog.reset stops it being returned later
     * as the latest dialog.
     */
    static void assertNoHintPopup() {
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertNull(popup.findViewById(R.id.textViewHelp));
        popup.findViewById(R.id.buttonHelpOk).performClick();
        assertFalse(popup.isShowing());
        assertEquals(sound(R.raw.popup_window), sounds.get(sounds.size() - 1));
        ShadowDialog.reset();
    }

    @Test
    public void helpShowsTheLogoAndItsDescription() {
        MainActivity quiz = start("food");
        quiz.findViewById(R.id.imageViewHelp).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        Logo logo = quiz.logoQuestionList.get(0);
        assertTrue(help.isShowing());
        assertEquals(logo.getDescription(), ((TextView) help.findViewById(R.id.textViewHelp)).getText().toString());
        CircleImageView image = help.findViewById(R.id.imageViewLogo);
        assertEquals(imageOf(logo.getImage()), shadowOf(image.getDrawable()).getCreatedFromResId());
        help.findViewById(R.id.buttonHelpOk).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void adOfferYesShowsTheInterstitialAndGivesAHeartNoJustCloses() {
        MainActivity quiz = start("food");
        UnityAds.shownPlacement = null;
        // lifeLine is set to 1 and addLifeLine(1) is applied before the offer. Pressing yes is
        // expected to show the interstitial and leave two hearts, so life4 shows while life3 stays
        // hidden.
        MainActivity.lifeLine = 1;
        quiz.addLifeLine(1);
        quiz.showAdPopup();
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.buttonAdOk).performClick();
        assertFalse(offer.isShowing());
        assertEquals("Interstitial_Android", UnityAds.shownPlacement);
        assertEquals(2, MainActivity.lifeLine);
        assertEquals(View.VISIBLE, quiz.imageViewLife4.getVisibility());
        assertEquals(View.INVISIBLE, quiz.imageViewLife3.getVisibility());

        // Cancel closes the offer without showing an ad or changing lifeLine.
        UnityAds.shownPlacement = null;
        quiz.showAdPopup();
        offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.buttonAdCancel).performClick();
        assertFalse(offer.isShowing());
        assertNull(UnityAds.shownPlacement);
        assertEquals(2, MainActivity.lifeLine);
    }

    @Test
    public void backOpensTheMenuAndMenuOpensSettingsKeepingTheRound() {
        MainActivity quiz = start("retail");
        // Menu opens settings without finishing, so the round stays underneath. Back opens the
        // main menu and finishes; both play the click sound.
        quiz.findViewById(R.id.imageViewMenu).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertFalse(quiz.isFinishing());
        quiz.findViewById(R.id.imageViewBack).performClick();
        assertEquals(MainMenuActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertTrue(quiz.isFinishing());
        assertEquals(sound(R.raw.button_click), sounds.get(sounds.size() - 1));
    }

    @Test
    public void tilesHoldTheAnswersLettersPaddedToOneAndAHalfTimesItsLengthOrSixteen() {
        MainActivity quiz = start("retail");
        // Worked counts: GENERAL ELECTRIC has 16 characters, and 16 times 1.5 is 24, minus one
        // space gives 23 tiles. AB CD has 5 characters, and 7 is below 16, so 16 minus one space
        // gives 15.
        for (String answer : new String[]{"GENERAL ELECTRIC", "AB CD"}) {
            // Replaces the round with a single question and rewinds questionNo, so
            // loadLogoQuestion lays out that answer.
            quiz.logoQuestionList = new ArrayList<>(Arrays.asList(new Logo(1, answer, "ikea", "retail", "")));
            MainActivity.questionNo = 0;
            quiz.loadLogoQuestion();
            int spaces = answer.length() - answer.replace(" ", "").length();
            assertEquals(Math.max((int) (answer.length() * 1.5), 16) - spaces, quiz.suggestSource.size());
            // Removing each answer letter from a copy also checks multiplicity: a repeated letter
            // must appear on as many tiles as it has in the answer.
            List<String> tiles = new ArrayList<>(quiz.suggestSource);
            for (char c : answer.replace(" ", "").toCharArray()) {
                assertTrue(answer + " lacks " + c, tiles.remove(String.valueOf(c)));
            }
        }
        // "AB CD", loaded last, gives blank slots with its space marked.
        assertArrayEquals(new char[]{' ', ' ', '_', ' ', ' '}, quiz.setupNullList());
    }
}
