/*
 * Replaces Robolectric's DownloadManager shadow for the tests. enqueue records the request through
 * the parent class, copies the URL's content to the destination on a new thread, and then posts
 * the completion broadcast to the main looper. query builds a fresh cursor from the recorded
 * requests. The ShadowRequest objects carry status and sizes between the copying thread and the
 * readers, and the broadcast reaches receivers when the test next runs the main looper.
 */
package com.syteria.earnmoney.videostatus;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The host's download manager: Robolectric's records each request but never downloads, so this one
 * also fetches the file to its destination and then announces the download complete, as the
 * system does. Until the size is known it reports -1, and its rows read as int as well as long, as
 * the system's do.
 */
@Implements(DownloadManager.class)
public class DownloadManagerHost extends ShadowDownloadManager {

    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        final long id = super.enqueue(request);
        final ShadowRequest download = Shadow.extract(request);
        // Readers polling before the copy ends see an unknown size rather than 0.
        download.setTotalSize(-1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The destination is read as a path, so it has to be a file URI.
                File target = new File(download.getDestination().getPath());
                try (InputStream in = new URL(download.getUri().toString()).openStream()) {
                    // REPLACE_EXISTING lets a second download to the same path overwrite the file
                    // instead of failing.
                    Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    download.setTotalSize(target.length());
                    download.setBytesSoFar(target.length());
                    download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
                } catch (Exception e) {
                    download.setStatus(DownloadManager.STATUS_FAILED);
                }
                // Posted to the main looper so receivers run on the main thread, as they do on a
                // device.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        RuntimeEnvironment.getApplication().sendBroadcast(
                                new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
                    }
                });
            }
        }).start();
        return id;
    }

    @Implementation
    @Override
    protected Cursor query(DownloadManager.Query query) {
        // Only these four columns exist, so asking for any other column gets index -1.
        String[] columns = {DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS,
                DownloadManager.COLUMN_TOTAL_SIZE_BYTES, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR};
        MatrixCursor rows = new MatrixCursor(columns);
        ShadowQuery wanted = Shadow.extract(query);
        // Only the requested ids are looked up. An unknown id has no request and is skipped, so
        // querying only unknown ids returns an empty cursor.
        for (long id : wanted.getIds()) {
            DownloadManager.Request request = getRequest(id);
            if (request != null) {
                ShadowRequest download = Shadow.extract(request);
                // The values are stored as boxed numbers, so MatrixCursor can read them with
                // getInt as well as getLong.
                rows.addRow(new Object[] {id, download.getStatus(), download.getTotalSize(), download.getBytesSoFar()});
            }
        }
        return rows;
    }
}
