// Stand-in for the Facebook Audience Network SDK, which is not served here: it never fills an ad.
// A load reports no fill at once to the listener set at that moment, if any.
package com.facebook.ads;

class UnfilledAd implements Ad {
    AdListener listener;

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, AdError.NO_FILL);
        }
    }
}
