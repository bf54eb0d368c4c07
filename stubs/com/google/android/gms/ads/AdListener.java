// Stand-in for Google Mobile Ads, which is not served here: it never fills an ad.
// a(): closed, onAdFailedToLoad(code): failed, b(): left the app, c(): loaded, d(): opened.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
