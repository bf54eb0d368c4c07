// Stand-in for the Facebook Audience Network SDK, which is not served here: it never fills an ad.
// A rendered native banner is an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeBannerAdView {

    public static View render(Context context, NativeBannerAd ad, Type type) {
        return new FrameLayout(context);
    }

    public enum Type {
        HEIGHT_120
    }
}
