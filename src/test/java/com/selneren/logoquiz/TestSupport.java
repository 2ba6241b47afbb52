package com.selneren.logoquiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the sounds the app asks for, and says which URI schemes an app on the device views.
 */
final class TestSupport {

    static final List<DataSource> sounds = new ArrayList<>();
    static final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** Lets MediaPlayer.create succeed for every sound, recording each one asked for. */
    static void recordSounds() {
        sounds.clear();
        players.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    static DataSource sound(int raw) {
        Application app = RuntimeEnvironment.getApplication();
        return DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + raw));
    }

    /** From now on only intents that some activity takes can start; one app views these schemes. */
    static void onlyViewersFor(String... schemes) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.View");
        packageManager.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        packageManager.addIntentFilterForActivity(viewer, filter);
    }
}
