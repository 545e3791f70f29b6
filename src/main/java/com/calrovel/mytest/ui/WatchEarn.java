/*
 * Shows twenty cards. Each card plays one rewarded video ad, and once that card has been rewarded
 * it adds 50 to a coin balance stored as a string in shared preferences. onCreate reads the
 * balance and every card's flag from one preferences file, marks cards whose flag is "1" as done,
 * and wires each card to loadRewardedVideoAd with its own number. The ad callbacks say nothing
 * about which card started them, so that number is kept in cardNumber for onRewarded to read. A
 * loading dialog opens on each click; the loaded or failed callback closes it, and the loaded
 * callback then shows the ad. After a reward, the activity finishes and relaunches itself, so
 * onCreate reads the updated balance and flags again.
 */
package com.calrovel.mytest.ui;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovel.mytest.R;
import com.calrovel.mytest.common.Constants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Objects;

/**
 * Registers itself as the rewarded ad listener, so every ad callback runs on this instance and can
 * use cardNumber, coins and preferences directly.
 */
public class WatchEarn extends AppCompatActivity implements RewardedVideoAdListener {

    private static final String TAG = "WatchEarn";
    /**
     * Raw balance text as stored; it is still null when onCreate reads it, so a missing key leaves
     * it null until it is set to "0".
     */
    String coinsString;
    /**
     * coins is the in-memory balance that onRewarded increases and writes back. cardNumber is the
     * last card clicked, from 1 to 20, and is 0 before any click.
     */
    int coins,cardNumber;
    TextView coinsCountWatch,textWatchCount;
    /**
     * Opened once in onCreate; the same object serves the reads there and the writes in
     * onRewarded.
     */
    SharedPreferences preferences;
    /**
     * One ad object serves all twenty cards, so which card a load belongs to is known only through
     * cardNumber.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Created on first use by showLoadingDialog and reused for every later click.
     */
    private ProgressDialog progress;
    /**
     * One stored flag per card, where "1" means the card is done. A flag is null when its key was
     * never written, because each read falls back to the field's own value, which is still null.
     */
    String value1,value2,value3,value4,value5,value6,value7,value8,value9,value10,value11,value12,value13,value14,value15,value16,value17,value18,value19,value20;
   @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the screen from stored state and attaches the click listeners; it runs again on
        // every relaunch from onRewarded.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_earn);
        setSupportActionBar(findViewById(R.id.toolbar));
        // setStatusBarColor exists only from API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be
        // set for the window to paint that colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags (WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary)); }
        // requireNonNull throws a NullPointerException if there is no action bar; the toolbar set
        // as the action bar above is what supplies one.
        Objects.requireNonNull(getSupportActionBar()).setTitle("WATCH AND EARN");
        if (getSupportActionBar() != null) {
            // Adds the up arrow; a press on it reaches onOptionsItemSelected as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true); }

        coinsCountWatch = findViewById(R.id.coinsCountWatch);

        preferences = getSharedPreferences(Constants.PREFERENCE_NAME, MODE_PRIVATE);
        // The fallback passed to getString is coinsString itself, which is null here, so a missing
        // key gives null and is handled just below.
        coinsString = preferences.getString(Constants.COINS, coinsString);

        // A missing balance counts as 0, while a stored "120" parses to 120. A stored string that
        // is not a whole number would make parseInt throw NumberFormatException.
        if(coinsString == null){
            coins = 0;
            coinsString = "0";
        }else{
        coins = Integer.parseInt(coinsString); }
        Log.d(TAG, "onCreate: watch and earn" + coins);
        // Shows the parsed number rather than coinsString, so the screen always shows an integer.
        coinsCountWatch.setText(String.valueOf(coins));

        // Uses the same fallback pattern as the balance: each field is still null here, so a card
        // whose key was never written reads as null.
        value1 = preferences.getString(Constants.Card1, value1);
        value2 = preferences.getString(Constants.Card2, value2);
        value3 = preferences.getString(Constants.Card3, value3);
        value4 = preferences.getString(Constants.Card4, value4);
        value5 = preferences.getString(Constants.Card5, value5);
        value6 = preferences.getString(Constants.Card6, value6);
        value7 = preferences.getString(Constants.Card7, value7);
        value8 = preferences.getString(Constants.Card8, value8);
        value9 = preferences.getString(Constants.Card9, value9);
        value10 = preferences.getString(Constants.Card10, value10);
        value11 = preferences.getString(Constants.Card11, value11);
        value12 = preferences.getString(Constants.Card12, value12);
        value13 = preferences.getString(Constants.Card13, value13);
        value14 = preferences.getString(Constants.Card14, value14);
        value15 = preferences.getString(Constants.Card15, value15);
        value16 = preferences.getString(Constants.Card16, value16);
        value17 = preferences.getString(Constants.Card17, value17);
        value18 = preferences.getString(Constants.Card18, value18);
        value19 = preferences.getString(Constants.Card19, value19);
        value20 = preferences.getString(Constants.Card20, value20);

        // Logs all twenty flags on one line to show which cards the stored state marks as done.
        Log.d(TAG, "onCreate: " +value1+" "+ value2+" "+value3+" "+value4+" "+value5+" "+value6+" "+value7+" "+value8+" "+value9+" "+value10+" "+value11+" "+value12+" "+value13+" "+value14+" "+value15+" "+value16+" "+value17+" "+value18+"  "+value19+"  "+value20);
        // Each cardViewN is paired with the CardN preference key and the number N passed to
        // loadRewardedVideoAd below; these three must stay aligned.
        CardView cardView1 = findViewById(R.id.cardView1);
        CardView cardView2 = findViewById(R.id.cardView2);
        CardView cardView3 = findViewById(R.id.cardView3);
        CardView cardView4 = findViewById(R.id.cardView4);
        CardView cardView5 = findViewById(R.id.cardView5);
        CardView cardView6 = findViewById(R.id.cardView6);
        CardView cardView7 = findViewById(R.id.cardView7);
        CardView cardView8 = findViewById(R.id.cardView8);
        CardView cardView9 = findViewById(R.id.cardView9);
        CardView cardView10 = findViewById(R.id.cardView10);
        CardView cardView11 = findViewById(R.id.cardView11);
        CardView cardView12 = findViewById(R.id.cardView12);
        CardView cardView13 = findViewById(R.id.cardView13);
        CardView cardView14 = findViewById(R.id.cardView14);
        CardView cardView15 = findViewById(R.id.cardView15);
        CardView cardView16 = findViewById(R.id.cardView16);
        CardView cardView17 = findViewById(R.id.cardView17);
        CardView cardView18 = findViewById(R.id.cardView18);
        CardView cardView19 = findViewById(R.id.cardView19);
        CardView cardView20 = findViewById(R.id.cardView20);

        // Cards already watched are shown as done and can't be clicked again
        if (value1 !=null && value1.equals("1") ) {
            // Logged only for card 1; the other cards mark themselves done without logging.
            Log.d(TAG, "onCreate: came hear  111  1111  111");
            cardView1.setCardBackgroundColor(getResources().getColor(R.color.doneColor));
            // Colour and enabled state are applied only while onCreate runs, so a card credited in
            // this session changes its look only after the relaunch in onRewarded.
            cardView1.setEnabled(false);
        }
        if ( value2 !=null && value2.equals("1")) {
            cardView2.setCardBackgroundColor(getResources().getColor(R.color.doneColor));
            cardView2.setEnabled(false);
        }
        if ( value3 !=null && value3.equals("1")) {
            cardView3.setCardBackgroundColor(getResources().getColor(R.color.doneColor));
            cardView3.setEnabled(false);
        }
        if ( value4!=null && value4.equals("1")) {
            cardView4.setCardBackgroundColor(getResources().getColor(R.color.doneColor));
            cardView4.setEnabled(false);
        }
        if ( value5 !=null && value5.equals("1")) {
            cardView5.setCardBackgroundColor(getResources().getColor(R.color.doneColor));
            cardView5.setEnabled(false);
        }
        if ( value6!=null && value6.equals("1")) {
            cardView6.setCardBackgroundColor(getResources().getColor(R.color.doneColor));
            cardView6.setEnabled(false);
        }
        if ( value7!=null && value7.equals("1")) {
            cardView7.setCardBackgroundColor(getResources().getColor(R.color.doneColor));
            cardView7.setEnabled(false);
        }
        if ( value8 !=null && value8.equals("1")) {
            cardView8.setCardBackgroundColor(getResources().getColor(R.color.doneColor));
            cardView8.setEnabled(false);
        }
        if ( value9!=null && value9.equals("1")) {
            cardView9.setCardBackgroundColor(getResources().getColor(R.color.doneColor));
            cardView9.setEnabled(false);
        }
        if ( value10!=null && value10.equals("1")) {
            cardView10.setCardBackgroundColor(getResources().getColor(R.color.doneColor));
            cardView10.setEnabled(false);
        }
        if ( value11 !=null && value11.equals("1")) {
            cardView11.setCardBackgroundColor(getResources().getColor(R.color.doneColor));
            cardView11.setEnabled(false);
        }
        if ( value12!=null && value12.equals("1")) {
            cardView12.setCardBackgroundColor(getResources().getColor(R.color.doneColor));
            cardView12.setEnabled(false);
        }
        if ( value13 !=null && value13.equals("1")) {
            cardView13.setCardBackgroundColor(getResources().getColor(R.color.doneColor));
            cardView13.setEnabled(false);
        }
        if ( value14 !=null && value14.equals("1")) {
            cardView14.setCardBackgroundColor(getResources().getColor(R.color.doneColor));
            cardView14.setEnabled(false);
        }
        if ( value15!=null && value15.equals("1")) {
            cardView15.setCardBackgroundColor(getResources().getColor(R.color.doneColor));
            cardView15.setEnabled(false);
        }
        if ( value16!=null && value16.equals("1")) {
            cardView16.setCardBackgroundColor(getResources().getColor(R.color.doneColor));
            cardView16.setEnabled(false);
        }
        if ( value17!=null && value17.equals("1")) {
            cardView17.setCardBackgroundColor(getResources().getColor(R.color.doneColor));
            cardView17.setEnabled(false);
        }
        if ( value18!=null && value18.equals("1")) {
            cardView18.setCardBackgroundColor(getResources().getColor(R.color.doneColor));
            cardView18.setEnabled(false);
        }
        if ( value19!=null && value19.equals("1")) {
            cardView19.setCardBackgroundColor(getResources().getColor(R.color.doneColor));
            cardView19.setEnabled(false);
        }
        if ( value20!=null && value20.equals("1")) {
            cardView20.setCardBackgroundColor(getResources().getColor(R.color.doneColor));
            cardView20.setEnabled(false);
        }
        // The banner ad loads on its own and has no link to the coin balance or the card flags.
        AdView mAdView = findViewById(R.id.adViewNotifications);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The listener is attached here, before any card can be clicked, so the loaded callback
        // that shows the ad is in place by the first load request.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);


        // Card 1 re-reads its stored flag before loading, but only to log it; the value does not
        // change what happens next.
        cardView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                value1 = preferences.getString(Constants.Card1, value1);
                Log.d(TAG, "value1: "+value1);
                loadRewardedVideoAd(1);
                // The blocking dialog stays up until the loaded or the failed callback dismisses it.
                showLoadingDialog();
            }
        });

        // Works like card 1 without the re-read: record number 2 in cardNumber, request an ad,
        // then block the screen.
        cardView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRewardedVideoAd(2);
                showLoadingDialog();
            }
        });

        cardView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRewardedVideoAd(3);
                showLoadingDialog();
            }
        });

        cardView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRewardedVideoAd(4);
                showLoadingDialog();
            }
        });

        cardView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRewardedVideoAd(5);
                showLoadingDialog();
            }
        });

        cardView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRewardedVideoAd(6);
                showLoadingDialog();
            }
        });

        cardView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRewardedVideoAd(7);
                showLoadingDialog();
            }
        });

        cardView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRewardedVideoAd(8);
                showLoadingDialog();
            }
        });

        cardView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRewardedVideoAd(9);
                showLoadingDialog();
            }
        });

        cardView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRewardedVideoAd(10);
                showLoadingDialog();
            }
        });

        cardView11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRewardedVideoAd(11);
                showLoadingDialog();
            }
        });

        cardView12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRewardedVideoAd(12);
                showLoadingDialog();
            }
        });

        cardView13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRewardedVideoAd(13);
                showLoadingDialog();
            }
        });

        cardView14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRewardedVideoAd(14);
                showLoadingDialog();
            }
        });

        cardView15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRewardedVideoAd(15);
                showLoadingDialog();
            }
        });

        cardView16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRewardedVideoAd(16);
                showLoadingDialog();
            }
        });

        cardView17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRewardedVideoAd(17);
                showLoadingDialog();
            }
        });

        cardView18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRewardedVideoAd(18);
                showLoadingDialog();
            }
        });

        cardView19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRewardedVideoAd(19);
                showLoadingDialog();
            }
        });

        // The last card; 20 is the largest number any listener passes, which matches the highest
        // branch in onRewarded.
        cardView20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRewardedVideoAd(20);
                showLoadingDialog();
            }
        });



    }

    /**
     * Stores the card number before requesting the ad, so callbacks that arrive later see it. A
     * second click before a reward replaces the number, and the reward then goes to the card
     * clicked last.
     */
    private void loadRewardedVideoAd(int no) {
       cardNumber = no;
        // Every card uses the same ad unit and a new empty request, so the cards differ only by
        // cardNumber.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }

    // Credits 50 coins for the card being watched, marks it done and reloads the screen
    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Exactly one branch below matches a cardNumber from 1 to 20. For any other value no
        // branch runs, but the toast and relaunch still happen.
        Log.d(TAG, "onRewarded: ");

        if(cardNumber ==1){
            // Example: with coins 120 and cardNumber 7, coins becomes 170, "170" is stored under
            // COINS, and "1" is stored under Card7.
            coins =coins+ 50;
            // The balance and the flag go through two separate edit and apply calls. apply updates
            // the in-memory preferences at once and writes to disk in the background, so the
            // relaunched onCreate already reads both values.
            preferences.edit().putString(Constants.COINS, String.valueOf(coins)).apply();
            preferences.edit().putString(Constants.Card1,"1").apply(); }
        if(cardNumber ==2){
            coins =coins+ 50;
            preferences.edit().putString(Constants.COINS, String.valueOf(coins)).apply();
            preferences.edit().putString(Constants.Card2,"1").apply(); }
        if(cardNumber ==3){
            coins =coins+ 50;
            preferences.edit().putString(Constants.COINS, String.valueOf(coins)).apply();
            preferences.edit().putString(Constants.Card3,"1").apply(); }
        if(cardNumber ==4){
            coins =coins+ 50;
            preferences.edit().putString(Constants.COINS, String.valueOf(coins)).apply();
            preferences.edit().putString(Constants.Card4,"1").apply(); }
        if(cardNumber ==5){
            coins =coins+ 50;
            preferences.edit().putString(Constants.COINS, String.valueOf(coins)).apply();
            preferences.edit().putString(Constants.Card5,"1").apply(); }
        if(cardNumber ==6){
            coins =coins+ 50;
            preferences.edit().putString(Constants.COINS, String.valueOf(coins)).apply();
            preferences.edit().putString(Constants.Card6,"1").apply(); }
        if(cardNumber ==7){
            coins =coins+ 50;
            preferences.edit().putString(Constants.COINS, String.valueOf(coins)).apply();
            preferences.edit().putString(Constants.Card7,"1").apply(); }
        if(cardNumber ==8){
            coins =coins+ 50;
            preferences.edit().putString(Constants.COINS, String.valueOf(coins)).apply();
            preferences.edit().putString(Constants.Card8,"1").apply(); }
        if(cardNumber ==9){
            coins =coins+ 50;
            preferences.edit().putString(Constants.COINS, String.valueOf(coins)).apply();
            preferences.edit().putString(Constants.Card9,"1").apply(); }
        if(cardNumber ==10){
            coins =coins+ 50;
            preferences.edit().putString(Constants.COINS, String.valueOf(coins)).apply();
            preferences.edit().putString(Constants.Card10,"1").apply(); }
        if(cardNumber ==11){
            coins =coins+ 50;
            preferences.edit().putString(Constants.COINS, String.valueOf(coins)).apply();
            preferences.edit().putString(Constants.Card11,"1").apply(); }
        if(cardNumber ==12){
            coins =coins+ 50;
            preferences.edit().putString(Constants.COINS, String.valueOf(coins)).apply();
            preferences.edit().putString(Constants.Card12,"1").apply(); }
        if(cardNumber ==13){
            coins =coins+ 50;
            preferences.edit().putString(Constants.COINS, String.valueOf(coins)).apply();
            preferences.edit().putString(Constants.Card13,"1").apply(); }
        if(cardNumber ==14){
            coins =coins+ 50;
            preferences.edit().putString(Constants.COINS, String.valueOf(coins)).apply();
            preferences.edit().putString(Constants.Card14,"1").apply(); }
        if(cardNumber ==15){
            coins =coins+ 50;
            preferences.edit().putString(Constants.COINS, String.valueOf(coins)).apply();
            preferences.edit().putString(Constants.Card15,"1").apply(); }
        if(cardNumber ==16){
            coins =coins+ 50;
            preferences.edit().putString(Constants.COINS, String.valueOf(coins)).apply();
            preferences.edit().putString(Constants.Card16,"1").apply(); }
        if(cardNumber ==17){
            coins =coins+ 50;
            preferences.edit().putString(Constants.COINS, String.valueOf(coins)).apply();
            preferences.edit().putString(Constants.Card17,"1").apply(); }
        if(cardNumber ==18){
            coins =coins+ 50;
            preferences.edit().putString(Constants.COINS, String.valueOf(coins)).apply();
            preferences.edit().putString(Constants.Card18,"1").apply(); }
        if(cardNumber ==19){
            coins =coins+ 50;
            preferences.edit().putString(Constants.COINS, String.valueOf(coins)).apply();
            preferences.edit().putString(Constants.Card19,"1").apply(); }
        if(cardNumber ==20){
            coins =coins+ 50;
            preferences.edit().putString(Constants.COINS, String.valueOf(coins)).apply();
            preferences.edit().putString(Constants.Card20,"1").apply(); }

        // The toast always says 50 coins, whichever branch above ran.
        Toast.makeText(this, "You have earned 50 coins", Toast.LENGTH_SHORT).show();
        // Finishing and then starting the same intent rebuilds the activity, so onCreate shows the
        // new balance and disables the card just credited.
        finish();
        startActivity(getIntent());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        // Only logs; leaving the app does not touch the coins or the flags.
        Log.d(TAG, "onRewardedVideoAdLeftApplication: ");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Only logs; closing the ad before onRewarded fires leaves the balance and the card's flag
        // as they were, and the dialog is already gone because the loaded callback closed it.
        Log.d(TAG, "onRewardedVideoAdClosed: ");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // The error code i is neither logged nor checked; closing the dialog unblocks the screen
        // and leaves the card enabled for another try.
        Log.d(TAG, "onRewardedVideoAdFailedToLoad: ");
        dismissLoadingDialog();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // The dialog closes before the ad opens so it does not stay behind the ad. The isLoaded
        // check means show is called only on an ad that is ready.
        dismissLoadingDialog();
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        // Only logs; opening the ad changes no state.
        Log.d(TAG, "onRewardedVideoAdOpened: ");
    }

    @Override
    public void onRewardedVideoStarted() {
        // Only logs; starting playback grants nothing by itself.
        Log.d(TAG, "onRewardedVideoStarted: ");
    }

    @Override
    public void onRewardedVideoCompleted() {
        // Only logs; coins are credited in onRewarded, not when playback completes.
        Log.d(TAG, "onRewardedVideoCompleted: ");
    }

    private void showLoadingDialog() {
        // Title and message are set only when the dialog is created, and later calls reuse the
        // same dialog.
        if (progress == null) {
            progress = new ProgressDialog(this);
            progress.setTitle("Watch and Earn");
            progress.setMessage("Loading......");
        }
        progress.show();
        // The dialog cannot be dismissed with back, so only a loaded or failed callback closes it.
        progress.setCancelable(false);
    }

    /**
     * The guard makes this a no-op when no dialog was created or it is already hidden, so a failed
     * or loaded callback arriving after the dialog has closed does nothing.
     */
    private void dismissLoadingDialog() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true; }
        // Any other menu item is passed to the default handling, which decides whether it was
        // consumed.
        return super.onOptionsItemSelected(item);
    }
}
