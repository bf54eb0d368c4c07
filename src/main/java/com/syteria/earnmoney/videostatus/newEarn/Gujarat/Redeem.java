/*
 * Lets the user trade stored reward coins for a rupee payout by picking one of six cards, each
 * with a coin cost and a payout amount. onClick sets requiredCoins for the tapped card and calls
 * showRedeemDialog. That method shows an interstitial, then opens either a prefilled payment form
 * or a sorry dialog, depending on the balance stored under "reward_coins". Submitting the form
 * waits three seconds behind a progress dialog and opens showCongratulationDialog, whose button
 * subtracts requiredCoins from the stored balance. Interstitials are preloaded in onResume, with
 * the Facebook ad first and AdMob as its fallback on error, while a StartApp ad is loaded on
 * demand when neither is ready.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syteria.earnmoney.videostatus.PlaceCom.AdBannerLoader;
import com.syteria.earnmoney.videostatus.PlaceCom.AdConfig;
import com.syteria.earnmoney.videostatus.PlaceCom.ConnectionChecker;
import com.syteria.earnmoney.videostatus.PreferenceHelper;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.syteria.earnmoney.videostatus.newEarn.ButtonAnimator;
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

public class Redeem extends EarnActivity implements View.OnClickListener {

    /**
     * Store read and written by key: the "reward_coins" balance plus the profile values that
     * prefill the payment form; created in onCreate, so it is null before that.
     */
    PreferenceHelper coinStore;
    TextView coinText;
    ImageView backButton;
    LinearLayout cardView, cardView1, cardView2, cardView3, cardView4, cardView5;
    /**
     * Holds whichever dialog was opened last: the payment form, the sorry dialog or the
     * congratulation dialog. Each new one overwrites it, and the form's delayed runnable relies on
     * it still pointing at the form.
     */
    Dialog dialog;
    EditText userName, emailId, amount, contactNumber;
    ImageView userImage, getPayment;
    /**
     * requiredCoins is the coin cost of the card tapped last and pendingCoins its rupee payout;
     * onClick sets the first, showRedeemDialog the second, and showCongratulationDialog reads both
     * later.
     */
    int requiredCoins = 0;
    int pendingCoins = 0;
    //Interstitial Ads
    ConnectionChecker connectionChecker;
    /**
     * Created only after onResume finds a connection, and the AdMob one only after the Facebook ad
     * reports an error, so either may be null when showRedeemDialog checks them.
     */
    private com.google.android.gms.ads.InterstitialAd admobInterstitial;
    InterstitialAd fbInterstitial;
    //End Initialize Ads

    @Override
    public void onBackPressed() {
        // StartApp gets the first chance to show its back-press ad; any exception it throws is
        // swallowed so the activity still closes.
        try{
            //back_ad
            startAppAd.onBackPressed(this);
        }catch (Exception e){}
        // Refreshes the label from storage, since showCongratulationDialog lowers the stored
        // balance without touching the label.
        coinText.setText(String.valueOf(coinStore.getInt("reward_coins", 0)));
        super.onBackPressed();
    }
    /**
     * Field initializers run at construction regardless of where they appear, so this exists
     * before onCreate and is usable from onBackPressed and showStartAppAd.
     */
    StartAppAd startAppAd = new StartAppAd(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redeem_money);
        coinText = (TextView) findViewById(R.id.coin_txt);

        //Initialize Facebook sdk
        FacebookSdk.setApplicationId(AdConfig.facebookAppId);
        // The application id is set on the line before, so the SDK initializes with it; the test
        // device registration that follows makes that device get test ads.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.facebookTestDeviceId);
        // With the automatic interstitial and the splash turned off, StartApp ads appear here only
        // through explicit calls.
        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();
        connectionChecker = new ConnectionChecker(this);
        // One banner slot and two native banner slots are filled from containers in the layout.
        AdBannerLoader.loadBannerAd(this, (RelativeLayout) findViewById(R.id.BannerAdContainer));
        AdBannerLoader.loadNativeBannerAd(this, (RelativeLayout) findViewById(R.id.NativeBannerAdContainer));

        AdBannerLoader.loadNativeBannerAd(this, (RelativeLayout) findViewById(R.id.NativeBannerAdContainer1));
        // coinStore must exist before the balance is read on the next lines; the label shows 0
        // when no balance was stored.
        coinStore = new PreferenceHelper(this);
        backButton = (ImageView) findViewById(R.id.back);
        coinText.setText(String.valueOf(coinStore.getInt("reward_coins", 0)));

        cardView = (LinearLayout) findViewById(R.id.card_view);
        cardView1 = (LinearLayout) findViewById(R.id.card_view1);
        cardView2 = (LinearLayout) findViewById(R.id.card_view2);
        cardView3 = (LinearLayout) findViewById(R.id.card_view3);
        cardView4 = (LinearLayout) findViewById(R.id.card_view4);
        cardView5 = (LinearLayout) findViewById(R.id.card_view5);

        // All six cards and the back arrow share this activity's onClick, which tells them apart
        // by view id.
        cardView.setOnClickListener(this);
        cardView1.setOnClickListener(this);
        cardView2.setOnClickListener(this);
        cardView3.setOnClickListener(this);
        cardView4.setOnClickListener(this);
        cardView5.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }


    /**
     * Called from onClick right after requiredCoins is set. pendingCoins is the rupee payout to
     * show, and bonus is passed on to showCongratulationDialog. The interstitial and the dialog
     * are shown in the same pass, so the dialog does not wait for the ad.
     */
    private void showRedeemDialog(int pendingCoins, final Boolean bonus) {
        //interstitial_ad
        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
        } else if (admobInterstitial != null && admobInterstitial.isLoaded()) {
            admobInterstitial.show();
        } else {
            showStartAppAd();
        }

        // Kept in the field because the form's delayed runnable and showCongratulationDialog read
        // it after this method returns.
        this.pendingCoins = pendingCoins;
        // A balance of at least the card's cost opens the payment form, e.g. 10000 coins on the
        // 10000 card; anything less gets the "not enough coins" dialog.
        if (Integer.parseInt(String.valueOf(coinStore.getInt("reward_coins", 0))) >= requiredCoins) {
            dialog = new Dialog(Redeem.this, R.style.creativeDialogTheme);
            dialog.setContentView(R.layout.payment_dialog);
            dialog.show();
            userImage = (ImageView) dialog.findViewById(R.id.user_image);
            emailId = (EditText) dialog.findViewById(R.id.email_id);
            userName = (EditText) dialog.findViewById(R.id.user_name);
            amount = (EditText) dialog.findViewById(R.id.amount);
            contactNumber = (EditText) dialog.findViewById(R.id.contact_number);
            getPayment = (ImageView) dialog.findViewById(R.id.get_payment);
            // Prefills name, contact number and email from stored profile keys; the amount field
            // is filled further down.
            userName.setText(coinStore.getString("user_name"));
            contactNumber.setText(coinStore.getString("mobile_name"));
            emailId.setText(coinStore.getString("user_email"));
            getPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty contact number aborts with a toast and dismisses the form, so the
                    // user has to tap a card again to retry.
                    if (contactNumber.getText().toString().equals("") || contactNumber.getText().
                            toString().equals(null)) {
                        Toast.makeText(Redeem.this, "Please enter the contact number",
                                Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    } else {
                        // A 3000 ms wait behind a spinner precedes the switch to the
                        // congratulation dialog; the runnable itself only dismisses and shows
                        // dialogs.
                        final ProgressDialog dialog = new ProgressDialog(Redeem.this);
                        dialog.setMessage("Please Wait");
                        dialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // If the activity is closing when the delay ends, no dialog is
                                // touched. The coins stay as they are either way, because they are
                                // deducted only in the congratulation dialog.
                                if (isFinishing())
                                    return;
                                dialog.dismiss();
                                // The local progress dialog hides the field, which still holds
                                // the payment form.
                                Redeem.this.dialog.dismiss();
                                showCongratulationDialog(bonus);
                            }
                        }, 3000);
                    }
                }
            });
            // A stored profile picture, when present, is passed through decodeBitmap and the
            // result becomes the form's image.
            if (!coinStore.getString("user_image").equals("")
                    && !coinStore.getString("user_image").equals(null)) {
                userImage.setImageBitmap(decodeBitmap(coinStore.getString("user_image")));
            }
            // The amount reads as the payout plus the rupee sign, e.g. "700 ₹" for the 50000-coin
            // card.
            if (bonus) {
                amount.setText(String.valueOf(pendingCoins) + " ₹");
            } else {
                amount.setText(String.valueOf(pendingCoins) + " ₹");
            }
        } else {
            // The sorry case reuses the congratulation layout with a sad face and its own text;
            // for example, a balance of 9000 on the 10000-coin card lands here.
            dialog = new Dialog(Redeem.this, R.style.creativeDialogTheme);
            dialog.setContentView(R.layout.congretulation_dialog);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            dialog.setCancelable(false);
            LinearLayout OK = (LinearLayout) dialog.findViewById(R.id.dialog_btn);
            TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
            TextView dialogText = (TextView) dialog.findViewById(R.id.reward_text);
            ImageView dialogImage = (ImageView) dialog.findViewById(R.id.dialog_image);
            dialogImage.setImageResource(R.drawable.sadface);
            dialogTitle.setText("Sorry");
            dialogText.setText("You have not enough coins");

            OK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Set after setCancelable(false), so a touch outside the dialog closes it in addition
            // to the button.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * Opens after the three-second wait on the payment form. The message uses the pendingCoins
     * field, e.g. "You are going to receive 100₹ ..." for the 10000-coin card. The field dialog is
     * replaced with this one so the OK handler dismisses the right dialog.
     */
    private void showCongratulationDialog(Boolean bonus) {
        Redeem.this.dialog = new Dialog(Redeem.this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        dialog.setCancelable(false);
        LinearLayout OK = (LinearLayout) dialog.findViewById(R.id.dialog_btn);
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView dialogText = (TextView) dialog.findViewById(R.id.reward_text);
        ImageView dialogImage = (ImageView) dialog.findViewById(R.id.dialog_image);
        dialogImage.setImageResource(R.drawable.happy_face);
        dialogTitle.setText("Congretulations");
        if (bonus) {
            dialogText.setText("You are going to receive " + pendingCoins + "₹ in 9-10 Working days");
        } else {
            dialogText.setText("You are going to receive " + pendingCoins + "₹ in 9-10 Working days");
        }

        // Example: with 12000 coins stored and the 10000-coin card tapped last, the button stores
        // 2000 and closes the dialog.
        OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coins are deducted when the congratulation dialog's button is pressed, the only
                // way to close it. requiredCoins is read at that moment, so it is the cost of the
                // card tapped last.
                coinStore.putInt("reward_coins", Integer.parseInt(String.valueOf
                        (coinStore.getInt("reward_coins", 0))) - requiredCoins);
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Back is handled on its own. Every other id bounces, and for the six cards the coin cost
        // is set before showRedeemDialog, which compares the balance against it.
        int id = v.getId();
        if (id != R.id.back) {
            ButtonAnimator.bounceView(v);
            // Cost and payout per card: card_view costs 50000 coins for 700, card_view1 35000 for
            // 400, card_view2 25000 for 300, card_view3 20000 for 250, card_view4 15000 for 150
            // and card_view5 10000 for 100. Cards 1, 3 and 5 pass bonus true.
            switch (id) {
                case R.id.card_view:
                    ButtonAnimator.bounceView(v);
                    requiredCoins = 50000;
                    showRedeemDialog(700, false);
                    break;
                case R.id.card_view1:
                    ButtonAnimator.bounceView(v);
                    requiredCoins = 35000;
                    showRedeemDialog(400, true);
                    break;
                case R.id.card_view2:
                    ButtonAnimator.bounceView(v);
                    requiredCoins = 25000;
                    showRedeemDialog(300, false);
                    break;
                case R.id.card_view3:
                    ButtonAnimator.bounceView(v);
                    requiredCoins = 20000;
                    showRedeemDialog(250, true);
                    break;
                case R.id.card_view4:
                    ButtonAnimator.bounceView(v);
                    requiredCoins = 15000;
                    showRedeemDialog(150, false);
                    break;
                case R.id.card_view5:
                    ButtonAnimator.bounceView(v);
                    requiredCoins = 10000;
                    showRedeemDialog(100, true);
                    break;
            }
        } else {
            // Goes through onBackPressed so the StartApp back ad and the label refresh run just as
            // for the system back key.
            onBackPressed();
        }
    }

    //Load those interstitial ads
    private void loadFbInterstitial() {
        // A new Facebook interstitial is created on each onResume that has a connection, replacing
        // the previous one.
        fbInterstitial = new InterstitialAd(this, AdConfig.facebookInterstitialId);
        fbInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                onAdFinished();
            }

            // A load error falls back to preparing an AdMob interstitial instead.
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                Log.e("FB", adError.getErrorMessage() + "");
                loadAdmobInterstitial();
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
        // Loading is asynchronous; until onAdLoaded fires, isAdLoaded is false and
        // showRedeemDialog moves on to the next network.
        fbInterstitial.loadAd();
    }


    @Override
    protected void onResume() {
        // Offline, no ad is requested and the interstitial fields keep their previous values, null
        // on a first run, so showRedeemDialog falls to StartApp.
        if (connectionChecker.isConnected()) {
            loadFbInterstitial();
        }
        super.onResume();
    }

    /**
     * Reached only from the Facebook error callback; it builds the AdMob interstitial with the ad
     * unit and test device from AdConfig.
     */
    public void loadAdmobInterstitial() {
        try {
            admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            admobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdConfig.testDeviceId).build();

        admobInterstitial.loadAd(adRequest);

        // Closing leads to onAdFinished. A failed load is only logged with its error code, and
        // isLoaded stays false, so showRedeemDialog uses StartApp.
        admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                onAdFinished();
                //On Ad Closed
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                //On Ad Failed To Load
                Log.e("AM", "Add Error" + i);

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                //On Ad Loaded
                Log.e("AM", "Add Loaded");

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }
        });

        admobInterstitial.loadAd(adRequest);
    }

    /**
     * Loads a StartApp ad and asks to show it once received. The hidden and not-displayed
     * callbacks, and a failed load, end in onAdFinished, so the flow continues either way.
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


        // Unlike the two preloaded interstitials, this ad is requested at the moment it is needed
        // and shown from the receive callback.
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onReceiveAd");
                startAppAd.showAd(displayListener);
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onFailedToReceiveAd");
                // Routing the load failure through adNotDisplayed gives both failure cases one
                // exit path.
                displayListener.adNotDisplayed(ad);
            }
        });
    }

    /**
     * Meeting point for the end of every interstitial: Facebook dismissal, AdMob close, and
     * StartApp hidden, not displayed or failed to load.
     */
    private void onAdFinished() {

    }
    //End Interstitial Ads
}
