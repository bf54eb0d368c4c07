/*
 * Checks three simple screens. The help screen shows the number kept under mobile_name, and the
 * policy screen's WebView loads the policy address. Each of the Skim hub's three buttons starts
 * its own activity.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.syteria.earnmoney.videostatus.AppTest;
import com.syteria.earnmoney.videostatus.Download;
import com.syteria.earnmoney.videostatus.PolicyActivity;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;

import org.junit.Test;

public class SmallScreensTest extends AppTest {

    @Test
    public void helpShowsTheStoredPhoneNumber() {
        prefs.putString("mobile_name", "9876543210");
        assertEquals("9876543210", ((TextView) open(HelpAndSupport.class).findViewById(R.id.number)).getText().toString());
    }

    @Test
    public void policyLoadsThePolicyPage() {
        WebView page = open(PolicyActivity.class).findViewById(R.id.prweb);
        // Robolectric's shadow WebView records the last URL given to it, so no page is fetched.
        assertEquals("https://privacy-policy.example/", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theHubOpensTabsWatchVideoAndDownloads() {
        // Each tap is checked straight after it, pairing one button with the activity it starts.
        Skim hub = open(Skim.class);
        tap(hub, R.id.NewVideo);
        assertEquals(NewVideoStatus.class.getName(), nextStartedClass());
        tap(hub, R.id.WatchVideo);
        assertEquals(VideoWatch.class.getName(), nextStartedClass());
        tap(hub, R.id.downloadVideo);
        assertEquals(Download.class.getName(), nextStartedClass());
    }
}
