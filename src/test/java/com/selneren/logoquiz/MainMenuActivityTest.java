/*
 * Starts whichever activity the package's launch intent names and checks that its category grid
 * lists eleven tiles. It then clicks each tile in turn; every click must start MainActivity, with
 * the categories arriving in seeded order in the quiz extra. The last intent, for transportation,
 * is then used to open a round and check its capitalized title.
 */
package com.selneren.logoquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherShowsElevenTilesAndEachOpensItsCategory() throws Exception {
        // Resolving the launcher through the package manager ties the check to the manifest rather
        // than to a named class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.selneren.logoquiz");
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();
        RecyclerView tiles = menu.findViewById(R.id.rViewCategorySelect);
        assertEquals(11, tiles.getAdapter().getItemCount());

        List<String> opened = new ArrayList<>();
        Intent round = null;
        for (int i = 0; i < 11; i++) {
            // Scrolling and then idling lays out the tile, because
            // findViewHolderForAdapterPosition returns null for positions not currently laid out.
            tiles.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            tiles.findViewHolderForAdapterPosition(i).itemView.performClick();
            round = shadowOf(menu).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), round.getComponent().getClassName());
            opened.add(round.getStringExtra("quiz"));
        }
        assertEquals(Arrays.asList("automobile", "chemical", "fashion", "finance", "food", "health",
                "hotels", "manufacturing", "retail", "technology", "transportation"), opened);

        MainActivity quiz = Robolectric.buildActivity(MainActivity.class, round).setup().get();
        assertEquals("Transportation", ((TextView) quiz.findViewById(R.id.textViewTitle)).getText().toString());
    }
}
