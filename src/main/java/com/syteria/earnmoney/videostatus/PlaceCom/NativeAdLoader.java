/*
 * Fills a caller-supplied ViewGroup with one ad by trying three ad networks in turn. Constructing
 * the class starts a Facebook native ad request. A Facebook error passes the same context and
 * container to loadAdMobBanner, and an AdMob load failure passes them on to loadStartAppNativeAd.
 * Each step starts from the previous network's callback, so the container must still be on screen
 * when a late reply arrives. The AdMob and StartApp steps clear the container before adding their
 * view, while the Facebook path only appends.
 */
package com.syteria.earnmoney.videostatus.PlaceCom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class NativeAdLoader {
    /**
     * The instance holds no state; its only work is the request started here, and every result
     * arrives later through the listener callbacks.
     */
    public NativeAdLoader(final Activity context, final ViewGroup viewGroup){
        try {
            final NativeAd nativeAd = new NativeAd(context, AdConfig.facebookNativeId);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Facebook failed, fall back to AdMob
                    loadAdMobBanner(context,viewGroup);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // nativeAd is captured from the enclosing scope, which is why it is declared
                    // final, and is rendered into the SDK's fixed 300-height template.
                    View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
                    Log.e("Native Ad","Loaded");
                    // Appended without removeAllViews, so any views the caller already placed in
                    // the container stay beside the ad.
                    viewGroup.addView(adView);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            nativeAd.loadAd();
        }catch (Exception ignore){

        }
    }


    /**
     * Requests a single StartApp native ad and, when one arrives, shows it in a custom layout
     * inside container; on failure the chain ends and the container keeps whatever it held, such
     * as the view from the failed AdMob attempt.
     */
    public static void loadStartAppNativeAd(final Context context, final ViewGroup container){
        final StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);
        AdEventListener adEventListener = new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                ArrayList<NativeAdDetails> nativeAds = startAppNativeAd.getNativeAds(); // get NativeAds list
                NativeAdDetails nativeAd = null;
                // An empty list leaves nativeAd null, so nothing is inflated and the container is
                // left as it was.
                if (nativeAds.size() > 0) {
                    nativeAd = nativeAds.get(0);
                }
                if (nativeAd != null) {
                    // Inflated without a parent, so the root's layout params from the XML are not
                    // applied until addView gives it the container's defaults.
                    View tmpView= LayoutInflater.from(context).inflate(R.layout.sp_native_ad_layout,null);
                    ImageView img_free_app = tmpView.findViewById(R.id.imgFreeApp);
                    TextView txt_title = tmpView.findViewById(R.id.txtFreeApp);
                    TextView txt_desc = tmpView.findViewById(R.id.txtDesc);
                    Button buttonCtA = tmpView.findViewById(R.id.native_ad_call_to_action);
                    RatingBar ratingBar = tmpView.findViewById(R.id.ratingBar);


                    img_free_app.setImageBitmap(nativeAd.getImageBitmap());
                    txt_title.setText(nativeAd.getTitle());
                    txt_desc.setText(nativeAd.getDescription());
                    ratingBar.setRating(nativeAd.getRating());

                    // Clearing first removes whatever was there, for example the AdMob view left
                    // by a failed banner request, so only this ad remains.
                    container.removeAllViews();
                    container.addView(tmpView);
                    // Registration happens after the layout is attached, and it registers the
                    // container itself rather than tmpView.
                    nativeAd.registerViewForInteraction(container);
                }
            }

            // The last fallback: nothing further is tried and no view is added.
            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {

            }
        };
        // setAdsNumber(1) matches the single ad read from index 0 above; auto bitmap download lets
        // onReceiveAd read getImageBitmap directly.
        startAppNativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(1)
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(2), adEventListener);
    }
    /**
     * Shows a medium-rectangle AdMob banner in container and moves on to StartApp if the banner
     * fails to load.
     */
    public static void loadAdMobBanner(final Context context, final ViewGroup container) {
        final AdView adView = new AdView(context);
        adView.setAdUnitId(AdConfig.admobNativeId);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        // The banner is attached before its request starts, so it holds its place in the container
        // while loading.
        container.removeAllViews();
        container.addView(adView);
        // The request is built with AdConfig.testDeviceId registered as a test device.
        adView.loadAd(new AdRequest.Builder().addTestDevice(AdConfig.testDeviceId).build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }


            @Override
            public void onAdFailedToLoad(int errorCode) {
                // AdMob failed, fall back to StartApp
                loadStartAppNativeAd(context,container);
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
        });
    }
}
