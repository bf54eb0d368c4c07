/*
 * Runs a pick-three-cards reward game with a two-hour cooldown, backed by interstitial and banner
 * ads. Nine face-down cards share one click handler; each of the first three taps flips the tapped
 * card to a random 10 to 100 coin value and flips one of three small progress cards. The third tap
 * stores the current time under "get_extra_time" and opens a full-screen dialog that adds the
 * summed coins to "reward_coins". Reopening the screen within 120 minutes of that stored time
 * skips the game and opens the same dialog in a wait mode with a live countdown. Each dialog
 * opening first shows a Facebook or AdMob interstitial if one is loaded, else requests a StartApp
 * ad.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syteria.earnmoney.videostatus.PlaceCom.AdBannerLoader;
import com.syteria.earnmoney.videostatus.PlaceCom.AdConfig;
import com.syteria.earnmoney.videostatus.PlaceCom.ConnectionChecker;
import com.syteria.earnmoney.videostatus.PreferenceHelper;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.syteria.earnmoney.videostatus.newEarn.EarnActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class GetExtraCoins extends EarnActivity implements View.OnClickListener {
    PreferenceHelper prefsManager;
    /**
     * Each rotateTextN is the label for rotateCardN and for the view id img_rotateN, and onClick
     * relies on that pairing.
     */
    TextView rotateText, rotateText1, rotateText2, rotateText3, rotateText4, rotateText5, rotateText6, rotateText7, rotateText8, rewardText, dialogTitle, dialogWaitMessage;
    ImageView option1Card, option2Card, option3Card, dialogImage, backButton, rotateCard8, rotateCard7, rotateCard6, rotateCard5, rotateCard4, rotateCard3, rotateCard2, rotateCard1, rotateCard;
    /**
     * Counts every tap on a big card, taps after the third included; only values 1 to 3 reveal a
     * card and advance the progress cards.
     */
    int clickCount = 0;
    final int maxReward = 100;
    final int minReward = 10;
    /**
     * Running sum of this visit's revealed rewards; showRewardDialog adds it to "reward_coins". In
     * wait mode it is still 0, so the stored balance does not change.
     */
    int totalCoins = 0;
    Dialog rewardDialog;
    LinearLayout dialogButton;
    /**
     * Set only in onCreate when the cooldown is still running; it switches the dialog to the
     * "Sorry" wait mode.
     */
    Boolean extraTimeActive = false;
    /**
     * Milliseconds left in the wait. Set only by isWaitRunning and read when the countdown
     * starts.
     */
    long remainingMillis;
    /** The running wait countdown, cancelled when the screen is destroyed. */
    CountDownTimer countdown;

    public GetExtraCoins() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_extra_coins);
        FacebookSdk.setApplicationId(AdConfig.facebookAppId);
        FacebookSdk.sdkInitialize(this.getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.facebookTestDeviceId);
        StartAppAd.disableAutoInterstitial();

        StartAppAd.disableSplash();
        connectionChecker = new ConnectionChecker(this);
        AdBannerLoader.loadBannerAd(GetExtraCoins.this, (RelativeLayout) findViewById(R.id.BannerAdContainer));
        AdBannerLoader.loadNativeBannerAd(GetExtraCoins.this, (RelativeLayout) findViewById(R.id.NativeBannerAdContainer));
        prefsManager = new PreferenceHelper(GetExtraCoins.this);
        // Must follow the creation of prefsManager, because showRewardDialog reads and writes it.
        // The interstitial fields are still null here, since they are first loaded in onResume, so
        // this dialog always falls back to the StartApp ad.
        if (isWaitRunning("get_extra_time")) {
            extraTimeActive = true;
            showRewardDialog();
        }

        option1Card = (ImageView) findViewById(R.id.option1);
        option2Card = (ImageView) findViewById(R.id.option2);
        option3Card = (ImageView) findViewById(R.id.option3);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rotateCard = (ImageView) findViewById(R.id.img_rotate);
        rotateCard1 = (ImageView) findViewById(R.id.img_rotate1);
        rotateCard2 = (ImageView) findViewById(R.id.img_rotate2);
        rotateCard3 = (ImageView) findViewById(R.id.img_rotate3);
        rotateCard4 = (ImageView) findViewById(R.id.img_rotate4);
        rotateCard5 = (ImageView) findViewById(R.id.img_rotate5);
        rotateCard6 = (ImageView) findViewById(R.id.img_rotate6);
        rotateCard7 = (ImageView) findViewById(R.id.img_rotate7);
        rotateCard8 = (ImageView) findViewById(R.id.img_rotate8);

        rotateText = (TextView) findViewById(R.id.txt_rotate);
        rotateText1 = (TextView) findViewById(R.id.txt_rotate1);
        rotateText2 = (TextView) findViewById(R.id.txt_rotate2);
        rotateText3 = (TextView) findViewById(R.id.txt_rotate3);
        rotateText4 = (TextView) findViewById(R.id.txt_rotate4);
        rotateText5 = (TextView) findViewById(R.id.txt_rotate5);
        rotateText6 = (TextView) findViewById(R.id.txt_rotate6);
        rotateText7 = (TextView) findViewById(R.id.txt_rotate7);
        rotateText8 = (TextView) findViewById(R.id.txt_rotate8);



        rotateCard2.setOnClickListener(this);
        rotateCard3.setOnClickListener(this);
        rotateCard4.setOnClickListener(this);
        rotateCard.setOnClickListener(this);
        rotateCard1.setOnClickListener(this);
        rotateCard5.setOnClickListener(this);
        rotateCard6.setOnClickListener(this);
        rotateCard7.setOnClickListener(this);
        rotateCard8.setOnClickListener(this);
    }
    // Returns true while the two hour wait since the last stored play is still running.
    private boolean isWaitRunning(String key) {
        boolean timeActive = false;
        Long storedMilis = storage.getLong(key, 0);
        if (storedMilis > 0) {
            remainingMillis = TimeUnit.MINUTES.toMillis(120L) - (currentTimeMillis() - storedMilis);
            if (remainingMillis >= 0) {
                timeActive = true;

            }
        }
        return timeActive;
    }

    private long currentTimeMillis() {
        return new Date().getTime();
    }

    @Override
    public void onClick(View view) {

        // The count is raised before the check, so the first tap sees 1 and the fourth and later
        // taps fall outside the branch.
        clickCount++;

        if (clickCount < 4) {
            // Each case shows the label first, then flips the card. The reward is drawn and added
            // to totalCoins before flipCardAndReveal reads clickCount, so the third reward is
            // already in the sum when the dialog opens.
            switch (view.getId()) {
                case R.id.img_rotate:
                    rotateText.setVisibility(View.VISIBLE);
                    rotateText.setText(generateReward() + " coins");
                    flipCardAndReveal(rotateCard);
                    break;
                case R.id.img_rotate1:
                    rotateText1.setVisibility(View.VISIBLE);
                    rotateText1.setText(generateReward() + " coins");
                    flipCardAndReveal(rotateCard1);
                    break;
                case R.id.img_rotate2:
                    rotateText2.setVisibility(View.VISIBLE);
                    rotateText2.setText(generateReward() + " coins");
                    flipCardAndReveal(rotateCard2);
                    break;
                case R.id.img_rotate3:
                    rotateText3.setVisibility(View.VISIBLE);
                    rotateText3.setText(generateReward() + " coins");
                    flipCardAndReveal(rotateCard3);
                    break;
                case R.id.img_rotate4:
                    rotateText4.setVisibility(View.VISIBLE);
                    rotateText4.setText(generateReward() + " coins");
                    flipCardAndReveal(rotateCard4);
                    break;
                case R.id.img_rotate5:
                    rotateText5.setVisibility(View.VISIBLE);
                    rotateText5.setText(generateReward() + " coins");
                    flipCardAndReveal(rotateCard5);
                    break;
                case R.id.img_rotate6:
                    rotateText6.setVisibility(View.VISIBLE);
                    rotateText6.setText(generateReward() + " coins");
                    flipCardAndReveal(rotateCard6);
                    break;
                case R.id.img_rotate7:
                    rotateText7.setVisibility(View.VISIBLE);
                    rotateText7.setText(generateReward() + " coins");
                    flipCardAndReveal(rotateCard7);
                    break;
                case R.id.img_rotate8:
                    rotateText8.setVisibility(View.VISIBLE);
                    rotateText8.setText(generateReward() + " coins");
                    flipCardAndReveal(rotateCard8);

                    break;
            }
        }
    }

    private int generateReward() {
        Random random = new Random();
        // nextInt(100 - 10 + 1) gives 0 to 90, and adding 10 gives 10 to 100 inclusive.
        int randNumber = random.nextInt(maxReward - minReward + 1) + minReward;
        totalCoins += randNumber;
        return randNumber;
    }

    /**
     * Shrinks the card's width to zero and swaps in the opened image while it is edge-on, then
     * grows it back, so the image change is never seen mid-flip.
     */
    private void flipCardAndReveal(final ImageView card) {
        ObjectAnimator animatorHide = ObjectAnimator.ofFloat(card, "scaleX", 1f, 0f);
        final ObjectAnimator animatorReveal = ObjectAnimator.ofFloat(card, "scaleX", 0f, 1f);

        animatorHide.setInterpolator(new DecelerateInterpolator());
        animatorReveal.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorHide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                card.setImageResource(R.drawable.ic_card_opened);
                animatorReveal.start();
            }
        });
        animatorHide.start();
        // Only clickCount 1 to 3 reach here, so the else branch runs just on the third pick. That
        // branch records when the cooldown starts and ends the game.
        if (clickCount == 1) {
            flipCard(option1Card);
        } else if (clickCount == 2) {
            flipCard(option2Card);
        } else {
            flipCard(option3Card);
            storage.putLong("get_extra_time", currentTimeMillis());
            showRewardDialog();
        }
    }

    private void showRewardDialog() {
        // Ad order is Facebook, then AdMob, then StartApp. The dialog below is built and shown in
        // the same call without waiting for the ad to close.
        if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
        } else if (mAdMobInterstitial != null && mAdMobInterstitial.isLoaded()) {
            mAdMobInterstitial.show();
        } else {
            showStartAppAd();
        }
        rewardDialog = new Dialog(this, R.style.creativeDialogTheme);

        rewardDialog.setContentView(R.layout.congretulation_dialog);
        // The dialog fills the screen and cannot be cancelled, so the button below is the only way
        // out. It also leaves the screen.
        rewardDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        rewardDialog.setCancelable(false);
        dialogImage = (ImageView) rewardDialog.findViewById(R.id.dialog_image);
        rewardText = (TextView) rewardDialog.findViewById(R.id.reward_text);
        dialogTitle = (TextView) rewardDialog.findViewById(R.id.dialog_title);
        dialogWaitMessage = (TextView) rewardDialog.findViewById(R.id.dialog_wait_message);
        dialogButton = (LinearLayout) rewardDialog.findViewById(R.id.dialog_btn);

        rewardText.setText("You have earned " + totalCoins + " Coins");
        int previousCoins = prefsManager.getInt("reward_coins", 0);
        prefsManager.putInt("reward_coins", previousCoins + totalCoins);
        // In wait mode the countdown overwrites rewardText on every tick, replacing the
        // earned-coins line.
        if (extraTimeActive) {
            dialogTitle.setText("Sorry");
            dialogWaitMessage.setVisibility(View.VISIBLE);
            dialogWaitMessage.setText("Please try after");
            dialogImage.setImageResource(R.drawable.sadface);
            startCountdown(remainingMillis, 1000);
        }
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rewardDialog.dismiss();
                onBackPressed();
            }
        });
        rewardDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from writing into the dialog's views after the screen is gone.
        if (countdown != null)
            countdown.cancel();
        super.onDestroy();
    }

    public void startCountdown(long millis, long countDownInterval) {
        countdown = new CountDownTimer(millis, countDownInterval) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Worked example: 5,400,000 ms gives 5400 s, so 1 hour, (90 % 60) = 30 minutes and
                // 0 seconds, shown as "1:30:0" because the parts are not zero-padded.
                long totalSecs = millisUntilFinished / 1000;

                int hours = (int) (totalSecs / 3600);
                int minutes = (int) ((totalSecs / 60) % 60);
                long seconds = totalSecs % 60;
                rewardText.setText(hours + ":" + minutes + ":" + seconds);
            }

            @Override
            public void onFinish() {
                rewardText.setText("00:00:00");
                cancel();
            }
        }.start();
    }

    /**
     * Uses the same width-collapse flip as flipCardAndReveal but with the small opened image, and
     * it has no effect on game progress.
     */
    private void flipCard(final ImageView card) {
        ObjectAnimator animatorHide = ObjectAnimator.ofFloat(card, "scaleX", 1f, 0f);
        final ObjectAnimator animatorReveal = ObjectAnimator.ofFloat(card, "scaleX", 0f, 1f);

        animatorHide.setInterpolator(new DecelerateInterpolator());
        animatorReveal.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorHide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                card.setImageResource(R.drawable.ic_card_open_small);
                animatorReveal.start();
            }
        });
        animatorHide.start();
    }

    /**
     * Belongs to this instance of the screen. showRewardDialog checks it for null before use.
     */
    private com.google.android.gms.ads.InterstitialAd mAdMobInterstitial;
    /**
     * Created with this screen as its context when the instance is built, and reused by every
     * showStartAppAd call.
     */
    StartAppAd startAppAd = new StartAppAd(this);

    InterstitialAd facebookInterstitial;
    ConnectionChecker connectionChecker;

    /**
     * Each call replaces the previous Facebook interstitial. If it fails to load, the AdMob
     * interstitial is loaded as the fallback.
     */
    private void loadFacebookInterstitial() {
        facebookInterstitial = new InterstitialAd(GetExtraCoins.this, AdConfig.facebookInterstitialId);
        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                onAdFinished();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                Log.e("FB", adError.getErrorMessage() + "");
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

    @Override
    protected void onResume() {
        // Runs on every resume, so returning to the screen requests a fresh Facebook interstitial
        // only while a connection is reported.
        if (connectionChecker.isConnected()) {
            // when network is available load ads
            loadFacebookInterstitial();
        }

        super.onResume();
    }
    public void loadAdMobInterstitial() {

        try {
            mAdMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            mAdMobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is attached between two loadAd calls with the same request. A close then
        // ends in onAdFinished, while a load failure is only logged.
        final AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdConfig.testDeviceId).build();
        mAdMobInterstitial.loadAd(adRequest);
        mAdMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                onAdFinished();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                Log.e("AM", "Add Error" + errorCode);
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
        mAdMobInterstitial.loadAd(adRequest);
    }
    /**
     * Loads, then shows once the ad is received. A hidden ad, one that fails to display and one
     * that fails to load all end in onAdFinished.
     */
    public void showStartAppAd() {
        final AdDisplayListener displayListener = new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                onAdFinished();
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                onAdFinished();
            }
        };
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onReceiveAd");
                // The ad is shown only from the load callback, so display waits until an ad has
                // been received.
                startAppAd.showAd(displayListener);
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onFailedToReceiveAd");
                // A load failure is routed through the display listener's not-displayed path, so
                // both failures share one exit.
                displayListener.adNotDisplayed(ad);
            }
        });


    }
    // Called when an interstitial closes or fails to show; nothing to do here.
    private void onAdFinished() {
    }
}
