/*
 * Robolectric tests of the ScratchEarn screen, driven through the shared preferences. open()
 * writes the coin total and today's scratch count as strings before building the activity, so
 * every test starts from a known state. The tests scratch the card with synthetic touches, press
 * swipe-again, go offline or pass the daily limit. They then check toasts, stored values, view
 * visibility and the next started activity. How much scratching counts as a reveal is set by the
 * ScratchTextView in the stubs folder.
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calrovel.mytest.R;
import com.calrovel.mytest.common.Constants;
import com.cooltechworks.views.ScratchTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScratchEarnTest {

    private ScratchEarn open(String coins, String scratchCount) {
        // These must be written before buildActivity, because the activity reads them during
        // setup, as the daily-limit test shows.
        preferences().edit().putString(Constants.COINS, coins).putString(Constants.ScratchCount, scratchCount).commit();
        ScratchEarn activity = Robolectric.buildActivity(ScratchEarn.class).setup().get();
        // Runs tasks that setup posted to the main looper, so each test sees the state after those
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /** Drags a finger along every other row of the card, left to right. */
    private static void scratch(View card) {
        // With the stub's 10x10 grid, y visits grid rows 0, 2, 4, 6 and 8 and x visits every
        // column, and each touch clears a 3x3 block. The first pass clears 20 cells and the second
        // 20 more. The fourth touch of the third pass reaches 50 cells, the stub's reveal point,
        // and the stub ignores later touches. The card must be laid out, because the stub ignores
        // touches when its width or height is zero.
        long time = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (float y = 0; y < card.getHeight(); y += card.getHeight() / 5f)
            for (float x = 0; x < card.getWidth(); x += card.getWidth() / 10f)
                card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, card.getWidth(), card.getHeight(), 0));
    }

    @Test
    public void scratchingTheCardEarnsItsNumberAndSwipeAgainRestarts() {
        ScratchEarn activity = open("100", "3");
        ScratchTextView card = activity.findViewById(R.id.scratchView1);
        // The card's text is the number ScratchEarn awards; it is read before scratching so the
        // expected toast and total can be computed.
        int hidden = Integer.parseInt(card.getText().toString());

        scratch(card);

        assertTrue(card.isRevealed());
        // The two spaces before "coins" match the message ScratchEarn builds.
        assertEquals("You got " + hidden + "  coins", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(100 + hidden), preferences().getString(Constants.COINS, null));
        assertEquals("4", preferences().getString(Constants.ScratchCount, null));

        activity.findViewById(R.id.buttonSwipeAgain).performClick();
        // Swipe-again finishes this activity and starts a fresh ScratchEarn instead of resetting
        // the card.
        assertTrue(activity.isFinishing());
        assertEquals(ScratchEarn.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void swipeAgainBeforeScratchingAsksForTheWholeImage() {
        ScratchEarn activity = open("100", "3");

        activity.findViewById(R.id.buttonSwipeAgain).performClick();

        // Without a reveal, the button only shows a toast and awards nothing.
        assertEquals("Please Scratch The Whole Image First", ShadowToast.getTextOfLatestToast());
        assertEquals("100", preferences().getString(Constants.COINS, null));
    }

    @Test
    public void offlineTheLoadingDialogCloses() {
        // Offline is set before open(), so setup runs without a network.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open("100", "3");

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aboveTheDailyLimitTheCardIsHidden() {
        // Only 3 (card shown) and 21 (card hidden) are exercised, so the exact cut-off between
        // them is not pinned here.
        ScratchEarn activity = open("100", "21");

        assertEquals(View.GONE, activity.findViewById(R.id.scratchView1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.buttonSwipeAgain).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.limitText).getVisibility());
    }
}
