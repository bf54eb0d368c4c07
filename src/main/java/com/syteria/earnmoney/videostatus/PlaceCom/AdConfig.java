/*
 * Holds app-wide mutable state as public static fields: ad unit and app IDs read by the ad
 * classes, details of the currently selected video, and a list of video file paths. collectVideos
 * appends to videoPaths without clearing it, so scanning the same folder twice adds each path
 * twice.
 */
package com.syteria.earnmoney.videostatus.PlaceCom;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;

public final class AdConfig {
    public static String selectedVideoUrl;
    public static String savedVideoPath;
    public static String selectedVideoTitle;
    public static String selectedVideoImage;

    public static String startAppId = "YOUR_STARTAPP_APP_ID";

    public static String admobBannerId = "";
    public static String admobInterstitialId = "";
    public static String admobNativeId = "";

    public static String facebookBannerId = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static String facebookInterstitialId = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String facebookNativeBannerId = "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID";
    public static String facebookNativeId = "YOUR_FB_NATIVE_PLACEMENT_ID";
    public static String facebookAppId = "YOUR_FB_APP_ID";

    public static String testDeviceId = "";
    public static String facebookTestDeviceId = "";
    public static String adUnitAlternateKey = "";

    public static File videoFolder = null;
    public static String videoFolderName = "Fullscreen Video";
    public static ArrayList<String> videoPaths = new ArrayList<String>();

    // Adds the .mp4 files of the folder that are larger than 1 KB to videoPaths, last file first.
    public static void collectVideos(File dir) {

        File listFile[] = dir.listFiles();

        if (listFile != null) {
            // Walking from the end only reverses whatever order listFiles returns; that order is
            // not guaranteed.
            for (int i = listFile.length - 1; i >= 0; i--) {
                String location = listFile[i].toString();
                File file = new File(location);
                Log.d(file.length() + "", file.length() + "");
                // Files of 1024 bytes or less are only logged and skipped; the .mp4 check matches
                // anywhere in the path string, not just its end.
                if (file.length() <= 1024L)
                    Log.i("Invalid Video", "Delete Video");
                else if (file.toString().contains(".mp4"))
                    videoPaths.add(location);
                System.out.println(location);
            }
        } else {
            System.out.println("Empty Folder");
        }
    }
}
