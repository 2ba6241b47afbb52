/*
 * Robolectric tests of the settings screen. Close and mail both finish it, and mail wraps a mailto
 * SENDTO draft in a chooser. The sound button flips the stored preference and its icon. The apps
 * button opens the store search, either in the store app or on the web. Sounds are recorded
 * through TestSupport, so each check can read what Common played.
 */
package com.selneren.logoquiz;

import static com.selneren.logoquiz.TestSupport.sound;
import static com.selneren.logoquiz.TestSupport.sounds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selneren.logoquiz.common.Common;
import com.unity3d.services.banners.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void setUp() {
        TestSupport.recordSounds();
    }

    /**
     * No extras are needed; setup runs create, start and resume.
     */
    static SettingsActivity start() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void closeFinishesAndMailOpensAChooserForAMailDraftAndFinishes() {
        SettingsActivity settings = start();
        assertTrue(((ViewGroup) settings.findViewById(R.id.banner_ad)).getChildAt(0) instanceof BannerView);
        settings.findViewById(R.id.imageViewClose).performClick();
        assertTrue(settings.isFinishing());

        settings = start();
        settings.findViewById(R.id.imageViewMail).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the mail intent in EXTRA_INTENT, and only the scheme and the
        // recipient part of its URI are checked.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("support@mail.example", mail.getData().getSchemeSpecificPart());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void soundFlipsThePreferenceAndItsIconAndEverySoundFollowsIt() {
        SettingsActivity settings = start();
        ImageView sound = settings.findViewById(R.id.imageViewSound);
        // Sound starts on, because Common defaults the preference to true, so the unmute icon
        // shows.
        assertEquals(R.drawable.unmute_button, shadowOf(sound.getDrawable()).getCreatedFromResId());

        // The click sound is recorded and its player started before the preference turns off, so
        // the tap that mutes is still heard. The preference persists, so a new settings screen
        // also shows the mute icon.
        sound.performClick();
        assertEquals(sound(R.raw.button_click), sounds.get(0));
        assertEquals(ShadowMediaPlayer.State.STARTED, TestSupport.players.get(0).getState());
        assertFalse(Common.GetUserSoundPreference(settings));
        assertEquals(R.drawable.mute_button, shadowOf(sound.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.mute_button,
                shadowOf(((ImageView) start().findViewById(R.id.imageViewSound)).getDrawable()).getCreatedFromResId());

        // While muted, both the wrong-answer sound and the tap that unmutes play nothing, leaving
        // one recorded sound. Once unmuted, the next sound is recorded again.
        Common.WrongAnswerSound(settings);
        sound.performClick();
        assertEquals(1, sounds.size());
        assertTrue(Common.GetUserSoundPreference(settings));
        assertEquals(R.drawable.unmute_button, shadowOf(sound.getDrawable()).getCreatedFromResId());
        Common.WrongAnswerSound(settings);
        assertEquals(sound(R.raw.wrong_answer), sounds.get(1));
    }

    @Test
    public void appsOpensTheStoreSearchElseTheWebPage() {
        // Follows the same pattern as rate on the game-over screen: with https viewers only, the
        // web search page is expected, and with market viewers, the store search URI.
        TestSupport.onlyViewersFor("https");
        SettingsActivity settings = start();
        settings.findViewById(R.id.imageViewApps).performClick();
        assertEquals("https://play.google.com/store/search?q=pub:ExampleStudio&c=apps",
                shadowOf(settings).getNextStartedActivity().getDataString());

        TestSupport.onlyViewersFor("market");
        settings.findViewById(R.id.imageViewApps).performClick();
        assertEquals("market://search?q=pub:ExampleStudio",
                shadowOf(settings).getNextStartedActivity().getDataString());
    }
}
