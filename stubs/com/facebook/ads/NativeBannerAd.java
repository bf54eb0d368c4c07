// Stand-in for the Facebook Audience Network SDK, which is not served here: it never fills an ad.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends UnfilledAd {

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }
}
