/*
 * Robolectric tests of the game-over screen. Each test starts GameOverActivity with a status extra
 * and the category finance. It then checks the message, the last recorded sound, the Lottie
 * animation and the banner, and where each button leads. Back and restart return to the same
 * category, play opens the main menu, menu opens settings, and rate opens either the store app or
 * a web page.
 */
package com.selneren.logoquiz;

import static com.selneren.logoquiz.TestSupport.sound;
import static com.selneren.logoquiz.TestSupport.sounds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.unity3d.services.banners.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameOverActivityTest {

    @Before
    public void setUp() {
        TestSupport.recordSounds();
        // Runs Lottie's loading tasks on the calling thread, so the animation is already set on
        // the view when start returns.
        LottieTask.EXECUTOR = Runnable::run;
    }

    /**
     * setup drives the activity through create, start and resume. Idling the main looper then runs
     * anything the screen posted before the assertions read its views.
     */
    static GameOverActivity start(String status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameOverActivity.class)
                .putExtra("status", status).putExtra("quiz", "finance");
        GameOverActivity over = Robolectric.buildActivity(GameOverActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return over;
    }

    /**
     * Expects the screen to be finishing after it started the next one, and returns that
     * activity's class name.
     */
    static String next(GameOverActivity over) {
        assertTrue(over.isFinishing());
        return shadowOf(over).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void passedAndFailedSetTextSoundAndAnimation() {
        // Each row holds a status, the expected message string, the expected sound and the
        // expected animation resource. Every case starts a fresh activity.
        Object[][] cases = {{"passed", R.string.game_win_text, R.raw.game_win, R.raw.happy_face},
                {"failed", R.string.game_over_text, R.raw.game_lose, R.raw.sad_face}};
        for (Object[] c : cases) {
            GameOverActivity over = start((String) c[0]);
            assertEquals(over.getString((Integer) c[1]),
                    ((TextView) over.findViewById(R.id.textViewGameOver)).getText().toString());
            assertEquals(sound((Integer) c[2]), sounds.get(sounds.size() - 1));
            // assertSame expects the view to hold the very composition instance Lottie returns for
            // that raw resource, not merely an equal one.
            assertSame(LottieCompositionFactory.fromRawResSync(over, (Integer) c[3]).getValue(),
                    ((LottieAnimationView) over.findViewById(R.id.gameOverView)).getComposition());
            assertTrue(((ViewGroup) over.findViewById(R.id.banner_ad)).getChildAt(0) instanceof BannerView);
        }
    }

    @Test
    public void backAndRestartReplayTheCategoryPlayOpensTheMenuMenuOpensSettings() {
        // Back and restart are each expected to carry the category back in the quiz extra and to
        // finish this screen.
        for (int button : new int[]{R.id.imageViewBack, R.id.imageViewRestart}) {
            GameOverActivity over = start("failed");
            over.findViewById(button).performClick();
            assertEquals("finance", shadowOf(over).getNextStartedActivity().getStringExtra("quiz"));
            assertTrue(over.isFinishing());
        }
        GameOverActivity over = start("passed");
        over.findViewById(R.id.imageViewPlay).performClick();
        assertEquals(MainMenuActivity.class.getName(), next(over));
        over = start("passed");
        over.findViewById(R.id.imageViewMenu).performClick();
        assertEquals(SettingsActivity.class.getName(), next(over));
        assertEquals(sound(R.raw.button_click), sounds.get(sounds.size() - 1));
    }

    @Test
    public void rateOpensTheStoreAppElseTheWebPage() {
        // After onlyViewersFor is set to https, the click is expected to start the https store
        // page. The second click, on the same screen after switching to market, is expected to
        // start the market URI.
        TestSupport.onlyViewersFor("https");
        GameOverActivity over = start("passed");
        over.findViewById(R.id.imageViewRateApp).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.selneren.logoquiz",
                shadowOf(over).getNextStartedActivity().getDataString());

        TestSupport.onlyViewersFor("market");
        over.findViewById(R.id.imageViewRateApp).performClick();
        assertEquals("market://details?id=com.selneren.logoquiz",
                shadowOf(over).getNextStartedActivity().getDataString());
    }
}
