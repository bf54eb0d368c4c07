/*
 * Plays a selected video, lets the user save it, and pays a coin reward after a timed watch.
 * onCreate reads the video URL, title and preview image from static AdConfig fields, streams the
 * video, and five seconds later starts a 15-second countdown. Starting a download, finishing a
 * download and finishing the countdown each set rewardState and then show one interstitial, tried
 * in the order Facebook, AdMob, StartApp. When that ad closes, or StartApp cannot show one,
 * grantReward reads rewardState to decide whether to add 20 coins to the stored "reward_coins"
 * count. Downloads go through the system DownloadManager: a polling thread updates a progress
 * dialog's label, and a broadcast receiver dismisses the dialog.
 */
package com.syteria.earnmoney.videostatus.dailyearn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syteria.earnmoney.videostatus.PlaceCom.AdConfig;
import com.syteria.earnmoney.videostatus.PlaceCom.ConnectionChecker;
import com.syteria.earnmoney.videostatus.PreferenceHelper;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.sdsmdg.tastytoast.TastyToast;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.victor.loading.rotate.RotateLoading;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Handles clicks on the Save button itself, so the only case in onClick is R.id.Save.
 */
public class DisplayActivity extends AppCompatActivity implements View.OnClickListener {
    private UniversalVideoView videoView;
    private RotateLoading loadingView;
    Button saveButton;
    UniversalMediaController mediaController;
    String videoUrl;
    String videoTitle;
    CircleProgressBar countdownProgress;
    CountDownTimer countDownTimer;
    RelativeLayout relativeLayout;
    private KProgressHUD progressHud;
    InterstitialAd fbInterstitial;
    /**
     * Held by this instance only, so it goes with the activity that built it.
     */
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    Uri videoUri;
    File downloadedFile;
    DownloadManager downloadManager;
    /**
     * Runs on each ACTION_DOWNLOAD_COMPLETE broadcast. It dismisses the HUD shown by
     * downloadVideo, sets rewardState to 1 and shows an ad. Because the state is 1, closing that
     * ad adds no coins.
     */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The download id is read here but the receiver does not compare it with the id that
            // downloadVideo enqueued.
            intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            progressHud.dismiss();
            Activity activity = DisplayActivity.this;
            // Uses the timestamp taken when the activity object was built, which is also the one
            // in the saved file's name.
            String msg = timeStamp + " Download Complete";
            rewardState = 1;
            if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                fbInterstitial.show();
            } else if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                adMobInterstitial.show();
            } else {
                showStartAppAd();
            }
            TastyToast.makeText(activity, msg, TastyToast.LENGTH_SHORT, TastyToast.SUCCESS).show();

        }
    };
    /**
     * Formatted once, at field initialisation. Every download started by this instance therefore
     * shares the same name suffix and the same toast text.
     */
    @SuppressLint("SimpleDateFormat")
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    Boolean enabled=true;
    Boolean disabled=false;
    /**
     * Reward gate read by grantReward. It is 0 at start, 2 after a download is requested, 1 after
     * a download completes and 3 after the countdown ends or a reward is paid. Only 1 and 2 block
     * the coins.
     */
    int rewardState = 0;
    /**
     * Counts countdown callbacks for the progress ring. Nothing in this class resets it.
     */
    int tickCount = 0;
    ConnectionChecker connectionChecker;
    /**
     * Built during field initialisation with this activity as its context. showStartAppAd reuses
     * it for each load and show.
     */
    StartAppAd startAppAd = new StartAppAd(this);
    PreferenceHelper coinStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);
        connectionChecker = new ConnectionChecker(this);
        // Turns off StartApp's automatic interstitials and splash, so StartApp ads appear only
        // when showStartAppAd is called.
        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();
        coinStore = new PreferenceHelper(this);

        final ImageView frameImage = (ImageView) findViewById(R.id.Frame);
        // The preview frame stays visible until the player reports start or buffering. The
        // launcher icon stands in while the image loads or if it fails.
        Glide.with(this).asBitmap().load(AdConfig.selectedVideoImage)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)).into(frameImage);

        // The countdown starts 5 s after creation whether or not playback has begun, unless the
        // screen is already closing. Back press cancels it, and so does onDestroy.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run(){
                if (!isFinishing())
                    startCountdown();
            }
        }, 5000);
        frameImage.setVisibility(View.VISIBLE);

        relativeLayout = (RelativeLayout) findViewById(R.id.relative);
        mediaController = findViewById(R.id.media_controller);
        countdownProgress = (CircleProgressBar) findViewById(R.id.mPointProgreesbar);
        loadingView = (RotateLoading) findViewById(R.id.progressBar1);
        // The spinner runs until one of the player callbacks below hides it.
        loadingView.start();


        // configure the download progress dialog
        progressHud = KProgressHUD.create(this);
        // The HUD cannot be cancelled by the user. It is shown in downloadVideo and dismissed by
        // downloadReceiver.
        progressHud.setMaxProgress(100);
        progressHud.setCornerRadius(14.0f);
        progressHud.setCancellable(false);
        progressHud.setAnimationSpeed(2);
        progressHud.setAutoDismiss(true);
        progressHud.setDimAmount(0.5f);

        // These values come from static AdConfig fields, so whichever screen opens this activity
        // must fill them first. Uri.parse here gives the Uri that Save later downloads.
        videoUrl = AdConfig.selectedVideoUrl;
        videoTitle = AdConfig.selectedVideoTitle;
        videoUri = Uri.parse(videoUrl);
        saveButton = (Button) findViewById(R.id.Save);
        videoView = (UniversalVideoView) findViewById(R.id.Display);
        videoView.setMediaController(mediaController);
        mediaController.setTitle(videoTitle);
        mediaController.show();
        videoView.getBufferPercentage();
        videoView.isHardwareAccelerated();
        videoView.setAutoRotation(true);
//      set video path to display
        videoView.setVideoPath(videoUrl);
        videoView.start();

        videoView.setVideoViewCallback(new UniversalVideoView.VideoViewCallback() {
            @Override
            public void onPause(MediaPlayer mediaPlayer) {
            }

            @Override
            public void onScaleChange(boolean b) {
            }

            @Override
            public void onStart(MediaPlayer mediaPlayer) {
                // The start and the buffering start both start playback and hide the placeholder
                // frame and spinner. Which one fires first does not matter.
                mediaPlayer.start();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                loadingView.setVisibility(View.GONE);
                frameImage.setVisibility(View.GONE);
            }

            @Override
            public void onBufferingStart(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
                frameImage.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onBufferingEnd(MediaPlayer mediaPlayer) {
                loadingView.setVisibility(View.GONE);
            }
        });
        // Storage permission is checked each time Save is pressed, not once at start.
        saveButton.setOnClickListener(this);
        // The receiver is registered here and unregistered in onDestroy. It reacts to any
        // download completing, not only the id enqueued here.
        registerReceiver(downloadReceiver,new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    /**
     * Starts playback before calling super. With onResume's resume call, playback restarts after
     * the screen returns to the foreground.
     */
    @Override
    protected void onStart() {
        videoView.start();
        super.onStart();
    }
    @Override
    protected void onPause() {
        videoView.pause();
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A new Facebook interstitial is built and loaded on every resume while the network is up,
        // replacing the previous one. While offline, fbInterstitial keeps its earlier value, or
        // null, and the show chains fall through.
        if(connectionChecker.isConnected()){
            loadFbInterstitial();

        }
        videoView.resume();
    }

    //ON CLICK PERFORMS DOWNLOADING OF THE VIDEO
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Save:
                // With the permission granted, the download starts at once. Otherwise only the
                // system request is made and nothing is downloaded on this click.
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    downloadVideo(videoUri);
                } else {
                    requestPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, "Storage write permission is needed to save the Video.", 102);
                }
                break;
        }
    }

    /**
     * Only permissionType and requestCode reach the system request. alertMessage is not used in
     * this method.
     */
    protected void requestPermission(String permissionType, String alertMessage, int requestCode) {
        ActivityCompat.requestPermissions(DisplayActivity.this, new String[]{permissionType}, requestCode);
    }

    //DOWNLOADS THE VIDEO AND PAUSES PLAYBACK
    @SuppressLint("WrongConstant")
    private long downloadVideo(Uri uri) {
        // The state is set before the ad is shown, so closing this ad adds no coins.
        rewardState = 2;
        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
        } else if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        } else {
            showStartAppAd();
        }
        // The HUD is set to 90 of the maximum of 100 set in onCreate. The polling thread below
        // changes only its label text, not this value.
        progressHud.show();
        progressHud.setProgress(90);

        // The target folder is AdConfig.videoFolderName under the external storage root. It is
        // created, along with any missing parents, on first use.
        String rootDir = String.valueOf(Environment.getExternalStorageDirectory());
        File hereCreated = new File(rootDir + "/" + AdConfig.videoFolderName);
        if (!hereCreated.exists()) {
            hereCreated.mkdirs();
        }
        final String timeStampName =timeStamp;
        // Builds a File named only from the timestamp. It is what downloadedFile ends up holding.
        File createdDownload = new File(hereCreated, timeStampName + ".mp4");
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request myRequest = new DownloadManager.Request(uri);
        // Allows Wi-Fi or mobile data but not roaming. The destination name is the title, then the
        // timestamp, then ".mp4". For a title "Clip" that gives "Clip" plus the timestamp plus
        // ".mp4".
        myRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle(videoTitle).setDescription(videoTitle)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(new File(hereCreated, videoTitle+timeStampName+".mp4"))).allowScanningByMediaScanner();
        myRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .allowScanningByMediaScanner();
        // enqueue returns at once and the system carries out the transfer. The returned id is the
        // only link between this request and the polling thread.
        final long downloadId = downloadManager.enqueue(myRequest);
        // A background thread queries DownloadManager for this id on each pass. It posts the
        // percent to the UI thread, because the HUD may only be touched there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean downloading = true;
                // The loop runs one more pass after the status becomes successful or failed, so
                // the final percent is posted before the loop stops.
                while (downloading) {
                    DownloadManager.Query q = new DownloadManager.Query();
                    q.setFilterById(downloadId);
                    Cursor c = downloadManager.query(q);
                    // the download row is gone once the download is cancelled
                    if (!c.moveToFirst()) {
                        c.close();
                        break;
                    }
                    final int bytesDownloaded = c.getInt(c
                            .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int bytesTotal = c.getInt(c
                            .getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                        downloading = false;
                    }
                    // Divides by the COLUMN_TOTAL_SIZE_BYTES value; while the size is still
                    // unknown that column can hold -1 or 0, and the percent stays 0. Example:
                    // 3,000,000 of 6,000,000 bytes gives 50.
                    final int percent = bytesTotal > 0 ? (int) ((bytesDownloaded * 100L) / bytesTotal) : 0;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressHud.setLabel("DOWNLOADING: " + String.valueOf(percent) + "%");
                        }
                    });
                    c.close();
                }
            }
        }).start();
        // Playback is paused only if it is running, so the video does not compete with the ad and
        // the download.
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        // Stores the timestamp-only File built above, not the destination passed to the request.
        downloadedFile = createdDownload;
        return downloadId;
    }
    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver in onCreate. The countdown is also cancelled, so
        // onFinish cannot show an ad or a toast after the screen is gone.
        unregisterReceiver(downloadReceiver);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // The countdown is cancelled even when the press only rotates the screen back. In
        // landscape, back therefore stops the reward timer without leaving.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }

        // In landscape, the first back press switches to portrait. Only a press in portrait closes
        // the activity.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 1025 sets RESULT_OK and closes this screen.
        // Other codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1025) {
                setResult(RESULT_OK);
                finish();
            }
        }

    }
    private void startCountdown() {
        countdownProgress.setProgress(0);
        // Runs for 15,000 ms and ticks every 1,000 ms. This matches the 15 used as the divisor in
        // onTick.
        long startTime = 1000 * 15;
        countDownTimer = new CountDownTimer(startTime, 1000) {
            @Override
            public void onTick(long l) {
                Log.v("Log_tag", "Tick of Progress" + tickCount + l);
                tickCount++;
                // Integer division turns the tick count into a percent. For example, tick 1 gives
                // 6, tick 7 gives 46 and tick 15 gives 100.
                countdownProgress.setProgress(tickCount * 100 / (15));
            }

            @Override
            public void onFinish() {
                // onFinish always sets the ring to 100, whatever the last tick reached.
                tickCount++;
                countdownProgress.setProgress(100);
                Log.e("CoinWhi", "CoinAdded: ");
                Toast.makeText(DisplayActivity.this, "You get 20 coins.", Toast.LENGTH_SHORT).show();
                // Setting 3 lets grantReward pay when this ad closes. The toast above appears
                // before any coins are actually stored.
                rewardState = 3;
                if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                    fbInterstitial.show();
                } else if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                    adMobInterstitial.show();
                } else {
                    showStartAppAd();
                }
            }
        };
        countDownTimer.start();


    }

    /**
     * The listener is attached before loadAd, so a load error is always reported to it.
     */
    private void loadFbInterstitial(){
        // Instantiate an InterstitialAd object.
        fbInterstitial = new InterstitialAd(this, AdConfig.facebookInterstitialId);

        // Set listeners for the Interstitial Ad
        fbInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Closing a Facebook ad is one of the points where coins may be granted, depending
                // on rewardState.
                grantReward();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB","Add Error");
                Log.e("FB",""+adError.getErrorMessage());
                // A Facebook load error is the only place that creates the AdMob interstitial.
                // Until then adMobInterstitial stays null and the show chains skip it.
                loadAdMobInterstitial();}

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FB","Add Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        fbInterstitial.loadAd();
    }
    /**
     * Creates the AdMob ad, sets its unit id and requests it with the configured test device. Its
     * onAdClosed leads to grantReward just as the other networks' close events do.
     */
    public void loadAdMobInterstitial(){
        try{
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
        } catch (NullPointerException npe){
            npe.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
        // One request object is built and passed to both loadAd calls below.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdConfig.testDeviceId)
                .build();
        adMobInterstitial.loadAd(adRequest);
        // The listener is set after the first loadAd call. Callbacks from that first load that
        // arrive before this line do not reach it.
        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                grantReward();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("AM","Add Error"+i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("AM","Add Loaded");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        adMobInterstitial.loadAd(adRequest);
    }
    /**
     * Used when neither other interstitial is loaded. An ad is loaded on demand and shown as soon
     * as it arrives.
     */
    public void showStartAppAd(){
        final AdDisplayListener displayListener = new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                grantReward();
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                // Counting "not displayed" as finished means grantReward still runs when no
                // StartApp ad can be shown.
                grantReward();
            }
        };
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start","onReceiveAd");
                startAppAd.showAd(displayListener);
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start","onFailedToReceiveAd");
                // A failed load is routed to the same not-displayed path, so every load outcome
                // ends in grantReward.
                displayListener.adNotDisplayed(ad);
            }
        });
    }
    private void grantReward(){
        // No coins are paid while rewardState is 1 or 2. For any other value, such as 3 after the
        // countdown, the state is set to 3 and 20 is added to the stored count, for example 40
        // becomes 60. Each call that passes this check adds another 20.
        if(rewardState==1||rewardState==2){

        } else {
            rewardState = 3;
            coinStore.putInt("reward_coins",(coinStore.getInt("reward_coins",0)+20));
        }
    }
}
