/*
 * Robolectric tests of the Constants helpers. They cover haveInternet against the shadowed
 * ConnectivityManager, the IntenetSettings dialog and its two buttons, the two toast helpers, and
 * the mobile and email patterns. The tests read Robolectric shadows, not real system state, and
 * the first assert relies on Robolectric reporting a connected active network by default.
 */
package com.calrovel.mytest.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.calrovel.mytest.ui.WatchEarn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void haveInternetFollowsTheActiveNetwork() {
        assertTrue(Constants.haveInternet(app));
        // A null active network info is how every test here and in the ui tests simulates being
        // offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Constants.haveInternet(app));
    }

    /**
     * Used by both halves of the dialog test: it calls IntenetSettings, takes the most recently
     * shown dialog, and checks that the dialog is showing and not cancelable.
     */
    private AlertDialog showSettingsDialog(Activity activity) {
        Constants.IntenetSettings(activity);
        // The cast holds only if IntenetSettings builds the support-library AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        return dialog;
    }

    @Test
    public void internetSettingsDialogOpensSettingsOrCloses() {
        // The activity built through setup() hosts the dialog, and its shadow records which
        // activity the positive button starts.
        Activity activity = Robolectric.buildActivity(WatchEarn.class).setup().get();
        showSettingsDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_SETTINGS, started.getAction());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // getNextStartedActivity already consumed the settings intent, so a null afterwards means
        // the negative click started nothing.
        AlertDialog dialog = showSettingsDialog(activity);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void toastsShowTheMessage() {
        Constants.ToastShort(app, "short");
        assertEquals("short", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        Constants.ToastLong(app, "long");
        assertEquals("long", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void patternsCheckMobileNumbersAndEmails() {
        // Only a 10-digit number led by 9 (accepted) and one led by 5 (rejected) are checked, not
        // other leading digits.
        assertTrue("9876543210".matches(Constants.MobilePattern));
        assertFalse("5876543210".matches(Constants.MobilePattern));
        assertTrue("user.name@example.com".matches(Constants.emailPattern));
        assertFalse("user.example.com".matches(Constants.emailPattern));
    }
}
