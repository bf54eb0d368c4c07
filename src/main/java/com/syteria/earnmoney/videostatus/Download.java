/*
 * Screen that lists video files collected from a folder on external storage. onCreate runs
 * setupPhotoList, which first checks storage permission. That check may clear and refill the
 * shared AdConfig.videoPaths list, and the method then shows either a placeholder image or a
 * RecyclerView backed by MediaAdapter over that same list. Banner and native ads are then loaded
 * into their containers. When runtime permission is granted later, onRequestPermissionsResult runs
 * setupPhotoList again, so the scan and the list are rebuilt.
 */
package com.syteria.earnmoney.videostatus;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.syteria.earnmoney.videostatus.PlaceCom.AdBannerLoader;
import com.syteria.earnmoney.videostatus.PlaceCom.AdConfig;

import java.io.File;

/**
 * Lists the videos found under the videoFolderName folder of external storage, with banner
 * and native ads below them.
 */
public class Download extends AppCompatActivity {

    private RecyclerView photosGrid;

    ImageView noVideoImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        setupPhotoList();
        AdBannerLoader.loadBannerAd(this, (RelativeLayout) findViewById(R.id.BannerAdContainer));
        AdBannerLoader.loadNativeBannerAd(this, (FrameLayout) findViewById(R.id.NativeContainar));

        findViewById(R.id.icBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setupPhotoList() {

        noVideoImage = (ImageView) findViewById(R.id.novideoimage);
        photosGrid = (RecyclerView) findViewById(R.id.photosGridView);

        // This must run before the size check below, because it may clear and refill
        // AdConfig.videoPaths, which that check reads.
        checkStoragePermission();

        // An empty list shows the placeholder image and hides the RecyclerView. A non-empty list
        // does the reverse.
        if (AdConfig.videoPaths.size() <= 0) {
            noVideoImage.setVisibility(View.VISIBLE);
            photosGrid.setVisibility(View.GONE);
        } else {
            noVideoImage.setVisibility(View.GONE);
            photosGrid.setVisibility(View.VISIBLE);

            for (int i = 0; i < AdConfig.videoPaths.size(); i++) {
                Log.e("item", AdConfig.videoPaths.get(i));
            }

            photosGrid.setLayoutManager(new LinearLayoutManager(this));
            // The adapter receives the AdConfig.videoPaths object itself, so deletions made in the
            // adapter also remove entries from this shared list.
            photosGrid.setAdapter(new MediaAdapter(this, AdConfig.videoPaths));
        }
    }

    /**
     * Below API 23, read access is granted at install time. From API 23 on it is requested at
     * runtime with request code 0; the list is first built from whatever videoPaths already held,
     * and built again once the request is granted.
     */
    private void checkStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            loadVideoFiles();
        } else {
            int hasReadPermission = Download.this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasReadPermission == PackageManager.PERMISSION_GRANTED) {
                loadVideoFiles();
            } else if (hasReadPermission != PackageManager.PERMISSION_GRANTED)
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        }
    }

    private void loadVideoFiles() {
        // Clearing first keeps a repeated scan, such as the one after a permission grant, from
        // adding the same paths twice.
        AdConfig.videoPaths.clear();
        // The folder is built as the external storage root plus "/" plus videoFolderName plus "/".
        File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AdConfig.videoFolderName + "/");
        AdConfig.collectVideos(directory);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because a single permission is requested. On denial the
        // list stays as first built.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            setupPhotoList();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
