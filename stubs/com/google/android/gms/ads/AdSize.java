// Stand-in for Google Mobile Ads, which is not served here: it never fills an ad.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize c = new AdSize();
    public static final AdSize e = new AdSize();
    public static final AdSize g = new AdSize();

    private AdSize() {
    }
}
