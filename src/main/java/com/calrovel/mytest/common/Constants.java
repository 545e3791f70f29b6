/*
 * Collects shared constants and small static helpers for the app's screens. These cover the
 * preference file name and keys, user-facing messages, validation patterns, a connectivity check,
 * a dialog that sends the user to system settings, and toast shortcuts. SpinActivity and
 * ScratchEarn open the preference file named by PREFERENCE_NAME. They read and write the coin
 * total and their play counts under COINS, SpinCount and ScratchCount, all stored as strings.
 */
package com.calrovel.mytest.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import java.util.Objects;

public class Constants {

    public static final String CUSTOMER_CARE_TEXT = "Need help? Call to our customer support team";
    public static final String CUSTOMER_CARE_MOBILE_NO = "9000000000";
    public static final String CONTACTS_UPDATES = "no";

    public static final String Error_occurred_try_again = "Unexpected error occurred please try again";



    //----------SharedPreferences Data------------------------//
    public static final String REFERRAL_CODE = "referralCode";
    public static final String MOBILE_NO = "mobile_no";
    public static final String QR_CODE = "qrCode";
    public static final String USER_ID = "userId";
    public static final String EMAIL_ID = "emailId";
    public static final String NAME = "name";
    public static final String PASSWORD = "password";
    public static final String PUSH_NOTIFICATION_TOKEN = "pushNotificationToken";
    public static final String PUSH_NOTIFICATION_STATUS = "no";
    public static final String PUSH_NOTIFICATION_CHANGED = "0";
    /**
     * Name of the SharedPreferences file that SpinActivity and ScratchEarn both open in private
     * mode, so a coin total written by one is read by the other in its next onCreate.
     */
    public static String PREFERENCE_NAME ="watchAndWarn";

    //--------------card preferences---------

    public static String Card1 ="card1";
    public static String Card2 ="card2";
    public static String Card3 ="card3";
    public static String Card4 ="card4";
    public static String Card5 ="card5";
    public static String Card6 ="card6";
    public static String Card7 ="card7";
    public static String Card8 ="card8";
    public static String Card9 ="card9";
    public static String Card10 ="card10";
    public static String Card11 ="card11";
    public static String Card12 ="card12";
    public static String Card13 ="card13";
    public static String Card14 ="card14";
    public static String Card15 ="card15";
    public static String Card16 ="card16";
    public static String Card17 ="card17";
    public static String Card18 ="card18";
    public static String Card19 ="card19";
    public static String Card20 ="card20";

    /**
     * SpinActivity and ScratchEarn store their play counts as decimal strings under these keys.
     * COINS holds the single coin total that both screens add to.
     */
    public static String SpinCount ="spinCount";
    public static String ScratchCount ="scratchCount";

    public static String COINS ="coins";


    //-------------------Internet connections----------
    public  static boolean haveInternet(Context context) {
        // Returns true only when an active network exists and reports itself connected; a null
        // active network gives false. If the lookup throws, including the NullPointerException
        // from requireNonNull when the service is absent, the exception is logged and control
        // falls through to return true.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) Objects.requireNonNull(context.getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        }
        catch (Exception s){
            Log.d("err",s.toString());
        }

        return true;
    }

    /**
     * Shows a non-cancelable dialog whose positive button opens the system Settings screen and
     * whose negative button just closes it. FLAG_ACTIVITY_NEW_TASK lets startActivity run when ctx
     * is not an Activity.
     */
    public static void IntenetSettings(final Context ctx){
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(ctx);
        final String message = "No internet connection on your device. Would you like to enable it?";
        builder.setMessage(message)
                .setTitle("No Internet Connection")
                .setCancelable(false)
                .setPositiveButton(" Enable Internet ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface d, final int id) {
                                final Intent i = new Intent(android.provider.Settings.ACTION_SETTINGS);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ctx.startActivity(i);
                            }
                        });
        builder.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface d, final int id) {
                d.cancel();
            }
        });
        builder.create().show();
    };

    //----------------Toast Function---------------//
    public static void ToastShort(Context context, String message){
        // Thin wrappers over Toast.makeText; the two differ only in display length.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
    public static void ToastLong(Context context, String message){
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    //---------Email Validation--------//

    public static String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    public static final String enter_valid_email_id ="Enter valid email id";

    //---------Mobile Validation--------//

    public static String MobilePattern ="[6-9][0-9]{9}";
    /**
     * Error text for input failing MobilePattern above, which as a whole-string match means
     * exactly ten digits, the first one 6 to 9: 9876543210 fits, while 5876543210 and 987654321 do
     * not.
     */
    public static final String enter_valid_mobile_no ="Enter valid mobile number";

    public static final String passwords_not_matched ="New Password and Repeat password dose not match";

}
