// Stand-in for the StartApp SDK, which is not served here: it never fills an ad.
// The banner view stays empty.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {

    public Banner(Context context) {
        super(context);
    }
}
