/*
 * Robolectric tests of SpinActivity's play button. open() stores the coin total and today's spin
 * count as strings, then builds the activity. Each test clicks play and idles the main looper so
 * the posted work completes. The tests check that the landed amount, shown as the latest toast, is
 * added to both the stored and the displayed total, and that the count rises by one. They also
 * check that the twentieth spin hides the button and the wheel, and that offline a spin still
 * counts and the loading dialog closes.
 */
package com.calrovel.mytest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calrovel.mytest.R;
import com.calrovel.mytest.common.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpinActivityTest {

    private SpinActivity open(String coins, String spinCount) {
        preferences().edit().putString(Constants.COINS, coins).putString(Constants.SpinCount, spinCount).commit();
        return Robolectric.buildActivity(SpinActivity.class).setup().get();
    }

    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    @Test
    public void aSpinAddsTheLandedAmountAndRaisesTheStoredCount() {
        SpinActivity activity = open("100", "7");

        activity.findViewById(R.id.play).performClick();
        // The checks below see a finished spin only after this idle.
        shadowOf(Looper.getMainLooper()).idle();

        // The toast holds just the amount, so parseInt turns it into the number the totals are
        // checked against.
        int amount = Integer.parseInt(ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(100 + amount), preferences().getString(Constants.COINS, null));
        assertEquals("8", preferences().getString(Constants.SpinCount, null));
        assertEquals(String.valueOf(100 + amount), ((TextView) activity.findViewById(R.id.coinsCountSpin)).getText().toString());
        // Only the count part of the label is pinned; the rest of its text may change.
        assertTrue(((TextView) activity.findViewById(R.id.textSpinCount)).getText().toString().contains("Today's Count :8;"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theTwentiethSpinHidesThePlayButtonAndTheWheel() {
        // Count 19 becomes 20 with this spin, which hides play and the wheel; coins start at 0 so
        // the amount does not matter here.
        SpinActivity activity = open("0", "19");

        activity.findViewById(R.id.play).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // INVISIBLE rather than GONE, so both views keep their layout space.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.play).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.linearLayoutWheel).getVisibility());
    }

    @Test
    public void offlineASpinStillCountsAndTheLoadingDialogCloses() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SpinActivity activity = open("100", "7");

        activity.findViewById(R.id.play).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Going offline does not stop the count rising from 7 to 8.
        assertEquals("8", preferences().getString(Constants.SpinCount, null));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
