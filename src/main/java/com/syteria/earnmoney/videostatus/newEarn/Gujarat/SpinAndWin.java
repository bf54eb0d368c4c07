package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

public class SpinAndWin extends EarnActivity {


    ImageView backButton;
    TextView spinQuotaText, coinText;
    LuckyWheelView luckyWheel;
    LinearLayout playLayout;
    ImageView getExtraSpinButton;
    Dialog dialog;
    ConnectionChecker adHelper;
    int dailyLimit = 0;
    List<rubikstudio.library.a.a_2> wheelItems = new ArrayList<>();
    StartAppAd startAppAd = new StartAppAd(this);
    PreferenceHelper prefs;
    int rewardCoins;
    private InterstitialAd admobInterstitial;
    com.facebook.ads.InterstitialAd facebookInterstitial;
    // 1: extra spins requested, 2: spin reward pending
    int pendingAction;
    int selectedIndex;
    PrefsHelper activityHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin_and_win);
        activityHelper = new PrefsHelper(this);
        FacebookSdk.setApplicationId(AdConfig.facebookPlacementPrefix);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.testDeviceId);
        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();
        adHelper = new ConnectionChecker(this);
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

        if (verifyDate("spin_date")) {
            dailyLimit = prefs.getInt("daily_limit", 0);
            rewardCoins = prefs.getInt("reward_coins", 0);
            spinQuotaText.setText(String.valueOf(dailyLimit));
            coinText.setText(String.valueOf(rewardCoins));
        } else {
            prefs.putInt2("daily_limit", 10);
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

        playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ButtonAnimator.bounceView(v);
                if (adHelper.isConnected()) {
                    dailyLimit = prefs.getInt("daily_limit", 0);
                    if (verifyDate("daily_limit_date")) {
                        if (dailyLimit > 0) {
                            int index = randomWinIndex();
                            luckyWheel.b(index);
                        } else {
                            showRewardDialog(false);
                        }
                    } else {
                        prefs.putInt2("daily_limit", 10);
                        dailyLimit = 10;
                        spinQuotaText.setText(String.valueOf(dailyLimit));
                        luckyWheel.b(randomWinIndex());
                    }
                } else {
                    Toast.makeText(SpinAndWin.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        rubikstudio.library.a.a_2 item5 = new rubikstudio.library.a.a_2();
        item5.a = "5";
        item5.c = R.drawable.ic_coin;
        item5.d = getResources().getColor(R.color.spin_color_1);
        wheelItems.add(item5);

        rubikstudio.library.a.a_2 item10 = new rubikstudio.library.a.a_2();
        item10.a = "10";
        item10.c = R.drawable.ic_coin;
        item10.d = getResources().getColor(R.color.spin_color_2);
        wheelItems.add(item10);

        rubikstudio.library.a.a_2 item15 = new rubikstudio.library.a.a_2();
        item15.a = "15";
        item15.c = R.drawable.ic_coin;
        item15.d = getResources().getColor(R.color.spin_color_3);
        wheelItems.add(item15);

        rubikstudio.library.a.a_2 item20 = new rubikstudio.library.a.a_2();
        item20.a = "20";
        item20.c = R.drawable.ic_coin;
        item20.d = getResources().getColor(R.color.spin_color_4);
        wheelItems.add(item20);

        rubikstudio.library.a.a_2 item25 = new rubikstudio.library.a.a_2();
        item25.a = "25";
        item25.c = R.drawable.ic_coin;
        item25.d = getResources().getColor(R.color.spin_color_5);
        wheelItems.add(item25);

        rubikstudio.library.a.a_2 item30 = new rubikstudio.library.a.a_2();
        item30.a = "30";
        item30.c = R.drawable.ic_coin;
        item30.d = getResources().getColor(R.color.spin_color_6);
        wheelItems.add(item30);

        rubikstudio.library.a.a_2 item50 = new rubikstudio.library.a.a_2();
        item50.a = "50";
        item50.c = R.drawable.ic_coin;
        item50.d = getResources().getColor(R.color.spin_color_7);
        wheelItems.add(item50);

        rubikstudio.library.a.a_2 item75 = new rubikstudio.library.a.a_2();
        item75.a = "75";
        item75.c = R.drawable.ic_coin;
        item75.d = getResources().getColor(R.color.spin_color_8);
        wheelItems.add(item75);

        rubikstudio.library.a.a_2 item100 = new rubikstudio.library.a.a_2();
        item100.a = "100";
        item100.c = R.drawable.ic_coin;
        item100.d = getResources().getColor(R.color.spin_color_9);
        wheelItems.add(item100);

        rubikstudio.library.a.a_2 item150 = new rubikstudio.library.a.a_2();
        item150.a = "150";
        item150.c = R.drawable.ic_coin;
        item150.d = getResources().getColor(R.color.spin_color_10);
        wheelItems.add(item150);

        luckyWheel.setData(wheelItems);
        luckyWheel.setRound(randomRound());
        luckyWheel.setLuckyRoundItemSelectedListener(new LuckyWheelView.a_2() {
            @Override
            public void a(int index) {
                if (dailyLimit > 0) {
                    pendingAction = 2;
                    selectedIndex = index + 1;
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
                    dailyLimit = 0;
                    prefs.putInt2("daily_limit", dailyLimit);
                }

            }
        });
    }

    private void grantReward() {
        if (pendingAction == 1) {
            dailyLimit = dailyLimit + 2;
            prefs.putInt2("daily_limit", dailyLimit);
            spinQuotaText.setText(String.valueOf(dailyLimit));
        } else {
            pendingAction = 2;
            dailyLimit = dailyLimit - 1;
            prefs.putInt2("daily_limit", dailyLimit);
            rewardCoins = prefs.getInt("reward_coins", 0);

            if (selectedIndex > 0) {
                rewardCoins = rewardCoins + Integer.parseInt(wheelItems.get(selectedIndex - 1).a);
                prefs.putInt2("reward_coins", rewardCoins);

                spinQuotaText.setText(String.valueOf(dailyLimit));
                coinText.setText(String.valueOf(rewardCoins));
            } else {
                rewardCoins = rewardCoins + Integer.parseInt(wheelItems.get(0).a);
                prefs.putInt2("reward_coins", rewardCoins);

                spinQuotaText.setText(String.valueOf(dailyLimit));
                coinText.setText(String.valueOf(rewardCoins));
            }
        }
    }

    private void showRewardDialog(Boolean action) {
        dialog = new Dialog(this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        dialog.getWindow().setLayout(-1, -1);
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
        return r.nextInt(4) + 7;
    }

    private int randomWinIndex() {
        Random r = new Random();
        int index = r.nextInt(wheelItems.size() - 1) + 1;

        return index;
    }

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
        if (adHelper.isConnected()) {
            loadFacebookAd();
        }
        super.onResume();
    }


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
                displayListener.adNotDisplayed(ad);
            }
        });
    }
}
