/*
 * Preloads interstitials from three networks when constructed and, on each showAd call, shows the
 * first ready one before starting a target activity. Facebook and AdMob each have a primary and a
 * fallback interstitial with the same placement IDs, and one StartApp ad sits in a static field
 * shared by all instances. showAd stores the context, intent and flags in fields that the close
 * callbacks read later, so the activity launched after an ad closes comes from the latest showAd
 * call. Every Facebook and AdMob close callback reloads its own ad before launching.
 */
package com.syteria.earnmoney.videostatus.PlaceCom;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class InterstitialAdManager {

    /**
     * Static, so constructing another manager replaces the StartApp ad for every instance.
     */
    private static StartAppAd startAppAd;

    Context context;

    /**
     * launchHandled is reset to false by showAd; each close callback starts targetIntent only
     * while it is false.
     */
    boolean showAds, showFullscreen, launchHandled;

    com.google.android.gms.ads.InterstitialAd admobInterstitial;
    InterstitialAd facebookInterstitial;

    com.google.android.gms.ads.InterstitialAd admobFallbackInterstitial;
    InterstitialAd facebookFallbackInterstitial;

    /**
     * Set by showAd and read by the close callbacks once the ad is dismissed; it is null until the
     * first showAd call.
     */
    Intent targetIntent;

    com.google.android.gms.ads.AdRequest adRequest;
    ConnectionChecker connectionChecker;

    public InterstitialAdManager(final Context context) {
        this.context = context;
        // Marks Facebook ad requests as child-directed, set before any Facebook interstitial here
        // is created.
        AdSettings.setIsChildDirected(true);
        // One AdRequest is built once and reused for every load and reload of both AdMob
        // interstitials.
        adRequest = new com.google.android.gms.ads.AdRequest.Builder().addTestDevice(AdConfig.testDeviceId).build();
        // loadInterstitialAds reads the context and adRequest fields, so it must run after both
        // are assigned.
        loadInterstitialAds();
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        admobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
        admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Reloading on close gets the next ad ready before the target activity starts.
                admobInterstitial.loadAd(adRequest);
                // Qualified with InterstitialAdManager.this because the bare name would resolve to
                // the constructor parameter; this way the launch uses the context stored by the
                // latest showAd.
                if (!launchHandled)
                    InterstitialAdManager.this.context.startActivity(targetIntent);
            }
        });
        admobInterstitial.loadAd(adRequest);

        facebookInterstitial  = new InterstitialAd(context, AdConfig.facebookInterstitialId);
        facebookInterstitial .setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                facebookInterstitial.loadAd();
                if (!launchHandled)
                    InterstitialAdManager.this.context.startActivity(targetIntent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Fb", "error" + adError);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("Fb", "loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        facebookInterstitial.loadAd();

        // The StartApp ad is only loaded here; its callbacks just log, and readiness is checked
        // later with isReady.
        startAppAd = new StartAppAd(context);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onFailedToReceiveAd");
            }
        });
    }

    // Shows the first loaded interstitial (Facebook, AdMob, then StartApp); the target activity is started when it closes, or right away if none is shown.
    public void showAd(Context context, Intent targetIntent, boolean showAds, boolean showFullscreen) {
        // Fields are overwritten on every call, so a close callback still pending from an earlier
        // ad would use these new values.
        this.context = context;this.targetIntent = targetIntent; this.showAds = showAds;
        this.showFullscreen = showFullscreen; launchHandled = false;
        connectionChecker = new ConnectionChecker(context);
        try {
            // Without a connection no ad is tried and the activity starts directly.
            if (connectionChecker.isConnected())
            {
                if (showAds == true && showFullscreen == true)
                {
                    // Preference: primary then fallback Facebook, primary then fallback AdMob,
                    // then StartApp, else launch at once. For example, if only the AdMob fallback
                    // has loaded, the first three checks fail, admobFallbackInterstitial.show()
                    // runs, and the launch comes later from its onAdClosed.
                    if (facebookInterstitial != null && facebookInterstitial.isAdLoaded())
                        facebookInterstitial.show();
                    else if (facebookFallbackInterstitial != null && facebookFallbackInterstitial.isAdLoaded())
                        facebookFallbackInterstitial.show();
                    else if (admobInterstitial != null && admobInterstitial.isLoaded())
                        admobInterstitial.show();
                    else if (admobFallbackInterstitial != null && admobFallbackInterstitial.isLoaded())
                        admobFallbackInterstitial.show();
                    else if (startAppAd.isReady())
                        showStartAppAd();
                    else
                        context.startActivity(targetIntent);
                }
                else if (showAds == true && showFullscreen == false)
                {
                    // Same order as the full-screen branch; showFullscreen does not change which
                    // ad is shown.
                    if (facebookInterstitial != null && facebookInterstitial.isAdLoaded())
                        facebookInterstitial.show();
                    else if (facebookFallbackInterstitial != null && facebookFallbackInterstitial.isAdLoaded())
                        facebookFallbackInterstitial.show();
                    else if (admobInterstitial.isLoaded())
                        admobInterstitial.show();
                    else if (admobFallbackInterstitial.isLoaded())
                        admobFallbackInterstitial.show();
                    else if (startAppAd.isReady())
                        showStartAppAd();
                    else
                        context.startActivity(targetIntent);
                }
                else
                {
                    // With ads off the activity starts at once, whatever showFullscreen says.
                    context.startActivity(targetIntent);
                }
            }
            else
            {
                context.startActivity(targetIntent);
            }
        } catch (Exception e)
        {
            // Any exception while checking or showing falls back to starting the activity
            // directly.
            context.startActivity(targetIntent);
        }
    }

    /**
     * Builds the fallback pair with the same placement IDs as the primary pair, giving showAd a
     * second ad per network to try.
     */
    void loadInterstitialAds(){
        admobFallbackInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        admobFallbackInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
        admobFallbackInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                admobFallbackInterstitial.loadAd(adRequest);
                // Here context is the field, since this method has no parameter of that name, so
                // the launch uses the latest showAd context.
                if (!launchHandled)
                    context.startActivity(targetIntent);
            }
        });
        admobFallbackInterstitial.loadAd(adRequest);

        facebookFallbackInterstitial = new InterstitialAd(context, AdConfig.facebookInterstitialId);
        facebookFallbackInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                facebookFallbackInterstitial.loadAd();
                if (!launchHandled)
                    context.startActivity(targetIntent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Fb", "error" + adError);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("Fb", "loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        facebookFallbackInterstitial.loadAd();
    }

    /**
     * The activity is started only from adHidden; adNotDisplayed just logs, so nothing launches if
     * the StartApp ad never appears.
     */
    private void showStartAppAd() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adHidden");
                if (!launchHandled)
                    context.startActivity(targetIntent);
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adDisplayed");
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adClicked");
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adNotDisplayed");
            }
        });
    }
}
