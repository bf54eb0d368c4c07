// Stand-in for the Facebook Audience Network SDK, which is not served here: it never fills an ad.
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceHash) {
    }

    public static void setIsChildDirected(boolean childDirected) {
    }
}
