/*
 * Runs a scratch card that hides a random coin amount from 0 to 100. Revealing it adds the amount
 * to the coin total and raises the scratch count, and both are saved as strings in the shared
 * preference file. onCreate reads those values, builds the screen, and starts a banner ad plus a
 * rewarded video load behind a blocking progress dialog; it hides the card once the count reaches
 * 20. The rewarded-ad callbacks close the dialog and play the video when it arrives. The button
 * restarts the activity for a new card, which makes onCreate read the saved values again.
 */
package com.calrovel.mytest.ui;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovel.mytest.R;
import com.calrovel.mytest.common.Constants;
import com.cooltechworks.views.ScratchTextView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import in.myinnos.androidscratchcard.ScratchCard;

import java.util.Objects;
import java.util.Random;

public class ScratchEarn extends AppCompatActivity implements RewardedVideoAdListener {

    private static final String TAG = ScratchEarn.class.getSimpleName();
    private ScratchTextView scratchView1;
    private TextView textView,textScratchCount,coinsCountScratch,limitText;
    private ScratchCard mScratchCard;
    private Button buttonSwipeAgain;
    private ProgressDialog progress;
    /**
     * Number of reveals so far, loaded from the ScratchCount preference and compared with the
     * limit of 20 in onCreate and in the button handler.
     */
    private int count=0;
    private  SharedPreferences sp;
    private String countString,coinsString;
    /**
     * Running coin total that each reveal adds to and writes back under COINS.
     */
    private int coins =0;
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_earn);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
        }

        Objects.requireNonNull(getSupportActionBar()).setTitle("SCRATCH AND EARN");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        sp = getSharedPreferences(Constants.PREFERENCE_NAME, MODE_PRIVATE);
        // Both fields are still null when used as the getString defaults, so a missing key leaves
        // them null.
        countString = sp.getString(Constants.ScratchCount, countString);
        coinsString = sp.getString(Constants.COINS, coinsString);

        coinsCountScratch = findViewById(R.id.coinsCountScratch);
        textScratchCount = findViewById(R.id.textScratchCount);

        AdView mAdView = findViewById(R.id.adViewScratch);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // A missing value, or one equal to the key text "coins", starts the total at 0. Any other
        // value must parse as an int, or parseInt throws NumberFormatException; a stored "150"
        // sets coins to 150 and shows 150.
        if (coinsString !=null &&!coinsString.equals("coins")) {
            coins = Integer.parseInt(coinsString);
            coinsCountScratch.setText(coinsString);
        }
        else {
            coins=0 ;
            coinsString ="0"  ;
        }
        coinsCountScratch.setText(coinsString);
        if (coinsString ==null)
            coinsString ="0";
        textScratchCount.setText("          "+"Today's Count :"+countString+";\n          "+ "Daily Limit : "+20+";");

        Log.d(TAG, "countString:" + "    " +"coinsString" +"   " +countString+"   "+",    "+coinsString);

        // Same guard for the count: with no stored count, count stays 0.
        if (countString !=null&&!countString.equals("scratchCount")) {
           count = Integer.parseInt(countString);
        }

        Random ran = new Random();
        int min =0;
        int max = 100;
        // nextInt(101) returns 0 to 100, so x covers 0 to 100 inclusive; a draw of 57 puts 57 on
        // the card.
        int x = ran.nextInt(max + 1 - min) + min;
        Log.d(TAG, "onCreate: "+countString +"        ,,,"+count +"       ,,,"+x);

        // MobileAds is initialised before the rewarded instance is fetched, and the listener is
        // set before loadAd, so the load outcome reaches the callbacks in this activity.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        this.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // This dialog is not cancelable. The loaded and the failed callbacks dismiss it.
        showLoadingDialog();

        scratchView1 = findViewById(R.id.scratchView1);
        limitText = findViewById(R.id.limitText);
        buttonSwipeAgain = findViewById(R.id.buttonSwipeAgain);
        // The card is hidden once count reaches the daily limit of 20.
        if (count>=20){
            scratchView1.setVisibility(View.GONE);
            limitText.setVisibility(View.VISIBLE);
            buttonSwipeAgain.setVisibility(View.GONE);
        }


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

        // The card text is the source of the reward: onRevealed parses it back, so it must stay a
        // plain integer string.
        scratchView1.setText(String.valueOf(x));
        textView = findViewById(R.id.textView);
        scratchView1.setRevealListener(new ScratchTextView.IRevealListener() {
            @Override
            public void onRevealed(ScratchTextView tv) {
                // on reveal
                scratchView1.reveal();
                Toast.makeText(ScratchEarn.this, "You got " + scratchView1.getText() + "  coins", Toast.LENGTH_SHORT).show();
                // Example: a total of 150 and a card showing 57 make 207, which is displayed and
                // saved under COINS.
                int coinsCount = Integer.parseInt(scratchView1.getText().toString());
                coins =(coins+coinsCount);
                coinsCountScratch.setText(String.valueOf(coins));

                sp.edit().putString(Constants.COINS, String.valueOf(coins)).apply();

                // countString is still the value read in onCreate. When it was null, count was
                // left at 0 there, so either branch stores 1 on the first reveal; a stored "5"
                // becomes 6.
                if (countString ==null){
                    count = 1;
                    sp.edit().putString(Constants.ScratchCount, String.valueOf(count)).apply();
                }
                else{
                    count += 1;
                    sp.edit().putString(Constants.ScratchCount, String.valueOf(count)).apply();
                }


            }

            @Override
            public void onRevealPercentChangedListener(ScratchTextView stv, float percent) {
            }
        });

        // The limit is checked before the reveal state, so at 20 or more the button only warns.
        // Otherwise an unrevealed card blocks it, and a revealed one ends this instance and starts
        // it again with the same Intent. That draws a new number and reloads the saved values and
        // ads.
        buttonSwipeAgain.setOnClickListener((View b) ->{
            if (count >=20){
                Toast.makeText(ScratchEarn.this, "Crossed daily limit", Toast.LENGTH_LONG).show();
                return;
               }

            if (!scratchView1.isRevealed()){
                Toast.makeText(ScratchEarn.this, "Please Scratch The Whole Image First", Toast.LENGTH_LONG).show();
                return;

            }else{
                finish();
                startActivity(getIntent());
            }

        });

    }

    /**
     * Requests a rewarded video; the result arrives in onRewardedVideoAdLoaded or
     * onRewardedVideoAdFailedToLoad.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    /**
     * The reward, leave, close, open, start and complete callbacks only log, so coins change only
     * in onRevealed.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        Log.d(TAG, "onRewarded: ");
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.d(TAG, "onRewardedVideoAdLeftApplication: ");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.d(TAG, "onRewardedVideoAdClosed: ");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        Log.d(TAG, "onRewardedVideoAdFailedToLoad: ");
        dismissLoadingDialog();

    }

    /**
     * isLoaded is checked before show, and the video plays as soon as it arrives, straight after
     * the dialog closes.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        dismissLoadingDialog();
        Log.d(TAG, "onRewardedVideoAdLoaded: ");
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.d(TAG, "onRewardedVideoAdOpened: ");

    }

    @Override
    public void onRewardedVideoStarted() {
        Log.d(TAG, "onRewardedVideoStarted: ");

    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.d(TAG, "onRewardedVideoCompleted: ");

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
     * The dialog is created once and reused, so later calls only show it again. Setting it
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
