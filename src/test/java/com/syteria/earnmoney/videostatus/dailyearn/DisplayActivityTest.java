/*
 * Exercises the video display screen with a clip chosen through AdConfig's static fields before
 * each test. It checks that the VideoView plays the selected URL, and that staying through the
 * countdown adds 20 coins while backing out early adds none. It also checks that a destroyed
 * screen no longer reacts to download-complete broadcasts. Save must queue a DownloadManager
 * request that ends with one file in the Fullscreen Video folder and no coins paid.
 */
package com.syteria.earnmoney.videostatus.dailyearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.syteria.earnmoney.videostatus.AppTest;
import com.syteria.earnmoney.videostatus.PlaceCom.AdConfig;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;

import contentserver.ContentServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class DisplayActivityTest extends AppTest {

    @Before
    public void chooseAVideo() {
        // These AdConfig fields are static and shared across tests, so each test sets them afresh
        // here; the save test then overrides the URL with its local server's address.
        AdConfig.selectedVideoUrl = "http://127.0.0.1:9/Webservice/Home/clip1.mp4";
        AdConfig.selectedVideoImage = "http://127.0.0.1:9/Webservice/Home/clip1.png";
        AdConfig.selectedVideoTitle = "clip1";
    }

    @Test
    public void watchingTillTheCountdownEndsEarns20Coins() {
        prefs.putInt("reward_coins", 100);
        DisplayActivity screen = open(DisplayActivity.class);
        assertEquals(AdConfig.selectedVideoUrl, shadowOf((android.widget.VideoView) screen.findViewById(R.id.Display)).getVideoPath());
        // After 5000 + 14000 ms the total is still 100, and another 1500 ms brings it to 120, so
        // the reward lands between 19 and 20.5 seconds after opening.
        pass(5000 + 14000);
        assertEquals(100, coins());
        pass(1500);
        assertEquals(120, coins());
    }

    @Test
    public void leavingBeforeTheCountdownEarnsNothing() {
        DisplayActivity screen = open(DisplayActivity.class);
        pass(1000);
        screen.onBackPressed();
        pass(25000);
        assertEquals(0, coins());
    }

    @Test
    public void aClosedScreenNoLongerHearsOfDownloads() {
        Robolectric.buildActivity(DisplayActivity.class).setup().destroy();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveDownloadsIntoFullscreenVideoAndPaysNothing() throws Exception {
        ContentServer server = startContent(new File("stubs/content"));
        AdConfig.selectedVideoUrl = server.url("/Webservice/Home/clip1.mp4");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DisplayActivity screen = open(DisplayActivity.class);
        tap(screen, R.id.Save);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(AdConfig.selectedVideoUrl, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("Download Complete"));
        // The folder must hold exactly one file whose name starts with the clip title and whose
        // size is 2048 bytes, so a partial or repeated download fails here.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Fullscreen Video").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("clip1") && saved[0].length() == 2048);
        assertEquals(0, coins());
        server.stop();
    }
}
