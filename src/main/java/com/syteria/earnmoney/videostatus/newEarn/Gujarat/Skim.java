/*
 * Serves as a menu screen. It starts the StartApp and Facebook SDKs, loads a banner and a native
 * ad, and wires three buttons that each open another screen through InterstitialAdManager.showAd.
 * Each click passes the target Intent to the manager, animates the tapped button and requests the
 * custom enter and exit animations.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.syteria.earnmoney.videostatus.Download;
import com.syteria.earnmoney.videostatus.PlaceCom.AdBannerLoader;
import com.syteria.earnmoney.videostatus.PlaceCom.AdConfig;
import com.syteria.earnmoney.videostatus.PlaceCom.ConnectionChecker;
import com.syteria.earnmoney.videostatus.PlaceCom.InterstitialAdManager;
import com.syteria.earnmoney.videostatus.PlaceCom.NativeAdLoader;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.syteria.earnmoney.videostatus.newEarn.ButtonAnimator;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Skim extends AppCompatActivity {
    /**
     * Shared by all three buttons and created in onCreate before the listeners that use it.
     */
    InterstitialAdManager navigator;
    ConnectionChecker connectionChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // StartApp is initialised before setContentView and before any ad on this screen is
        // requested.
        StartAppSDK.init(this, AdConfig.startAppId, true);
        setContentView(R.layout.activity_skim);

        navigator = new InterstitialAdManager(this);
        connectionChecker = new ConnectionChecker(this);

        // The Facebook SDK is initialised and the test device registered before the banner and
        // native loaders below request ads.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.facebookTestDeviceId);

        AdBannerLoader.loadBannerAd(this,(RelativeLayout) findViewById(R.id.BannerAdContainer));
        FrameLayout nativeAdContainer = (FrameLayout) findViewById(R.id.NativeContainar);
        new NativeAdLoader(this,nativeAdContainer);

        findViewById(R.id.NewVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The manager receives the target Intent and two flags; the bounce and transition
                // follow in the same click, right after the hand-off.
                navigator.showAd(Skim.this,new Intent(Skim.this,NewVideoStatus.class),true,false);
                ButtonAnimator.bounceView(view);
                overridePendingTransition(R.anim.animation_one,R.anim.animation_two);

            }
        });
        findViewById(R.id.WatchVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigator.showAd(Skim.this,new Intent(Skim.this,VideoWatch.class),true,false);
                ButtonAnimator.bounceView(view);
                overridePendingTransition(R.anim.animation_one,R.anim.animation_two);
            }
        });
        findViewById(R.id.downloadVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigator.showAd(Skim.this,new Intent(Skim.this,Download.class),true,false);
                ButtonAnimator.bounceView(view);
                overridePendingTransition(R.anim.animation_one,R.anim.animation_two);
            }
        });
    }


}
