/*
 * Runs a prize wheel of eleven coin amounts from 0 to 100. The play button picks a random slot and
 * spins the wheel to it, and the selection callback adds that slot's amount to the coin total and
 * raises the spin count. Both values are kept as strings in the shared preference file, and the
 * coin total is the same one ScratchEarn updates. When the count reaches 20, the button and the
 * wheel are hidden. After every spin a rewarded video is requested behind a blocking dialog, and
 * the load callbacks close the dialog and play the video.
 */
package com.calrovel.mytest.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovel.mytest.R;
import com.calrovel.mytest.Wheel.LuckyWheelView;
import com.calrovel.mytest.Wheel.Model.LuckyItem;
import com.calrovel.mytest.common.Constants;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class SpinActivity extends AppCompatActivity implements RewardedVideoAdListener {

    LuckyWheelView luckyWheelView ;
    TextView coinsCountSpin,textSpinCount,crossedLimit;

    BroadcastReceiver myBroadcastReceiver ;
    AlarmManager alarmManager;
    ProgressDialog progress;
    Calendar firingCal ;
    PendingIntent myPendingIntent ;
    LinearLayout backLayoutSpinEarn,linearLayoutWheel;
    Button play;
    private static final String TAG = "SpinActivity";


    /**
     * Wheel slots in order. The index given to the selection callback picks from this list, and
     * each topText must parse as an int because it is the coin amount.
     */
    List<LuckyItem> data = new ArrayList<>();
    /**
     * Spin count, written to the SpinCount preference after each spin.
     */
    int count=0;
    int coins= 0 ;
    SharedPreferences preferences;
    String countSpin;
    String coinsString;

    private RewardedVideoAd mRewardedVideoAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
        }

        Objects.requireNonNull(getSupportActionBar()).setTitle("SPIN AND EARN");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        preferences = getSharedPreferences(Constants.PREFERENCE_NAME, MODE_PRIVATE);
        // countSpin and coinsString are still null here, so a missing key leaves them null.
        countSpin = preferences.getString(Constants.SpinCount, countSpin);
        coinsString = preferences.getString(Constants.COINS, coinsString);

        AdView mAdView = findViewById(R.id.adViewSpin);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        play = findViewById(R.id.play);
        coinsCountSpin = findViewById(R.id.coinsCountSpin);
        textSpinCount = findViewById(R.id.textSpinCount);
        linearLayoutWheel = findViewById(R.id.linearLayoutWheel);
        // The wheel and its container start disabled; spins on this screen are started through the
        // play button's startLuckyWheelWithTargetIndex call.
        linearLayoutWheel.setEnabled(false);
        luckyWheelView = findViewById(R.id.luckyWheel);
        luckyWheelView.setEnabled(false);

        // A missing coin value, or one equal to the key text "coins", starts the total at 0;
        // otherwise the string must parse as an int.
        if (coinsString !=null && !coinsString.equals("coins")){
            coins = Integer.parseInt(coinsString);
            coinsCountSpin.setText(coinsString);
        }else{
            coins=0 ;
            coinsString ="0"  ;
        }

        // A missing count becomes "0". From here on countSpin is never null, since its later read
        // passes countSpin itself as the default.
        if (countSpin ==null)
            countSpin ="0";
        count = Integer.parseInt(countSpin);
        // The hide check compares strings, so it fires only when the stored text is exactly "20".
        // The selection callback re-reads the value before repeating the same check.
        if (countSpin.equals("20")){
            play.setVisibility(View.INVISIBLE);
            linearLayoutWheel.setVisibility(View.INVISIBLE);
        }

        textSpinCount.setText("          "+"Today's Count :"+countSpin+";\n          "+ "Daily Limit : "+20+";");

        // Eleven slots with amounts 0 to 100 in steps of 10 and colours cycling through three
        // shades. The list order is the index order used by getRandomIndex and the selection
        // callback.
        LuckyItem luckyItem1 = new LuckyItem();
        luckyItem1.topText = "0";
        luckyItem1.color = 0xFFFFF3E0;
        data.add(luckyItem1);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.topText = "10";
        luckyItem2.color = 0xFFFFE0B2;
        data.add(luckyItem2);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.topText = "20";
        luckyItem3.color = 0xFFFFCC80;
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.topText = "30";
        luckyItem4.color = 0xFFFFF3E0;
        data.add(luckyItem4);

        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.topText = "40";
        luckyItem5.color = 0xFFFFE0B2;
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.topText = "50";
        luckyItem6.color = 0xFFFFCC80;
        data.add(luckyItem6);

        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.topText = "60";
        luckyItem7.color = 0xFFFFF3E0;
        data.add(luckyItem7);

        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.topText = "70";
        luckyItem8.color = 0xFFFFE0B2;
        data.add(luckyItem8);

        LuckyItem luckyItem9 = new LuckyItem();
        luckyItem9.topText = "80";
        luckyItem9.color = 0xFFFFCC80;
        data.add(luckyItem9);

        LuckyItem luckyItem10 = new LuckyItem();
        luckyItem10.topText = "90";
        luckyItem10.color = 0xFFFFE0B2;
        data.add(luckyItem10);

        LuckyItem luckyItem11 = new LuckyItem();
        luckyItem11.topText = "100";
        luckyItem11.color = 0xFFFFE0B2;
        data.add(luckyItem11);


        luckyWheelView.setData(data);
        luckyWheelView.setRound(5);

        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target slot is chosen here, before the spin starts, and passed to the wheel
                // as the index to stop on.
                int index = getRandomIndex();
                luckyWheelView.startLuckyWheelWithTargetIndex(index);

            }
        });

        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                // Example: with a total of 150 and slot index 3, topText "30" is shown and parsed,
                // and 180 is displayed and saved under COINS.
                Toast.makeText(getApplicationContext(), data.get(index).topText, Toast.LENGTH_SHORT).show();
                int coinsCount = Integer.parseInt(data.get(index).topText);
                coins =(coins+coinsCount);
                coinsCountSpin.setText(String.valueOf(coins));
                preferences.edit().putString(Constants.COINS, String.valueOf(coins)).apply();

                // countSpin is at least "0" by now, so only the else branch runs: a count of 19
                // becomes 20 and is stored as "20".
                if (countSpin ==null){
                    count = 1;
                    preferences.edit().putString(Constants.SpinCount, String.valueOf(count)).apply();
                }
                else{
                    count += 1;
                    preferences.edit().putString(Constants.SpinCount, String.valueOf(count)).apply();
                }


                // Re-reading the stored value turns countSpin into the new count's text, so the
                // label and the "20" check below see the value just saved.
                countSpin = preferences.getString(Constants.SpinCount, countSpin);
                textSpinCount.setText("          "+"Today's Count :"+countSpin+";\n          "+ "Daily Limit : "+20+";");
                if (countSpin.equals("20")) {
                    play.setVisibility(View.INVISIBLE);
                    linearLayoutWheel.setVisibility(View.INVISIBLE);
                }
                // Each finished spin blocks the screen with the dialog until the rewarded ad
                // loads, then shows it, or fails to load.
                loadRewardedVideoAd();
                showLoadingDialog();

            }
        });




        // The banner listener only logs each event; none of them touch coins, counts or the
        // dialog.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d(TAG, "onAdLoaded: "+" Code to be executed when an ad finishes loading.");

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Log.d(TAG, "onAdFailedToLoad: "+" Code to be executed when an ad request fails.");
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.d(TAG, "onAdOpened: "+" Code to be executed when an ad opens an overlay that");
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                Log.d(TAG, "onAdClicked: "+" Code to be executed when the user clicks on an ad.");
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                Log.d(TAG, "onAdLeftApplication: "+" Code to be executed when the user has left the app.");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Log.d(TAG, "onAdClosed: "+" Code to be executed when the user is about to return");
            }
        });

    }

    private int getRandomIndex() {
        // nextInt(size) returns 0 to size - 1, so every one of the 11 items above can be the
        // target. The list must not be empty, because nextInt(0) throws.
        return new Random().nextInt(data.size());
    }

    /**
     * Returns 15 to 24: nextInt(10) gives 0 to 9, then 15 is added.
     */
    private int getRandomRound() {
        return new Random().nextInt(10) + 15;
    }

    /**
     * Only the load callbacks act; the others are empty, and coins change only in the wheel's
     * selection callback.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    /**
     * Closes the dialog opened after the spin; it is not cancelable and would otherwise stay up.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        dismissLoadingDialog();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
         dismissLoadingDialog();
        // The video is shown as soon as it loads, straight after the dialog closes.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * The toolbar's up arrow, enabled in onCreate, is handled as a back press.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if(menuItem.getItemId()== android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Called after each finished spin rather than in onCreate, so every spin starts a fresh load
     * whose outcome goes to the two load callbacks.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000001",
                new AdRequest.Builder().build());
    }

    /**
     * The dialog is created once and reused, so later spins only show it again. Setting it
     * non-cancelable after show keeps back presses from closing it.
     */
    private void showLoadingDialog() {
        if (progress == null) {
            progress = new ProgressDialog(this);
            progress.setTitle("Watch and Earn");
            progress.setMessage("Loading......");
        }

        progress.show();
        progress.setCancelable(false);
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    private void dismissLoadingDialog() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }
}
