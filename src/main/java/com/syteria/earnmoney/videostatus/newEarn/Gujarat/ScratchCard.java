/*
 * Runs a scratch-card reward screen. On creation it picks a random coin amount for the card. If
 * the last claim stored under "scratch_time" is under 120 minutes old, it covers the screen with
 * an uncancellable countdown dialog. Scratching reveals the transfer button. When online, tapping
 * it shows the first loaded interstitial among Facebook, AdMob and StartApp, and the ad callbacks
 * then call grantReward. When offline, the reward is credited at once. Crediting adds rewardAmount
 * to the "reward_coins" preference and stamps the claim time, and the rewardClaimed flag blocks a
 * second claim within the same screen instance.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cooltechworks.views.ScratchTextView;
import com.syteria.earnmoney.videostatus.PlaceCom.AdBannerLoader;
import com.syteria.earnmoney.videostatus.PlaceCom.AdConfig;
import com.syteria.earnmoney.videostatus.PlaceCom.ConnectionChecker;
import com.syteria.earnmoney.videostatus.PreferenceHelper;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.syteria.earnmoney.videostatus.newEarn.EarnActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class ScratchCard extends EarnActivity {


    /**
     * The card view whose hidden text shows the reward amount; its reveal listener is what shows
     * transferButton.
     */
    ScratchTextView scratchView;
    ImageView backButton,transferButton;
    /**
     * rewardAmount is fixed once per screen by generateReward. totalCoins is only a working copy;
     * the stored "reward_coins" value is the balance that counts.
     */
    int totalCoins = 0, rewardAmount;
    /**
     * Both bounds are inclusive. maxReward must be at least minReward, or Random.nextInt gets a
     * non-positive bound and throws.
     */
    int maxReward = 100, minReward = 50;
    /**
     * Per-instance flag, false again on every new screen; across visits only the stored
     * "scratch_time" value holds claims back.
     */
    Boolean rewardClaimed = false;
    PreferenceHelper prefsHelper;


    /**
     * Created only by loadAdMobInterstitial after the Facebook interstitial reports an error, so
     * it stays null until then; the transfer handler checks for null.
     */
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Built during field initialisation with this activity as its context.
     */
    StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Replaced with a fresh instance on every onResume while connected.
     */
    InterstitialAd facebookInterstitial;

    /**
     * Dialog views, looked up again each time showWaitDialog builds a new dialog.
     */
    Dialog dialog;
    TextView dialogWaitMessage;
    LinearLayout dialogButton;
    ImageView dialogImage;
    ConnectionChecker connectionChecker;
    TextView dialogTitle;
    TextView timerText;
    /**
     * Set by isWaitRunning before the wait dialog starts its countdown, so that call must come
     * first.
     */
    long remainingMillis;
    /** The running wait countdown, cancelled when the screen is destroyed. */
    CountDownTimer countdown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scratch_card);

        prefsHelper = new PreferenceHelper(this);
        connectionChecker = new ConnectionChecker(this);
        AdBannerLoader.loadBannerAd(this,(RelativeLayout) findViewById(R.id.BannerAdContainer));
        AdBannerLoader.loadNativeBannerAd(this,(RelativeLayout) findViewById(R.id.NativeBannerAdContainer));

        // The check also sets remainingMillis, which showWaitDialog hands to the countdown. The
        // setup below still runs behind the dialog.
        if (isWaitRunning("scratch_time")) {
            showWaitDialog();
        }

        scratchView = (ScratchTextView) findViewById(R.id.scratch_card);
        backButton = (ImageView) findViewById(R.id.back);
        transferButton = (ImageView) findViewById(R.id.trasfer_coins);
        // Must follow the scratchView lookup, since generateReward writes the amount into that
        // view.
        generateReward();
        scratchView.setRevealListener(new ScratchTextView.IRevealListener() {

            @Override
            public void onRevealed(ScratchTextView scratchTextView) {
                // Revealing the card is what makes the claim button visible.
                transferButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRevealPercentChangedListener(ScratchTextView scratchTextView, float percent) {
            }
        });

        transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Online, crediting is deferred to grantReward in the ad callbacks. The order of
                // preference is Facebook, then AdMob, which exists only after a Facebook error,
                // then StartApp, which loads on demand.
                if (connectionChecker.isConnected()) {
                    if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                        facebookInterstitial.show();
                    } else if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                        adMobInterstitial.show();
                    } else {
                        showStartAppAd();
                    }
                } else {
                    // Offline path records the claim time, marks it claimed and, like grantReward,
                    // writes the new total to "reward_coins".
                    if (rewardClaimed) {
                        Toast.makeText(ScratchCard.this, "You are already got the gift ", Toast.LENGTH_SHORT).show();
                    } else {
                        storage.putLong("scratch_time", currentTime());
                        rewardClaimed = true;
                        totalCoins = Integer.parseInt(String.valueOf(prefsHelper.getInt("reward_coins", 0)));
                        totalCoins += rewardAmount;
                        totalCoins = Integer.parseInt(String.valueOf(prefsHelper.getInt("reward_coins", 0)));
                        // Writes the stored balance plus the card amount; for example, 240 stored
                        // and a 75-coin card leave 315.
                        prefsHelper.putInt("reward_coins", prefsHelper.getInt("reward_coins", 0) +  rewardAmount);
                        Toast.makeText(ScratchCard.this, "You got " + rewardAmount + " coins", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScratchCard.this.onBackPressed();
            }
        });

    }


    private void showWaitDialog() {

        dialog = new Dialog(ScratchCard.this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        // Full-screen and uncancellable, so the back key does not close it; the dialog button is
        // the only way out, and it also leaves this screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);

        dialogImage = (ImageView) dialog.findViewById(R.id.dialog_image);
        timerText = (TextView) dialog.findViewById(R.id.reward_text);
        dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        dialogWaitMessage = (TextView) dialog.findViewById(R.id.dialog_wait_message);
        dialogButton = (LinearLayout) dialog.findViewById(R.id.dialog_btn);

        dialogTitle.setText("Sorry");
        dialogWaitMessage.setVisibility(View.VISIBLE);
        dialogWaitMessage.setText("Please try after");
        dialogImage.setImageResource(R.drawable.sadface);

        // Relies on remainingMillis having been set by isWaitRunning; the one-second interval
        // drives the h:m:s text.
        startCountdown(remainingMillis, 1000);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                ScratchCard.this.onBackPressed();

            }
        });

        // Any exception from show is swallowed, leaving the screen without the dialog.
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // Stops ticks that would otherwise keep writing into timerText after the screen is gone.
        if (countdown != null)
            countdown.cancel();
        super.onDestroy();
    }

    /**
     * Replaces the countdown field with a new, already-started timer; only the latest one is
     * cancelled in onDestroy.
     */
    public void startCountdown(long timeout, long interval) {

        countdown = new CountDownTimer(timeout, interval) {

            public void onTick(long millisUntilFinished) {

                // Whole seconds, rounded down, and hours are not wrapped. For example, 5,400,000
                // ms gives sec 5400, h 1, m 30 and s 0, shown as "1:30:0" without zero padding.
                long sec = millisUntilFinished / 1000;
                int h = (int) ((sec / 3600));
                int m = (int) ((sec / 60) % 60);
                int s = (int) (sec % 60);
                timerText.setText("" + h + ":" + m + ":" + s);
            }

            public void onFinish() {
                timerText.setText("00:00:00");
                cancel();
            }
        }.start();

    }

    // true while the 120-minute wait since the last stored time is still running
    private boolean isWaitRunning(String key) {
        // The default of 0 when nothing is stored means no claim yet, so no wait.
        Long lastRewardedTime = storage.getLong(key, 0L);
        if (lastRewardedTime > 0) {
            long timeGap = TimeUnit.MINUTES.toMillis(120);
            // A claim 30 minutes ago gives 7,200,000 - 1,800,000 = 5,400,000 ms left. True is
            // returned down to exactly 0; once negative, the wait is over, yet remainingMillis
            // keeps the negative value.
            remainingMillis = timeGap - (currentTime() - lastRewardedTime);
            if (remainingMillis >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wall-clock epoch milliseconds, the same base as the stored "scratch_time" value.
     */
    private long currentTime() {
        Date rightNow = new Date();
        return rightNow.getTime();
    }

    private void generateReward() {
        // nextInt(51) yields 0 to 50, so the amount lies between 50 and 100 inclusive; a draw of
        // 25 shows "75 Coins".
        rewardAmount = minReward + new Random().nextInt(maxReward - minReward + 1);
        scratchView.setText(String.valueOf(rewardAmount) + " Coins"); // get scratch view and set reward/text
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Offline resumes skip the load, and the transfer handler then takes its offline path
        // without touching the ads.
        if(connectionChecker.isConnected()){
            loadFacebookInterstitial();
        }
    }
    private void loadFacebookInterstitial() {
        // Each call builds a new instance, so the field always holds the most recent load.
        facebookInterstitial = new InterstitialAd(this, AdConfig.facebookInterstitialId);
        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Closing a shown Facebook ad is what credits the reward.
                grantReward();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                Log.e("FB", "" + adError.getErrorMessage());
                // The only place the AdMob interstitial is created, making AdMob the fallback
                // after Facebook fails.
                loadAdMobInterstitial();


            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FB", "Add Loaded");

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        facebookInterstitial.loadAd();
    }
    public void loadAdMobInterstitial() {
        try {
            // Construction errors are only logged, and execution continues to the request below.
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdConfig.testDeviceId)
                .build();
        adMobInterstitial.loadAd(adRequest);

        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing a shown AdMob ad credits the reward.
                grantReward();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // A load failure leaves the transfer button to StartApp; crediting waits for it.
                Log.e("AM", "Add Error" + i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("AM", "Add Loaded");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        // add the request object and request new ad
        adMobInterstitial.loadAd(adRequest);


    }

    /**
     * Loads StartApp and shows it once received; adHidden and adNotDisplayed (also reached when the
     * load fails) grant, so the reward is credited even when no ad appears.
     */
    public void showStartAppAd() {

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
                grantReward();
            }
        };

        startAppAd.loadAd(new AdEventListener() {

            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onReceiveAd");
                // Shows the ad as soon as it is received; nothing is pre-fetched before the tap.
                startAppAd.showAd(displayListener);
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onFailedToReceiveAd");
                // A failed load is routed into the display listener, so it credits the reward just
                // like a hidden ad.
                displayListener.adNotDisplayed(ad);
            }
        });

    }
    private void grantReward() {
        // A second ad callback or tap on the same screen instance ends up here.
        if (rewardClaimed) {
            // Measures the wait from the claim just made, so the countdown is not stale.
            isWaitRunning("scratch_time");
            showWaitDialog();
            Toast.makeText(ScratchCard.this, "You are already got the gift ", Toast.LENGTH_SHORT).show();
        } else {
            // Stamps the claim time first, which starts the 120-minute wait that isWaitRunning
            // measures on the next visit.
            storage.putLong("scratch_time", currentTime());
            rewardClaimed = true;
            totalCoins = Integer.parseInt(String.valueOf(prefsHelper.getInt("reward_coins", 0)));
            totalCoins += rewardAmount;
            totalCoins = Integer.parseInt(String.valueOf(prefsHelper.getInt("reward_coins", 0)));
            prefsHelper.putInt("reward_coins", prefsHelper.getInt("reward_coins", 0) +  rewardAmount);
            Toast.makeText(ScratchCard.this, "You got " + rewardAmount + " coins", Toast.LENGTH_SHORT).show();
        }
    }

}
