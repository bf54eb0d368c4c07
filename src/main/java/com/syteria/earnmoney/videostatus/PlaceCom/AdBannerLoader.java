/*
 * Fills a caller-supplied ViewGroup with one ad view by chaining ad networks, where each network's
 * failure callback starts the next request. The container is changed only from callbacks: each
 * clears all its children and adds one view, so whatever was shown before stays until some network
 * answers. The native-banner chain ends in loadStartAppNativeAd, which inflates a small layout and
 * fills it from the first StartApp native ad. Ad unit IDs and the test device ID are read from
 * AdConfig's static fields when each request is built.
 */
package com.syteria.earnmoney.videostatus.PlaceCom;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

/**
 * Holds only static methods and no state, so each call builds fresh ad objects and listeners bound
 * to the given context and container.
 */
public class AdBannerLoader {
    // Facebook banner, falling back to an AdMob banner and then a StartApp banner.
    public static void loadBannerAd(final Context context, final ViewGroup container) {
        try {
            // BANNER_HEIGHT_50 asks for a 50dp-high banner; the view is attached only in
            // onAdLoaded, so a failed request never puts an empty slot into the layout.
            final AdView adView = new AdView(context, AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);
            adView.setAdListener( new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError)
                {
                    try {
                        // The AdMob fallback is created only after the Facebook request reports an
                        // error, with the same context so it can go into the same container.
                        final com.google.android.gms.ads.AdView admobAdView = new com.google.android.gms.ads.AdView(context);
                        admobAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                        admobAdView.setAdUnitId(AdConfig.admobBannerId);
                        // Registering AdConfig.testDeviceId makes that device receive test ads
                        // instead of live ones.
                        admobAdView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().addTestDevice(AdConfig.testDeviceId).build());
                        admobAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                try {
                                    // Clearing first leaves the AdMob view as the container's only
                                    // child, replacing any earlier ad.
                                    container.removeAllViews();
                                    container.addView(admobAdView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);
                                // Last step of this chain: a StartApp Banner is added with no
                                // listener of its own, so there is no further failure path after
                                // it.
                                Banner banner = new Banner(context);
                                container.removeAllViews();
                                container.addView(banner);
                                Log.e("AddError", "Admob load failed");
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        container.removeAllViews();
                        container.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onAdClicked(Ad ad) {
                }
                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            // loadAd returns at once; every container change happens later in the listener
            // callbacks above.
            adView.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Facebook native banner, falling back to an AdMob banner and then a StartApp native ad.
    public static void loadNativeBannerAd(final Context context, final ViewGroup container)
    {
        try {
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(context,AdConfig.facebookNativeBannerId);
            nativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }
                @Override
                public void onError(Ad ad, AdError adError)
                {
                    try {
                        final com.google.android.gms.ads.AdView admobAdView = new com.google.android.gms.ads.AdView(context);
                        // LARGE_BANNER is 320x100 dp, taller than the SMART_BANNER used by
                        // loadBannerAd.
                        admobAdView.setAdSize(com.google.android.gms.ads.AdSize.LARGE_BANNER);
                        admobAdView.setAdUnitId(AdConfig.admobNativeId);
                        admobAdView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().addTestDevice(AdConfig.testDeviceId).build());
                        admobAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                try {
                                    container.removeAllViews();
                                    container.addView(admobAdView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);
                                // Unlike loadBannerAd, this chain continues to StartApp native
                                // content rather than a StartApp Banner.
                                loadStartAppNativeAd(context, container);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        // render builds a ready-made view from the loaded ad with the SDK's
                        // 120-high template, so no app layout is needed on this path.
                        View nativeAdView = NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                        Log.e("Native Ad", "Loaded");
                        container.removeAllViews();
                        container.addView(nativeAdView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onAdClicked(Ad ad) {
                }
                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            nativeBannerAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public, so it can also be called directly; it replaces the container's views only when at
     * least one ad arrives and does nothing on failure.
     */
    public static void loadStartAppNativeAd(final Context context, final ViewGroup container) {
        final StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);
        AdEventListener adListerner = new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
                // Only the first ad is used; an empty list gives null and the container is left as
                // it was.
                NativeAdDetails nativeAd = (ads.size() > 0) ? ads.get(0) : null;
                if (nativeAd != null) {
                    // Inflated with a null parent, so the layout gets the container's default
                    // layout params only when it is added below.
                    View view = LayoutInflater.from(context).inflate(R.layout.sp_small_native_ad_layout, null);
                    ImageView imgFreeApp = (ImageView) view.findViewById(R.id.imgFreeApp);
                    TextView txtFreeApp = (TextView) view.findViewById(R.id.txtFreeApp);
                    TextView txtDesc = (TextView) view.findViewById(R.id.txtDesc);
                    imgFreeApp.setImageBitmap(nativeAd.getImageBitmap());
                    txtFreeApp.setText(nativeAd.getTitle());
                    txtDesc.setText(nativeAd.getDescription());
                    container.removeAllViews();
                    container.addView(view);
                    // Interaction is registered on the container rather than the inflated view, so
                    // taps anywhere in the container go to the ad.
                    nativeAd.registerViewForInteraction(container);
                }
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
            }
        };

        // One ad is requested with its bitmap downloaded automatically, so getImageBitmap has an
        // image ready when onReceiveAd runs.
        NativeAdPreferences nativeAdPreferences = new NativeAdPreferences()
                .setAdsNumber(1)
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(2);

        startAppNativeAd.loadAd(nativeAdPreferences, adListerner);
    }
}
