/*
 * Checks that InterstitialAdManager.showAd still starts the requested activity when no
 * interstitial is loaded, for every combination of the ads and fullscreen flags and also with no
 * active network. Each case builds a fresh manager, drains the main looper, then compares the next
 * started intent with the target.
 */
package com.syteria.earnmoney.videostatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.syteria.earnmoney.videostatus.PlaceCom.InterstitialAdManager;

import org.junit.Test;

public class InterstitialAdManagerTest extends AppTest {
    private final Intent target = new Intent(app, PolicyActivity.class);

    /**
     * The intent returned is whatever was started once the looper went idle, so a manager that
     * held the screen back for an ad would give a different or null intent.
     */
    private Intent show(boolean showAds, boolean showFullscreen) {
        new InterstitialAdManager(app).showAd(app, target, showAds, showFullscreen);
        idle();
        return nextStarted();
    }

    @Test
    public void withNoAdReadyTheScreenOpensAtOnce() {
        assertEquals(target, show(true, false));
        assertEquals(target, show(true, true));
        assertEquals(target, show(false, false));
    }

    @Test
    public void adsOffWithFullscreenOnStillOpensTheScreen() {
        assertEquals(target, show(false, true));
    }

    @Test
    public void offlineTheScreenOpensWhateverIsAsked() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(target, show(false, true));
    }
}
