/*
 * Robolectric checks shared by the three earning screens. Each screen shows its title in the
 * toolbar and finishes when the home (up) item is clicked. A coin total earned on WatchEarn is the
 * one that SpinActivity and ScratchEarn then display, because all three read the same COINS entry
 * in the shared preferences.
 */
package com.calrovel.mytest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.calrovel.mytest.R;
import com.calrovel.mytest.common.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static void assertStartsWithTitleAndGoesUp(Class<? extends Activity> screen, String title) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals(title, ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // Clicking android.R.id.home stands for pressing the toolbar's up arrow.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachScreenStartsWithItsTitleAndTheUpArrowGoesBack() {
        assertStartsWithTitleAndGoesUp(SpinActivity.class, "SPIN AND EARN");
        assertStartsWithTitleAndGoesUp(ScratchEarn.class, "SCRATCH AND EARN");
        assertStartsWithTitleAndGoesUp(WatchEarn.class, "WATCH AND EARN");
    }

    @Test
    public void coinsEarnedOnOneScreenShowOnTheOthers() {
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit().putString(Constants.COINS, "100").commit();
        WatchEarn watch = Robolectric.buildActivity(WatchEarn.class).setup().get();
        // Starting from 100, tapping a card and idling the main looper lets the posted callbacks
        // finish the watch and add 50.
        watch.findViewById(R.id.cardView1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // These are built only after the award, so their setup reads the updated total of 150.
        Activity spin = Robolectric.buildActivity(SpinActivity.class).setup().get();
        Activity scratch = Robolectric.buildActivity(ScratchEarn.class).setup().get();
        assertEquals("150", ((TextView) spin.findViewById(R.id.coinsCountSpin)).getText().toString());
        assertEquals("150", ((TextView) scratch.findViewById(R.id.coinsCountScratch)).getText().toString());
    }
}
