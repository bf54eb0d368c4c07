package com.syteria.earnmoney.videostatus;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

/**
 * The host's media scanner: Robolectric's records the paths but never answers, so this one reports
 * each file scanned, as the system does, and the app's share goes on.
 */
@Implements(MediaScannerConnection.class)
public class MediaScannerHost {

    /**
     * Stands in for MediaScannerConnection.scanFile when tests run under Robolectric.
     */
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   final MediaScannerConnection.OnScanCompletedListener callback) {
        // One callback per path, in the given order. An empty array or a null callback posts
        // nothing.
        for (final String path : paths) {
            if (callback != null) {
                // The callback is posted to the main looper rather than called inline, so it
                // arrives only once the test lets that looper run.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Reports a file URI built from the path.
                        callback.onScanCompleted(path, Uri.fromFile(new File(path)));
                    }
                });
            }
        }
    }
}
