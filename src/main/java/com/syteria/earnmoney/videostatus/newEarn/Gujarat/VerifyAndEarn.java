/*
 * Runs a copy-the-code reward screen: a random four-digit code is shown, and each exact match
 * typed in uses one of the remaining attempts, adds 5 points, shows an interstitial and draws a
 * new code. Points build up in memory and reach the stored "reward_coins" total only through the
 * OK button of the dialog from showSorryDialog. That dialog opens when attempts run out or the
 * inherited verifyDate check returns true. A Facebook ad is loaded on each resume, AdMob only
 * after a Facebook error, and StartApp on demand; each one's close leads to onAdDismissed.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syteria.earnmoney.videostatus.PlaceCom.AdConfig;
import com.syteria.earnmoney.videostatus.PlaceCom.ConnectionChecker;
import com.syteria.earnmoney.videostatus.PlaceCom.NativeAdLoader;
import com.syteria.earnmoney.videostatus.PreferenceHelper;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.syteria.earnmoney.videostatus.newEarn.EarnActivity;
import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.Random;

public class VerifyAndEarn extends EarnActivity {

    ImageView backButton;
    TextView submitButton;
    TextView totalPointsText, totalCoinsText;
    EditText captchaEditText;
    TextView captchaText, captchaLeftText;
    LinearLayout inflateView;
    PreferenceHelper prefs;


    ConnectionChecker connectionChecker;

    /**
     * Attempts left in this visit; it counts down by one per accepted code and is shown in
     * captchaLeftText.
     */
    int captchaLimit = 0;
    Dialog dialog;
    String captchaCode;
    /**
     * Points won in this visit only, 5 per accepted code; they are held in memory, and only the
     * dialog's OK handler adds them to the stored coins.
     */
    int earnedPoints = 0;
    int rewardCoins;
    /**
     * Built during field initialization with this activity, before onCreate runs, and reused by
     * every showStartAppAd call.
     */
    StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Set by loadFacebookInterstitial on each connected resume; it stays null until then, and the
     * submit handler's null check covers that case.
     */
    InterstitialAd interstitialAd;
    /**
     * Stays null until a Facebook load error calls loadAdMobInterstitial.
     */
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;

    @Override
    protected void onResume() {
        // connectionChecker is created in onCreate, which runs before onResume, so it is set here. A new
        // Facebook interstitial is requested on every resume while connected.
        if(connectionChecker.isConnected()){
            loadFacebookInterstitial();
        }
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.verifyandearn);
        prefs = new PreferenceHelper(this);
        // The Facebook SDK gets its app id and is initialized before app events are activated and
        // before onResume builds any Facebook interstitial.
        FacebookSdk.setApplicationId(AdConfig.facebookAppId);
        FacebookSdk.sdkInitialize(getApplicationContext());

        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.facebookTestDeviceId);
        // Turns off StartApp's automatic interstitials and splash, so StartApp ads appear only
        // through showStartAppAd.
        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();
        // Must exist before onResume runs, and the dialog's OK handler also relies on it.
        connectionChecker = new ConnectionChecker(this);

        // Native ad
        FrameLayout nativeContainar = (FrameLayout) findViewById(R.id.NativeContainar);
        new NativeAdLoader(this, nativeContainar);

        // verifyDate comes from EarnActivity; when it returns true for the "captcha_date" key, the
        // dialog opens at once while the setup below still runs behind it.
        if(verifyDate("captcha_date")){
            showSorryDialog();
        }

        // The limit is written as 5 on each creation, so the read just below gets 5 and every
        // visit starts with five codes.
        prefs.putInt("captcha_limit", 5);
        // The parseInt of String.valueOf round-trips the int unchanged.
        captchaLimit = Integer.parseInt(String.valueOf(prefs.getInt("captcha_limit", 0)));

        if (captchaLimit <= 0) {
            showSorryDialog();
        }

        backButton = (ImageView) findViewById(R.id.back);
        totalPointsText = (TextView) findViewById(R.id.total_points);
        totalCoinsText = (TextView) findViewById(R.id.total_coins_txt);
        inflateView = (LinearLayout) findViewById(R.id.inflate_view);
        submitButton = (TextView) findViewById(R.id.bt_submit);
        captchaLeftText = (TextView) findViewById(R.id.total_captcha_left);
        captchaEditText = (EditText) findViewById(R.id.captcha_edit_text);
        captchaText = (TextView) findViewById(R.id.captcha_text);
        // Shows the stored coin total; this visit's points are added to it only in the dialog.
        totalCoinsText.setText(String.valueOf(prefs.getInt("reward_coins", 0)));


        captchaLeftText.setText(String.valueOf(captchaLimit));
        // A first code must exist before the submit handler compares against captchaCode.
        generateCaptcha();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The match is an exact string compare, so a code of "0042" needs its leading
                // zeros typed. A wrong entry only shows a toast and keeps the same code and
                // attempt count.
                if (captchaCode.equals(captchaEditText.getText().toString())) {
                    captchaEditText.setText("");
                    // With no attempts left, a correct entry opens the dialog instead of scoring.
                    // For example, after five accepted codes captchaLimit is 0 and earnedPoints is
                    // 25.
                    if (captchaLimit > 0) {
                        captchaLimit--;
                        captchaLeftText.setText(String.valueOf(captchaLimit));
                        earnedPoints += 5;
                        totalPointsText.setText(String.valueOf(earnedPoints));

                        // Ads are tried in this order: Facebook if loaded, then AdMob if its ready
                        // check passes, then StartApp.
                        if(interstitialAd!=null && interstitialAd.isAdLoaded()){
                            interstitialAd.show();
                        } else if(adMobInterstitial!=null && adMobInterstitial.isLoaded()){
                            adMobInterstitial.show();
                        } else {
                            showStartAppAd();
                        }

                        // The new code is drawn in the same click handler, without waiting for any
                        // ad's close callback.
                        generateCaptcha();
                    } else {
                        showSorryDialog();
                    }
                } else {
                    Toast.makeText(VerifyAndEarn.this, "Please try again", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Builds a fresh Facebook interstitial on each call and replaces the field, so the submit
     * handler only sees an ad loaded since the last resume.
     */
    private void loadFacebookInterstitial() {
        interstitialAd = new InterstitialAd(this, AdConfig.facebookInterstitialId);
        // Set a listener to get notified on changes or when the user interact with the ad.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                onAdDismissed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback: fall back to AdMob
                Log.e("FB", "Add Error");
                Log.e("FB", "" + adError.getErrorMessage());
                // This is the only place the AdMob ad is requested, so AdMob is tried only after a
                // Facebook load has failed.
                loadAdMobInterstitial();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.e("FB", "Add Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        interstitialAd.loadAd();
    }


    /**
     * This is called from the Facebook error callback, and it stores the new ad in the field.
     */
    public void loadAdMobInterstitial() {

        try {
            //prepare the Interstitial Ad
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            // Set the Ad Unit ID
            adMobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Build the AdRequest
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdConfig.testDeviceId).build();


        adMobInterstitial.loadAd(adRequest);
        //Set the AdListener
        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                onAdDismissed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.e("AM", "Add Error" + errorCode);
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

        adMobInterstitial.loadAd(adRequest);
    }

    /**
     * The ad is shown once the load reports it received; a failed load counts as not displayed.
     * Both adHidden and adNotDisplayed lead to onAdDismissed, so the flow ends the same way
     * whether or not an ad appears.
     */
    public void showStartAppAd() {
        final AdDisplayListener displayListener = new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                onAdDismissed();
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                onAdDismissed();
            }
        };
        // The load is asynchronous, so any ad appears only after this method has returned and the
        // next code has been drawn.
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

    private void onAdDismissed() {
    }

    private void showSorryDialog() {
        // The dialog fills the screen, and with setCancelable and setCanceledOnTouchOutside both
        // false, neither the back key nor an outside touch closes it, so its OK button is the only
        // way out.
        dialog = new Dialog(VerifyAndEarn.this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        LinearLayout dialogOkButton = (LinearLayout) dialog.findViewById(R.id.dialog_btn);
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView rewardText = (TextView) dialog.findViewById(R.id.reward_text);
        ImageView dialogImage = (ImageView) dialog.findViewById(R.id.dialog_image);

        dialogImage.setImageResource(R.drawable.sadface);
        dialogTitle.setText("Sorry");
        rewardText.setText("You have to wait for the next day");

        dialogOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection the dialog stays open and nothing is stored.
                if (connectionChecker.isConnected()) {
                    dialog.dismiss();
                    // Adds this visit's points to the stored total; for example, 100 stored plus
                    // 25 earned stores and shows 125.
                    rewardCoins = Integer.parseInt(String.valueOf(prefs.getInt("reward_coins", 0)));
                    rewardCoins += earnedPoints;
                    prefs.putInt("reward_coins", rewardCoins);
                    totalCoinsText.setText(String.valueOf(rewardCoins));
                    onBackPressed();
                } else {
                    Toast.makeText(VerifyAndEarn.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    private void generateCaptcha() {

        // nextInt(9999) gives 0 to 9998, and %04d pads it to four digits, so 42 becomes "0042".
        // The same string is both shown and kept for the compare.
        captchaCode = String.format("%04d", new Random().nextInt(9999));
        System.out.println(captchaCode);
        captchaText.setText(captchaCode);

    }

}
