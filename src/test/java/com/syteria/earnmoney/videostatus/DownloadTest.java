/*
 * Tests the Download screen, which lists video files from the "Fullscreen Video" folder in
 * external storage. The tests cover listing and playing, asking for storage permission, the size
 * and extension filter of AdConfig.collectVideos, the empty state, sharing, and deletion after
 * confirmation. Each test writes zero-filled files of a chosen size into the folder before opening
 * the screen. Tests whose counts depend on a fresh list clear the static AdConfig.videoPaths
 * first.
 */
package com.syteria.earnmoney.videostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.VideoView;

import com.syteria.earnmoney.videostatus.PlaceCom.AdConfig;
import com.syteria.earnmoney.videostatus.dailyearn.CreationFullPlayActivity;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class DownloadTest extends AppTest {
    private File folder;

    @Before
    public void saveSomeFiles() throws IOException {
        // The folder is created under the shadowed external storage directory.
        folder = new File(Environment.getExternalStorageDirectory(), "Fullscreen Video");
        folder.mkdirs();
        // Granted by default so the screen can read the folder; the permission test denies it
        // again.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private File file(String name, int size) throws IOException {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is all zero bytes because only the size and the name matter to the
            // filter.
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void listsTheSavedVideosAndPlaysOne() throws Exception {
        File video = file("clip1.mp4", 2048);
        Download screen = open(Download.class);
        // Rows are counted by their R.id.imgcon views under the grid.
        List<View> rows = views(screen.findViewById(R.id.photosGridView), R.id.imgcon);
        assertEquals(1, rows.size());
        assertEquals(View.GONE, screen.findViewById(R.id.novideoimage).getVisibility());
        rows.get(0).performClick();
        Intent play = nextStarted();
        assertEquals(CreationFullPlayActivity.class.getName(), play.getComponent().getClassName());
        // The screen hands the path over through the static field rather than through the intent.
        assertEquals(video.getPath(), AdConfig.savedVideoPath);
        // The player activity sets a bare VideoView as its content, so it is the first child of
        // android.R.id.content.
        VideoView player = (VideoView) ((android.view.ViewGroup) follow(play).findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(video.getPath(), shadowOf(player).getVideoPath());
    }

    @Test
    public void grantingTheAskedPermissionListsTheVideos() throws Exception {
        // Denied before opening, so the screen shows its empty state and asks for the permission.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AdConfig.videoPaths.clear();
        file("clip1.mp4", 2048);
        Download screen = open(Download.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.novideoimage).getVisibility());
        // Takes the permissions the screen actually asked for, grants them, and delivers the
        // result as if the person had allowed them.
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        screen.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, screen.findViewById(R.id.novideoimage).getVisibility());
        assertEquals(1, views(screen.findViewById(R.id.photosGridView), R.id.imgcon).size());
    }

    @Test
    public void onlyMp4FilesOverOneKilobyteAreListed() throws Exception {
        AdConfig.videoPaths.clear();
        // These sizes probe the boundary: 1025 bytes is listed and 1024 is not, so the limit is
        // strictly more than 1024 bytes. The large .txt file shows the extension is checked as
        // well.
        file("big.mp4", 1025);
        file("exactly.mp4", 1024);
        file("small.mp4", 10);
        file("notes.txt", 4096);
        AdConfig.collectVideos(folder);
        assertEquals(1, AdConfig.videoPaths.size());
        assertTrue(AdConfig.videoPaths.get(0).endsWith("big.mp4"));
        AdConfig.videoPaths.clear();
        // A folder that does not exist leaves the list empty without throwing.
        AdConfig.collectVideos(new File(folder, "missing"));
        assertTrue(AdConfig.videoPaths.isEmpty());
    }

    @Test
    public void withNoVideosItShowsTheNoVideoImage() {
        Download screen = open(Download.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.novideoimage).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.photosGridView).getVisibility());
    }

    @Test
    public void sharesAVideoThroughAChooserCarryingTheFile() throws Exception {
        File video = file("clip1.mp4", 2048);
        Download screen = open(Download.class);
        tap(screen, R.id.imgShare);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser's EXTRA_INTENT, and its EXTRA_STREAM carries
        // the file URI.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(video), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deletesAVideoOnlyOnceConfirmed() throws Exception {
        File video = file("clip1.mp4", 2048);
        Download screen = open(Download.class);
        tap(screen, R.id.imgDelete);
        AlertDialog confirm = (AlertDialog) dialog();
        // The negative button closes the dialog and keeps the file.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(video.exists());

        tap(screen, R.id.imgDelete);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted list update so the removed row is gone before the check.
        idle();
        assertFalse(video.exists());
        assertTrue(views(screen.findViewById(R.id.photosGridView), R.id.imgcon).isEmpty());
    }
}
