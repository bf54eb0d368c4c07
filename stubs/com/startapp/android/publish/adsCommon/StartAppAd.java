// Stand-in for the StartApp SDK, which is not served here: it never fills an ad.
// A load reports its failure at once; showAd reports adNotDisplayed.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        listener.onFailedToReceiveAd(this);
    }

    public boolean showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(this);
        return false;
    }

    public boolean isReady() {
        return false;
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    /** Would show an ad on leaving the activity; there is none. */
    public static void onBackPressed(Activity activity) {
    }
}
