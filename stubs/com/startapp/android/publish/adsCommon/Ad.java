// Stand-in for the StartApp SDK, which is not served here: it never fills an ad.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
