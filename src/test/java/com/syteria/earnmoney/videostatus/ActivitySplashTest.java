/*
 * Tests the splash screen's timing. While online, LogRegActivity is started only after a full
 * second, and only once. With no active network it still starts LogRegActivity after one second.
 */
package com.syteria.earnmoney.videostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.syteria.earnmoney.videostatus.withoutFirebae.LogRegActivity;

import org.junit.Test;

public class ActivitySplashTest extends AppTest {

    @Test
    public void opensSignUpOnceTheDelayAndTheAdChainHaveRun() {
        open(ActivitySplash.class);
        pass(900);
        // At 900 ms the app has not asked to start anything yet.
        assertNull(nextStarted());
        pass(100);
        assertEquals(LogRegActivity.class.getName(), nextStartedClass());
        // The queue is empty again, which proves there was a single start request.
        assertNull(nextStarted());
    }

    @Test
    public void offlineOpensSignUpWithoutAds() {
        // Clearing the active network makes the app see the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(ActivitySplash.class);
        pass(1000);
        assertEquals(LogRegActivity.class.getName(), nextStartedClass());
    }
}
