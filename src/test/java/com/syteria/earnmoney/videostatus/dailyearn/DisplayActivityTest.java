package com.syteria.earnmoney.videostatus.dailyearn;

import static org.junit.Assert.assertEquals;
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

import org.junit.Before;
import org.junit.Test;

import java.io.File;

public class DisplayActivityTest extends AppTest {

    @Before
    public void chooseAVideo() {
        AdConfig.mediaFolderPath = "http://127.0.0.1:9/Webservice/Home/clip1.mp4";
        AdConfig.mediaFileExtension = "http://127.0.0.1:9/Webservice/Home/clip1.png";
        AdConfig.mediaFileName = "clip1";
    }

    @Test
    public void watchingTillTheCountdownEndsEarns20Coins() {
        prefs.putInt2("reward_coins", 100);
        DisplayActivity screen = open(DisplayActivity.class);
        assertEquals(AdConfig.mediaFolderPath, shadowOf((android.widget.VideoView) screen.findViewById(R.id.Display)).getVideoPath());
        pass(5000 + 14000);
        assertEquals(100, coins());
        pass(1500);
        assertEquals(120, coins());
    }

    @Test
    public void saveEnqueuesTheDownloadIntoFullscreenVideoAndPaysNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DisplayActivity screen = open(DisplayActivity.class);
        tap(screen, R.id.Save);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(AdConfig.mediaFolderPath, shadowOf(request).getUri().toString());
        String destination = shadowOf(request).getDestination().getPath();
        assertTrue(destination, destination.startsWith(new File(Environment.getExternalStorageDirectory(), "Fullscreen Video/clip1").getPath()));
        assertEquals(0, coins());

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        idle();
        assertEquals(0, coins());
    }
}
