/*
 * Runs the app's home menu. onCreate wires every button, and most of them hand the target Intent
 * to InterstitialAdManager.showAd, while a few start an activity directly or open the Play Store.
 * The DailyAttendance button follows its own chain: a Facebook interstitial, then an AdMob one,
 * then StartApp. Their close callbacks, and StartApp's failure path, end in showRewardDialog,
 * which reads and writes reward_coins in PreferenceHelper and mirrors the value into
 * totalCoinView. onResume reloads the Facebook interstitial and refreshes the label. The back key
 * opens an exit dialog holding a Facebook native ad, with an AdMob rectangle used when that ad
 * fails.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syteria.earnmoney.videostatus.Download;
import com.syteria.earnmoney.videostatus.PlaceCom.AdBannerLoader;
import com.syteria.earnmoney.videostatus.PlaceCom.AdConfig;
import com.syteria.earnmoney.videostatus.PlaceCom.ConnectionChecker;
import com.syteria.earnmoney.videostatus.PlaceCom.InterstitialAdManager;
import com.syteria.earnmoney.videostatus.PolicyActivity;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.syteria.earnmoney.videostatus.newEarn.EarnActivity;
import com.syteria.earnmoney.videostatus.newEarn.ButtonAnimator;
import com.syteria.earnmoney.videostatus.PreferenceHelper;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Home menu screen. Shows banner and native banner ads and keeps the coin total label in step with
 * PreferenceHelper. It routes each menu button to its screen and runs an interstitial-then-reward flow
 * for DailyAttendance.
 */
public class Main extends EarnActivity {
    // interstitial ads
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Static, so it is shared by every Main instance. It is written only by the listener of the
     * exit dialog's fallback AdMob view.
     */
    private static Boolean adLoaded = false;
    /**
     * Replaced on each resume while connected. DailyAttendance shows it only when isAdLoaded() is
     * true, and its dismiss callback opens the reward dialog.
     */
    InterstitialAd facebookInterstitial;
    /**
     * Created when the field is initialised, with this activity as context. loadStartAppAd reuses
     * this single instance for every load and show.
     */
    StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Holds the reward_coins total. It stays null until onCreate assigns it, which is why onResume
     * checks it before reading.
     */
    PreferenceHelper coinStore;
    /**
     * Most menu buttons pass it the target Intent with the arguments true and false, rather than
     * calling startActivity themselves.
     */
    InterstitialAdManager navigator;
    ConnectionChecker connectionChecker;
    /**
     * Reassigned on every showRewardDialog call. The dismiss button reads the field when clicked,
     * so it closes whichever dialog was created last.
     */
    Dialog rewardDialog;
    /**
     * exitAdContainer is reassigned each time the exit dialog is built, so late native or fallback
     * ad callbacks write into the most recent dialog's container.
     */
    FrameLayout inflateView, exitAdContainer;
    TextView totalCoinView;
    private Boolean adRequested = false;

    @Override
    public void onResume() {
        // Every resume builds a new Facebook interstitial when the connection check passes. It
        // replaces the previous one along with its listener. This runs after onCreate, so
        // connectionChecker is already set.
        if (connectionChecker.isConnected()) {
            loadFacebookInterstitial();
        }
        // Shows the stored total, or 0 when reward_coins has never been written. Coins changed on
        // other screens therefore appear when the user returns here.
        if (coinStore != null) {
            totalCoinView.setText(String.valueOf(coinStore.getInt("reward_coins", 0)));
        }
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, since those views exist only after this
        // layout is inflated.
        setContentView(R.layout.activity_main_dubl);
        navigator = new InterstitialAdManager(this);
        connectionChecker = new ConnectionChecker(this);
        // The StartApp auto interstitial and splash are turned off, so StartApp ads here come only
        // from loadStartAppAd.
        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();
        // Each loader gets its own container from the layout just set. The banner slot and the
        // native banner slot are filled independently.
        AdBannerLoader.loadBannerAd(this, (RelativeLayout) findViewById(R.id.BannerAdContainer));
        AdBannerLoader.loadNativeBannerAd(this, (RelativeLayout) findViewById(R.id.NativeBannerAdContainer));
        // Assigned before any click listener exists, so every handler and the reward dialog can
        // rely on coinStore being set.
        coinStore = new PreferenceHelper(this);
        totalCoinView = (TextView) findViewById(R.id.total_coin);
        inflateView = (FrameLayout) findViewById(R.id.inflate_view);
        ///////////// Click Handler///////////////
        findViewById(R.id.NewVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Main.this, NewVideoStatus.class);
                // This pattern repeats for each navigation button: the Intent goes to navigator,
                // then the button bounces and the shared transition animation is set.
                navigator.showAd(Main.this, intent, true, false);
                ButtonAnimator.bounceView(view);
                Main.this.overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
            }
        });

        findViewById(R.id.recently_payment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Main.this, RecentlyGetPayment.class);
                navigator.showAd(Main.this, intent, true, false);
                ButtonAnimator.bounceView(view);
                Main.this.overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
            }
        });

        findViewById(R.id.Spin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Main.this, SpinAndWin.class);
                navigator.showAd(Main.this, intent, true, false);
                ButtonAnimator.bounceView(view);
                Main.this.overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
            }
        });
        findViewById(R.id.DailyAttendance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ButtonAnimator.bounceView(view);
                Main.this.overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
                // The reward is never given here, only by the ad callbacks. Facebook is tried
                // first, then the AdMob interstitial when it is loaded, then StartApp as
                // the last resort.
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                } else if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                    adMobInterstitial.show();
                } else {
                    // When neither interstitial is ready, StartApp loads on demand. The reward
                    // dialog then appears only after that load finishes or fails.
                    loadStartAppAd();
                }

            }
        });
        findViewById(R.id.profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Main.this, Profile.class);
                navigator.showAd(Main.this, intent, true, false);
                ButtonAnimator.bounceView(view);
                Main.this.overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
            }
        });
        findViewById(R.id.verifyandearn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Main.this, VerifyAndEarn.class);
                navigator.showAd(Main.this, intent, true, false);
                ButtonAnimator.bounceView(view);
                Main.this.overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
            }
        });
        findViewById(R.id.GetExtraCoins).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Main.this, GetExtraCoins.class);
                navigator.showAd(Main.this, intent, true, false);
                ButtonAnimator.bounceView(view);
                Main.this.overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
            }
        });
        findViewById(R.id.ScratchHere).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Main.this, ScratchCard.class);
                navigator.showAd(Main.this, intent, true, false);
                ButtonAnimator.bounceView(view);
                Main.this.overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
            }
        });
        findViewById(R.id.WatchVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Main.this, VideoWatch.class);
                navigator.showAd(Main.this, intent, true, false);
                ButtonAnimator.bounceView(view);
                Main.this.overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
            }
        });
        findViewById(R.id.redeem_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ButtonAnimator.bounceView(view);
                // Redeem and Refer Earn go through helper methods that use the same navigator
                // call, without setting the transition themselves before the helper.
                openRedeem();

            }
        });
        findViewById(R.id.ReferEarn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ButtonAnimator.bounceView(view);
                openReferFriend();
            }
        });
        findViewById(R.id.Helpsupport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Main.this, HelpAndSupport.class);
                navigator.showAd(Main.this, intent, true, false);
                ButtonAnimator.bounceView(view);
                Main.this.overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
            }
        });
        findViewById(R.id.rate_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ButtonAnimator.bounceView(view);
                Main.this.overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
                // Starts PolicyActivity directly with the application context, so navigator is not
                // involved for this button.
                startActivity(new Intent(getApplicationContext(), PolicyActivity.class));
            }
        });
        findViewById(R.id.rate_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ButtonAnimator.bounceView(view);
                Main.this.overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
                // rate_app leaves the app for the store listing, built from this app's own package
                // name.
                openPlayStore();
            }
        });
        findViewById(R.id.skim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same navigator flow as the other buttons, with the Intent built inline.
                navigator.showAd(Main.this, new Intent(Main.this, Skim.class), true, false);
                ButtonAnimator.bounceView(view);
                Main.this.overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
            }
        });
        findViewById(R.id.downloadVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Main.this, Download.class);
                navigator.showAd(Main.this, intent, true, false);
                ButtonAnimator.bounceView(view);
                Main.this.overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
            }
        });

    }

    private void openPlayStore() {
        String app_package_name = getPackageName();
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_package_name));
        // NEW_TASK and CLEAR_TASK are set only on the market intent. The web fallback intent is
        // started without these flags.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + app_package_name)));
        }
    }

    /**
     * The Redeem screen is reached through navigator, the same way as the other menu targets,
     * followed by the shared animation.
     */
    private void openRedeem() {
        Intent gotoredeem = new Intent(Main.this, Redeem.class);
        navigator.showAd(Main.this, gotoredeem, true, false);
        Main.this.overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
    }

    /**
     * Mirrors openRedeem, but targets Referfriend.
     */
    private void openReferFriend() {
        Intent gotoReferFriend = new Intent(Main.this, Referfriend.class);
        navigator.showAd(Main.this, gotoReferFriend, true, false);
        Main.this.overridePendingTransition(R.anim.animation_one, R.anim.animation_two);
    }

    /**
     * Builds a new Facebook interstitial from AdConfig, attaches a listener and starts loading.
     * Dismissal opens the reward dialog, and a load error starts the AdMob fallback. Loaded and
     * displayed events only log or do nothing.
     */
    private void loadFacebookInterstitial() {
        facebookInterstitial = new InterstitialAd(this, AdConfig.facebookInterstitialId);
        // Set a listener to get notified on changes or when the user interact with the ad.
        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                showRewardDialog();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                Log.e("FB", "" + adError.getErrorMessage());
                // Within this class, a Facebook load error is the only caller of the AdMob load.
                // Until such an error occurs, adMobInterstitial stays null and DailyAttendance
                // skips it.
                loadAdMobInterstitial();
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FB", "Add Loaded");
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Request an ad
        facebookInterstitial.loadAd();
    }

    /**
     * Public so other callers can start the AdMob fallback. The listener's onAdClosed leads to the
     * reward dialog, the same as a Facebook dismiss.
     */
    public void loadAdMobInterstitial() {
        try {
            // The field is assigned here so the DailyAttendance handler can later check isLoaded()
            // on this instance.
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One request, tagged with AdConfig's test device id, is built once and reused by both
        // loadAd calls below.
        final AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdConfig.testDeviceId).build();
        adMobInterstitial.loadAd(adRequest);
        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing the AdMob ad leads to the reward dialog, matching the Facebook dismiss
                // path.
                showRewardDialog();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A failed AdMob load only logs the code and opens no dialog. isLoaded() stays
                // false, so the next DailyAttendance click falls through to StartApp.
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
        adMobInterstitial.loadAd(adRequest);
    }

    /**
     * Loads, then shows once the ad is received. Because adNotDisplayed, also reached when the load
     * fails, calls showRewardDialog, the user still gets the dialog when no StartApp ad can be
     * shown.
     */
    public void loadStartAppAd() {
        // Declared final so the anonymous AdEventListener below can use it both to show the ad and
        // to report a failed load.
        final AdDisplayListener displayListener = new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {

                // Hiding a shown StartApp ad grants the reward, the same as the other networks'
                // close callbacks.
                showRewardDialog();
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                showRewardDialog();
            }
        };
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onReceiveAd");
                // The ad is shown only after it arrives, with the display listener that leads to
                // the reward dialog.
                startAppAd.showAd(displayListener);
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onFailedToReceiveAd");
                displayListener.adNotDisplayed(ad);
            }
        });
    }


    /**
     * Grants the bonus or says it was already claimed, and is called whenever an interstitial
     * closes or StartApp fails to show. A fresh Dialog replaces the field each time. When
     * verifyDate("attendance_date") returns true nothing is added; otherwise 30 coins are added.
     */
    private void showRewardDialog() {
        // A new themed Dialog is built on every call. Its window is then stretched to MATCH_PARENT
        // in both directions, so it fills the screen.
        rewardDialog = new Dialog(Main.this, R.style.creativeDialogTheme);
        // setting custom layout to dialog
        rewardDialog.setContentView(R.layout.congretulation_dialog);

        LinearLayout dismisButton = (LinearLayout) rewardDialog.findViewById(R.id.dialog_btn);
        ImageView dialog_imaege = (ImageView) rewardDialog.findViewById(R.id.dialog_image);
        TextView dialog_title = (TextView) rewardDialog.findViewById(R.id.dialog_title);
        TextView dialog_conform = (TextView) rewardDialog.findViewById(R.id.reward_text);
        rewardDialog.getWindow ().setLayout (WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        rewardDialog.setCancelable(true);
        // verifyDate is not defined in Main, so it is inherited. Its boolean result alone chooses
        // the sorry branch or the reward branch.
        if (verifyDate("attendance_date")) {
            dialog_imaege.setImageResource(R.drawable.sadface);
            dialog_conform.setText("You have already redeem today reward");
            dialog_title.setText("Sorry");
        } else {

            // The increment is read, added to and written back. For example, a stored 120 becomes
            // 150, and a missing key gives 0 + 30 = 30.
            int rewardedTotal = coinStore.getInt("reward_coins", 0) + 30;
            // The label and the preference are both set to the same rewardedTotal, so the screen
            // matches the store without waiting for onResume.
            totalCoinView.setText(String.valueOf(rewardedTotal));
            coinStore.putInt("reward_coins", rewardedTotal);
            dialog_imaege.setImageResource(R.drawable.happy_face);
            dialog_conform.setText("You are rewarded with 30 coins");
            dialog_title.setText("Congretulations");
        }
        // The dialog is also cancelable, so back or an outside tap closes it as well as this
        // button.
        dismisButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rewardDialog.dismiss();
            }
        });
        rewardDialog.show();

    }

    //................Exit Handler..............//
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key never closes this screen directly. It
        // always goes through the exit dialog.
        showExitDialog();
    }


    private void showExitDialog() {
        // Created first so the view listeners below can dismiss it. The window animation style is
        // set on the window attributes before the dialog is shown.
        final AlertDialog alertDialog = new AlertDialog.Builder(Main.this).create();
        // setting custom layout to dialog
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // Inflated with a null parent because AlertDialog.setView attaches the view itself.
        View dialogView = LayoutInflater.from(Main.this).inflate(R.layout.layout_exit_dialog, null);
        alertDialog.setView(dialogView);
        ImageView exit_game = (ImageView) dialogView.findViewById(R.id.btnPositive);
        ImageView try_again = (ImageView) dialogView.findViewById(R.id.btnNegative);
        // Stored in a field so the asynchronous ad callbacks below can place their views in this
        // dialog's container.
        exitAdContainer = (FrameLayout) dialogView.findViewById(R.id.exit_dialog_ads);

        exit_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity runs only on JELLY_BEAN and later. System.exit(0) then ends the
                // process on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    Main.this.finishAffinity();
                }
                System.exit(0);
            }
        });

        try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // try_again only closes the dialog and leaves the activity running.
                alertDialog.dismiss();
            }
        });
        // Any exception while setting up the native ad is caught and ignored, so the dialog is
        // still shown with an empty ad slot.
        try {
            // Declared final so onAdLoaded can render this same object. The callback's loadedAd
            // parameter goes unused.
            final NativeAd ad = new NativeAd(this, AdConfig.facebookNativeId);
            ad.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // On a Facebook error, an AdMob medium-rectangle AdView takes the place of the
                    // native ad in the same container.
                    AdView adView = new AdView(Main.this);
                    adView.setAdUnitId(AdConfig.admobNativeId);
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    // Clearing the container first keeps exactly one ad view in it.
                    exitAdContainer.removeAllViews();
                    exitAdContainer.addView(adView);
                    adView.loadAd(new AdRequest.Builder().build());
                    adView.setAdListener(new AdListener() {

                        @Override
                        public void onAdLoaded() {
                            // The flag follows the fallback banner's latest load result: true on
                            // load, false on failure.
                            adLoaded = true;
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            adLoaded = false;
                        }

                        @Override
                        public void onAdOpened() {

                        }

                        @Override
                        public void onAdLeftApplication() {
                        }

                        @Override
                        public void onAdClosed() {

                        }
                    });
                }

                @Override
                public void onAdLoaded(Ad loadedAd) {
                    // Renders the outer final ad at the HEIGHT_300 template size, then swaps it
                    // into the container.
                    View adView = NativeAdView.render(Main.this, ad, NativeAdView.Type.HEIGHT_300);
                    Log.e("Native Ad", "Loaded");
                    exitAdContainer.removeAllViews();
                    exitAdContainer.addView(adView);

                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            ad.loadAd();
        } catch (Exception e) {

        }
        // The dialog appears at once. The ad views fill the container later, whenever the load
        // callbacks fire.
        alertDialog.show();
    }

}
