/*
 * Shows a splash layout and, after a one-second delay, either goes straight to LogRegActivity when
 * offline or runs a chain of interstitial ads: Facebook first, then AdMob if Facebook reports an
 * error, then StartApp if AdMob fails to load. Each ad's dismissal, and the StartApp ad's hiding
 * or failure to display, opens the login screen and finishes this activity. The `activity` and
 * `connectionChecker` fields are set in onCreate and are read later by the delayed runnable and
 * the ad loaders, so onCreate must assign them before scheduleSplashAd is called. Ad results
 * arrive through asynchronous listener callbacks, not return values.
 */
package com.syteria.earnmoney.videostatus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.syteria.earnmoney.videostatus.withoutFirebae.LogRegActivity;
import com.syteria.earnmoney.videostatus.PlaceCom.AdConfig;
import com.syteria.earnmoney.videostatus.PlaceCom.ConnectionChecker;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class ActivitySplash extends AppCompatActivity {

    /**
     * Built during field initialisation with this activity as context, and reused by
     * loadStartAppAd for both loading and showing the last ad in the chain.
     */
    StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Holds this activity so that code inside anonymous listeners can pass it as the context for
     * the Facebook and AdMob interstitial constructors.
     */
    AppCompatActivity activity;

    ConnectionChecker connectionChecker;

    private com.google.android.gms.ads.InterstitialAd admobInterstitial;

    InterstitialAd fbInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The StartApp SDK is initialised before the layout is set and before any StartApp call
        // below.
        StartAppSDK.init(this, AdConfig.startAppId, true);
        setContentView(R.layout.activity_splash);

        // With StartApp's own splash and automatic interstitials turned off, the only StartApp ad
        // shown is the one that loadStartAppAd requests explicitly.
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();

        FacebookSdk.sdkInitialize(this.getApplicationContext());
        AppEventsLogger.activateApp(this);

        AdSettings.addTestDevice(AdConfig.facebookTestDeviceId);

        // Both fields must be set before scheduleSplashAd, because the delayed runnable reads
        // connectionChecker and the ad loaders read activity.
        connectionChecker = new ConnectionChecker(this);
        activity = this;

        scheduleSplashAd();
    }

    private void scheduleSplashAd() {
        // The delay is in milliseconds, so the splash stays up for one second before the
        // connectivity check runs.
        int SPLASH_TIME_OUT = 1000;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // When there is no connection, no ad is tried and the user goes directly to login.
                if (connectionChecker.isConnected()) {
                    loadFacebookAd();
                } else {
                    openLoginScreen();
                }
            }
        }, SPLASH_TIME_OUT);
    }


    private void loadFacebookAd() {
        fbInterstitial = new InterstitialAd(activity, AdConfig.facebookInterstitialId);
        fbInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // A closed Facebook ad ends the chain on its success path.
                openLoginScreen();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                Log.e("FB", "" + adError.getErrorMessage());
                // Any Facebook load error moves the chain on to the AdMob interstitial.
                loadAdMobAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Loading is asynchronous after loadAd below, so the ad is shown as soon as this
                // callback reports it ready.
                fbInterstitial.show();
                Log.e("FB", "Add Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        fbInterstitial.loadAd();
    }

    public void loadAdMobAd() {
        try {
            admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
            admobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The same request object is passed to admobInterstitial.loadAd both before and after the
        // listener is attached.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdConfig.testDeviceId).build();
        admobInterstitial.loadAd(adRequest);

        // Login opens only from onAdClosed, so on the AdMob path the user leaves the splash by
        // closing the ad, or by the StartApp fallback after a failed load.
        admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                openLoginScreen();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // An AdMob load failure hands over to StartApp, the last ad source. The error code
                // i is logged afterwards.
                loadStartAppAd();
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
                // Showing goes through showAdMobInterstitial, which checks isLoaded before calling
                // show.
                showAdMobInterstitial();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        admobInterstitial.loadAd(adRequest);
    }

    public void showAdMobInterstitial() {
        try {
            // show runs only when isLoaded is true. Any exception from either call is caught and
            // ignored.
            if (admobInterstitial.isLoaded()) {
                admobInterstitial.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Last link of the chain. The ad is shown once onReceiveAd reports it loaded; a failed load
     * counts as not displayed. Both adHidden and adNotDisplayed open login, so either outcome ends
     * the chain.
     */
    public void loadStartAppAd() {
        final AdDisplayListener displayListener = new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                openLoginScreen();
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                openLoginScreen();
            }
        };
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onReceiveAd");
                // Passing displayListener means that hiding the ad, or failing to display it, ends
                // the chain at login.
                startAppAd.showAd(displayListener);
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onFailedToReceiveAd");
                // Calling the display listener directly reuses its not-displayed exit, so a load
                // failure and a display failure both end the same way.
                displayListener.adNotDisplayed(ad);
            }
        });
    }


    /**
     * finish removes the splash from the back stack, so pressing back on the login screen does not
     * return here. Each call starts a new LogRegActivity.
     */
    private void openLoginScreen() {
        startActivity(new Intent(this, LogRegActivity.class));
        finish();
    }
}
