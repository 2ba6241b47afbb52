package com.selneren.logoquiz.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.selneren.logoquiz.R;

/**
 * State shared by the quiz screens and adapters, the app's sounds and the stored sound preference.
 */
public class Common {

    /**
     * One-letter strings, from which the random suggestion tiles are drawn.
     */
    public static String[] alphabet_character = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * The answer slots filled so far; 0 marks an empty slot.
     */
    public static char[] user_submit_answer;

    private static final String PREFERENCES = "logoquiz";
    private static final String SOUND = "sound";

    public static void ButtonClickSound(Context context) {
        playSound(context, R.raw.button_click);
    }

    public static void PopupWindowSound(Context context) {
        playSound(context, R.raw.popup_window);
    }

    public static void CorrectAnswerSound(Context context) {
        playSound(context, R.raw.correct_answer);
    }

    public static void WrongAnswerSound(Context context) {
        playSound(context, R.raw.wrong_answer);
    }

    public static void GameWinSound(Context context) {
        playSound(context, R.raw.game_win);
    }

    public static void GameLoseSound(Context context) {
        playSound(context, R.raw.game_lose);
    }

    /**
     * Plays the sound only while the user has sound on. MediaPlayer.create returns null when the
     * sound cannot be played, and then nothing plays.
     */
    private static void playSound(Context context, int sound) {
        if (GetUserSoundPreference(context)) {
            MediaPlayer mediaPlayer = MediaPlayer.create(context, sound);
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                mediaPlayer.start();
            }
        }
    }

    /**
     * Sound is on until the user turns it off.
     */
    public static boolean GetUserSoundPreference(Context context) {
        return preferences(context).getBoolean(SOUND, true);
    }

    public static void SetUserSoundPreference(Context context, boolean sound) {
        preferences(context).edit().putBoolean(SOUND, sound).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
