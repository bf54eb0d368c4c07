/*
 * Runs a daily spin-the-wheel screen. A ten-slot coin wheel spins toward a random slot, and that
 * slot's coins are added to a stored total only after the shown ad closes, or when the StartApp
 * fallback cannot show one. The spin quota and the coin total are kept in PreferenceHelper under
 * "daily_limit" and "reward_coins", and are mirrored in spinQuotaText and coinText. The fields
 * pendingAction and selectedIndex carry the reason for showing an ad from the spin or dialog
 * callback to grantReward, which each ad's close listener calls. Ads are tried in the order
 * Facebook, AdMob, StartApp; onResume requests the Facebook ad, and AdMob is requested only after
 * Facebook reports an error.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syteria.earnmoney.videostatus.PlaceCom.AdBannerLoader;
import com.syteria.earnmoney.videostatus.PlaceCom.AdConfig;
import com.syteria.earnmoney.videostatus.PlaceCom.ConnectionChecker;
import com.syteria.earnmoney.videostatus.PreferenceHelper;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.syteria.earnmoney.videostatus.newEarn.ButtonAnimator;
import com.syteria.earnmoney.videostatus.newEarn.EarnActivity;
import com.syteria.earnmoney.videostatus.newEarn.PrefsHelper;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

public class SpinAndWin extends EarnActivity {


    ImageView backButton;
    TextView spinQuotaText, coinText;
    LuckyWheelView luckyWheel;
    LinearLayout playLayout;
    ImageView getExtraSpinButton;
    Dialog dialog;
    ConnectionChecker connectionChecker;
    /**
     * Spins left. This is the in-memory copy of "daily_limit"; it is re-read on each play tap and
     * written back after every change.
     */
    int dailyLimit = 0;
    /**
     * Slot order matters: grantReward maps a slot number back into this list and parses topText
     * for the coin amount, so every topText must be a plain integer.
     */
    List<LuckyItem> wheelItems = new ArrayList<>();
    StartAppAd startAppAd = new StartAppAd(this);
    PreferenceHelper prefs;
    /**
     * Running coin total. It is re-read from "reward_coins" before each addition, so the stored
     * value stays the source.
     */
    int rewardCoins;
    private InterstitialAd admobInterstitial;
    com.facebook.ads.InterstitialAd facebookInterstitial;
    // 1: extra spins requested, 2: spin reward pending
    int pendingAction;
    /**
     * Holds the wheel index plus one from the last spin. The initial 0 makes grantReward fall back
     * to slot 0.
     */
    int selectedIndex;
    PrefsHelper activityHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin_and_win);
        activityHelper = new PrefsHelper(this);
        FacebookSdk.setApplicationId(AdConfig.facebookAppId);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.testDeviceId);
        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();
        connectionChecker = new ConnectionChecker(this);
        AdBannerLoader.loadNativeBannerAd(this, (RelativeLayout) findViewById(R.id.NativeBannerAdContainer));
        prefs = new PreferenceHelper(this);
        spinQuotaText = (TextView) findViewById(R.id.spin_quota);
        coinText = (TextView) findViewById(R.id.coin_txt);
        luckyWheel = (LuckyWheelView) findViewById(R.id.luckyWheel);
        luckyWheel.setLuckyWheelTextColor(getResources().getColor(R.color.white));
        playLayout = (LinearLayout) findViewById(R.id.play);
        backButton = (ImageView) findViewById(R.id.back);
        getExtraSpinButton = (ImageView) findViewById(R.id.get_extra_spin);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        getExtraSpinButton.startAnimation(animation);

        // When verifyDate("spin_date") passes, the stored quota is shown as it is; otherwise the
        // quota is set to 10 first. The coin total is not reset on either path.
        if (verifyDate("spin_date")) {
            dailyLimit = prefs.getInt("daily_limit", 0);
            rewardCoins = prefs.getInt("reward_coins", 0);
            spinQuotaText.setText(String.valueOf(dailyLimit));
            coinText.setText(String.valueOf(rewardCoins));
        } else {
            prefs.putInt("daily_limit", 10);
            dailyLimit = prefs.getInt("daily_limit", 0);
            rewardCoins = prefs.getInt("reward_coins", 0);
            spinQuotaText.setText(String.valueOf(dailyLimit));
            coinText.setText(String.valueOf(rewardCoins));

        }

        getExtraSpinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRewardDialog(true);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each tap re-reads the stored quota, so extra spins granted in grantReward count at once.
        // No spin starts while offline.
        playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ButtonAnimator.bounceView(v);
                if (connectionChecker.isConnected()) {
                    dailyLimit = prefs.getInt("daily_limit", 0);
                    // If verifyDate("daily_limit_date") fails, the quota is refilled and a spin
                    // starts whatever the old value was. Otherwise a spin needs at least one left,
                    // and 0 or less opens the Sorry dialog.
                    if (verifyDate("daily_limit_date")) {
                        if (dailyLimit > 0) {
                            int index = randomWinIndex();
                            // Only the target slot is chosen here; the quota is spent later in
                            // grantReward, after the ad.
                            luckyWheel.startLuckyWheelWithTargetIndex(index);
                        } else {
                            showRewardDialog(false);
                        }
                    } else {
                        // Refill path: a stored 0 becomes 10 and the wheel spins at once.
                        // grantReward then spends this spin, leaving 9.
                        prefs.putInt("daily_limit", 10);
                        dailyLimit = 10;
                        spinQuotaText.setText(String.valueOf(dailyLimit));
                        luckyWheel.startLuckyWheelWithTargetIndex(randomWinIndex());
                    }
                } else {
                    Toast.makeText(SpinAndWin.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Slots are added in this order, so list index 0 is "5" and index 9 is "150".
        LuckyItem item5 = new LuckyItem();
        item5.topText = "5";
        item5.icon = R.drawable.ic_coin;
        item5.color = getResources().getColor(R.color.spin_color_1);
        wheelItems.add(item5);

        LuckyItem item10 = new LuckyItem();
        item10.topText = "10";
        item10.icon = R.drawable.ic_coin;
        item10.color = getResources().getColor(R.color.spin_color_2);
        wheelItems.add(item10);

        LuckyItem item15 = new LuckyItem();
        item15.topText = "15";
        item15.icon = R.drawable.ic_coin;
        item15.color = getResources().getColor(R.color.spin_color_3);
        wheelItems.add(item15);

        LuckyItem item20 = new LuckyItem();
        item20.topText = "20";
        item20.icon = R.drawable.ic_coin;
        item20.color = getResources().getColor(R.color.spin_color_4);
        wheelItems.add(item20);

        LuckyItem item25 = new LuckyItem();
        item25.topText = "25";
        item25.icon = R.drawable.ic_coin;
        item25.color = getResources().getColor(R.color.spin_color_5);
        wheelItems.add(item25);

        LuckyItem item30 = new LuckyItem();
        item30.topText = "30";
        item30.icon = R.drawable.ic_coin;
        item30.color = getResources().getColor(R.color.spin_color_6);
        wheelItems.add(item30);

        LuckyItem item50 = new LuckyItem();
        item50.topText = "50";
        item50.icon = R.drawable.ic_coin;
        item50.color = getResources().getColor(R.color.spin_color_7);
        wheelItems.add(item50);

        LuckyItem item75 = new LuckyItem();
        item75.topText = "75";
        item75.icon = R.drawable.ic_coin;
        item75.color = getResources().getColor(R.color.spin_color_8);
        wheelItems.add(item75);

        LuckyItem item100 = new LuckyItem();
        item100.topText = "100";
        item100.icon = R.drawable.ic_coin;
        item100.color = getResources().getColor(R.color.spin_color_9);
        wheelItems.add(item100);

        LuckyItem item150 = new LuckyItem();
        item150.topText = "150";
        item150.icon = R.drawable.ic_coin;
        item150.color = getResources().getColor(R.color.spin_color_10);
        wheelItems.add(item150);

        luckyWheel.setData(wheelItems);
        // Sets the full turns before the wheel stops, picked once per screen as 7 to 10.
        luckyWheel.setRound(randomRound());
        // Runs when the wheel stops. With spins left, it records the slot and shows an ad; the
        // coins arrive through grantReward when that ad closes.
        luckyWheel.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                if (dailyLimit > 0) {
                    pendingAction = 2;
                    // Stored as index + 1, so grantReward can tell a recorded slot (greater than
                    // 0) from the initial 0.
                    selectedIndex = index + 1;
                    // Ad order: Facebook if loaded, else AdMob if created and loaded, else
                    // StartApp, which grants the reward even when no ad can be shown.
                    if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                        facebookInterstitial.show();
                    } else {
                        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                            admobInterstitial.show();
                        } else {
                            showStartAppAd();
                        }
                    }
                } else {
                    // With no spins left, the stop gives no coins and the stored quota is clamped
                    // to 0.
                    dailyLimit = 0;
                    prefs.putInt("daily_limit", dailyLimit);
                }

            }
        });
    }

    /**
     * Applies what pendingAction asks for: 1 adds two spins, and any other value spends one spin
     * and adds the recorded slot's coins. Example: quota 4, coins 30, selectedIndex 3 reads slot
     * 2, "15", so the quota becomes 3 and coins 45, both saved and shown.
     */
    private void grantReward() {
        if (pendingAction == 1) {
            // Extra spins stack: quota 0 becomes 2 and quota 1 becomes 3. pendingAction keeps the
            // value 1 until the next spin's stop callback sets it to 2.
            dailyLimit = dailyLimit + 2;
            prefs.putInt("daily_limit", dailyLimit);
            spinQuotaText.setText(String.valueOf(dailyLimit));
        } else {
            pendingAction = 2;
            dailyLimit = dailyLimit - 1;
            prefs.putInt("daily_limit", dailyLimit);
            // Re-read so that the addition starts from the stored total.
            rewardCoins = prefs.getInt("reward_coins", 0);

            if (selectedIndex > 0) {
                rewardCoins = rewardCoins + Integer.parseInt(wheelItems.get(selectedIndex - 1).topText);
                prefs.putInt("reward_coins", rewardCoins);

                spinQuotaText.setText(String.valueOf(dailyLimit));
                coinText.setText(String.valueOf(rewardCoins));
            } else {
                // Fallback when no slot was recorded: credits slot 0, the 5-coin slot.
                rewardCoins = rewardCoins + Integer.parseInt(wheelItems.get(0).topText);
                prefs.putInt("reward_coins", rewardCoins);

                spinQuotaText.setText(String.valueOf(dailyLimit));
                coinText.setText(String.valueOf(rewardCoins));
            }
        }
    }

    /**
     * With true, builds the Watch Ad dialog; its button sets pendingAction to 1 and runs the same
     * ad order as a spin. With false, builds the Sorry dialog, whose button only closes it. Each
     * call replaces the dialog field with a new Dialog.
     */
    private void showRewardDialog(Boolean action) {
        dialog = new Dialog(this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        ImageView dialogImage = (ImageView) dialog.findViewById(R.id.dialog_image);
        LinearLayout dialogButton = (LinearLayout) dialog.findViewById(R.id.dialog_btn);
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView rewardText = (TextView) dialog.findViewById(R.id.reward_text);
        if (action) {
            dialogImage.setImageResource(R.drawable.happy_face);
            dialogTitle.setText("Watch Ad");
            rewardText.setText("Watch ad to get more spin");

            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before the ad shows, so the ad's close callback grants two spins instead
                    // of coins.
                    pendingAction = 1;
                    if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                        facebookInterstitial.show();
                    } else {
                        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                            admobInterstitial.show();
                        } else {
                            showStartAppAd();
                        }
                    }
                    dialog.dismiss();
                }
            });
        } else {
            dialogImage.setImageResource(R.drawable.sadface);
            dialogTitle.setText("Sorry");
            rewardText.setText("You have to wait for the next day");
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private int randomRound() {
        Random r = new Random();
        // nextInt(4) gives 0 to 3, so the wheel turns 7 to 10 rounds.
        return r.nextInt(4) + 7;
    }

    private int randomWinIndex() {
        Random r = new Random();
        // With 10 slots, nextInt(9) + 1 gives 1 to 9, so any slot except index 0 can be the
        // target. The list needs at least two items, since nextInt(0) throws
        // IllegalArgumentException.
        return r.nextInt(wheelItems.size() - 1) + 1;
    }

    /**
     * Builds a new Facebook interstitial on each call and replaces the old field. Dismissing it
     * grants the reward. An error starts loading AdMob, the only place the AdMob ad is created.
     */
    private void loadFacebookAd() {
        facebookInterstitial = new com.facebook.ads.InterstitialAd(
                this, AdConfig.facebookInterstitialId);
        facebookInterstitial.setAdListener(new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                grantReward();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                Log.e("FB", "" + adError.getErrorMessage());
                loadAdmobAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FB", "Add Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        facebookInterstitial.loadAd();
    }

    @Override
    protected void onResume() {
        // Offline, no new Facebook ad is requested, and any earlier one stays in the field.
        if (connectionChecker.isConnected()) {
            loadFacebookAd();
        }
        super.onResume();
    }


    /**
     * Creates and requests the AdMob interstitial with the test device added. Closing it grants
     * the reward. A failed load is only logged, so a later spin falls through to StartApp, because
     * isLoaded stays false.
     */
    public void loadAdmobAd() {
        try {
            admobInterstitial = new InterstitialAd(this);
            admobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.google.android.gms.ads.AdRequest adRequest =
                new com.google.android.gms.ads.AdRequest.Builder().addTestDevice(AdConfig.testDeviceId).build();
        admobInterstitial.loadAd(adRequest);
        admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                grantReward();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("AM", "Add Error" + i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("AM", "Add Loaded");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        admobInterstitial.loadAd(adRequest);

}



    /**
     * Loads a StartApp ad and shows it once it arrives. A hidden ad and an ad that is not
     * displayed both call grantReward, so the reward is granted whether or not an ad appears.
     */
    public void showStartAppAd() {
        final AdDisplayListener displayListener = new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                grantReward();
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                grantReward();
            }
        };
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onReceiveAd");
                startAppAd.showAd(displayListener);
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onFailedToReceiveAd");
                // A failed load is routed to adNotDisplayed, so it still grants the reward.
                displayListener.adNotDisplayed(ad);
            }
        });
    }
}
