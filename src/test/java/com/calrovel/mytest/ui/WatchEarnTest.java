/*
 * Robolectric tests of WatchEarn's cards. The state lives in the shared preferences as strings: a
 * COINS total plus one key per card, such as Card3 or Card5, set to "1" once that card is done.
 * The first test stores card 3 as done, checks that it is disabled and recoloured, then taps card
 * 5. It then idles the main looper so the posted ad callbacks award 50 coins. The second test goes
 * offline first, so nothing is awarded but the loading dialog still closes.
 */
package com.calrovel.mytest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.CardView;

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
public class WatchEarnTest {

    @Test
    public void watchingACardEarnsFiftyCoinsAndMarksItDone() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Card3 set to "1" before setup is what makes that card load as done.
        preferences.edit().putString(Constants.COINS, "100").putString(Constants.Card3, "1").commit();
        WatchEarn activity = Robolectric.buildActivity(WatchEarn.class).setup().get();

        CardView done = activity.findViewById(R.id.cardView3);
        assertFalse(done.isEnabled());
        // Compares against the default color of the card's background ColorStateList.
        assertEquals(activity.getResources().getColor(R.color.doneColor), done.getCardBackgroundColor().getDefaultColor());

        activity.findViewById(R.id.cardView5).performClick();
        // The loading dialog is checked before idling, while the posted ad work has not yet run.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals("150", preferences.getString(Constants.COINS, null));
        assertEquals("1", preferences.getString(Constants.Card5, null));
        assertEquals("You have earned 50 coins", ShadowToast.getTextOfLatestToast());
        // After the reward, WatchEarn starts itself again, which the test sees as the next started
        // intent.
        assertEquals(WatchEarn.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineATappedCardStaysOpenAndTheLoadingDialogCloses() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREFERENCE_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(Constants.COINS, "100").commit();
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WatchEarn activity = Robolectric.buildActivity(WatchEarn.class).setup().get();

        activity.findViewById(R.id.cardView5).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Card5 was never written, so the card stays available.
        assertNull(preferences.getString(Constants.Card5, null));
        assertEquals("100", preferences.getString(Constants.COINS, null));
    }
}
