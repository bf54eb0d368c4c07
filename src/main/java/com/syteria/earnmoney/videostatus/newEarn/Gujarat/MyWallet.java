/*
 * Shows the user's reward-coin balance and its rupee value, and runs a payout request when the pay
 * button is tapped. onCreate reads reward_coins from PreferenceHelper, derives payAmount, fills
 * the header views, and wires the pay button to requestPayment. requestPayment first tries to show
 * an interstitial: the Facebook ad if loaded, else the AdMob ad if loaded, else a StartApp ad
 * loaded on demand. It then opens either the payment form or a not-enough-coins dialog, depending
 * on the balance. The Facebook ad is recreated on every connected onResume, and its load error is
 * what creates the AdMob ad, so AdMob stays null until a Facebook load fails.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syteria.earnmoney.videostatus.PreferenceHelper;
import com.syteria.earnmoney.videostatus.PlaceCom.AdBannerLoader;
import com.syteria.earnmoney.videostatus.PlaceCom.AdConfig;
import com.syteria.earnmoney.videostatus.PlaceCom.ConnectionChecker;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.syteria.earnmoney.videostatus.newEarn.EarnActivity;
import com.syteria.earnmoney.videostatus.newEarn.PrefsHelper;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyWallet extends AppCompatActivity {

    TextView totalCoinsText,totalPayText,userNameText;
    CircleImageView profileImage;
    Button payButton;
    ImageView paymentButton,userImage;
    PreferenceHelper userPrefs;
    ConnectionChecker connectionChecker;
    /**
     * Rupee value of the balance, set once in onCreate; it is not recomputed on resume, so it
     * reflects the balance at creation time.
     */
    float payAmount=0;
    /**
     * The balance must be strictly greater than this for the payment form to open; a balance of
     * exactly 30000 gets the Sorry dialog.
     */
    int minCoins=30000;
    /**
     * Shared by the payment, congratulation and Sorry dialogs. Each click handler dismisses
     * whatever dialog this field holds at click time, so opening a new dialog changes which one
     * those handlers close.
     */
    Dialog dialog;
    EditText emailField,userNameField,amountField,contactField;
    InterstitialAd facebookAd;
    /**
     * Created only from the Facebook error callback, so it is null until a Facebook load fails;
     * requestPayment checks for null before using it.
     */
    private com.google.android.gms.ads.InterstitialAd googleInterstitial;
    /**
     * Amount shown in the payment form and the congratulation text. It is set from the
     * requestPayment argument, which the pay button supplies as the whole-rupee value.
     */
    int pendingCoins=0;
    StartAppAd startAppAd = new StartAppAd(this);
    /**
     * A separate preference store from userPrefs; it holds user_image as a string that
     * EarnActivity.decodeBitmap turns into a bitmap.
     */
    PrefsHelper profilePrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);

        // The app id is set before sdkInitialize, and the test device is registered before
        // onResume requests any interstitial.
        FacebookSdk.setApplicationId(AdConfig.facebookAppId);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.facebookTestDeviceId);
        // Turns off StartApp's automatic interstitial and splash, so StartApp ads here come from
        // explicit calls rather than automatic triggers.
        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();
        // Must exist before onResume, which checks it to decide whether to load the Facebook ad.
        connectionChecker = new ConnectionChecker(this);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        AdBannerLoader.loadBannerAd(this, (RelativeLayout) findViewById(R.id.BannerAdContainer));
        AdBannerLoader.loadNativeBannerAd(this, (RelativeLayout) findViewById(R.id.NativeBannerAdContainer));

        userPrefs = new PreferenceHelper(this);
        profileImage =  findViewById(R.id.profile_image);
        totalPayText =  findViewById(R.id.txtTotalPayAmount);
        totalCoinsText =  findViewById(R.id.txtTotalCoins);
        userNameText =  findViewById(R.id.txtUserName);
        payButton =  findViewById(R.id.imgPay);
        // 1000 coins make one rupee
        payAmount=Integer.parseInt(String.valueOf(userPrefs.getInt("reward_coins", 0)))/1000;
        profilePrefs=new PrefsHelper(this);

        // Only a non-empty stored picture is decoded and set; otherwise the image view keeps what
        // the layout gave it.
        if (!profilePrefs.getValue("user_image").equals("")
                && !profilePrefs.getValue("user_image").equals(null)) {
            profileImage.setImageBitmap(EarnActivity.decodeBitmap(profilePrefs.getValue("user_image")));
        }
        userNameText.setText("User Name : "+userPrefs.getString("user_name"));
        totalCoinsText.setText("Total Coins : "+String.valueOf(userPrefs.getInt("reward_coins", 0)));
        totalPayText.setText("Total Pay Amount : "+payAmount+" ₹");
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast truncates, but payAmount already holds a whole number because of the
                // integer division in onCreate.
                requestPayment((int) payAmount);
            }
        });
    }

    @Override
    public void onBackPressed() {
        try {
            // StartApp gets the back event first; any exception it throws is swallowed, so
            // super.onBackPressed still closes the activity.
            StartAppAd.onBackPressed(this);
        } catch (Exception fe) {
        }
        super.onBackPressed();
    }

    /**
     * Takes the rupee amount to request and tries to show an interstitial. It then opens a dialog
     * right away rather than from an ad callback, so the dialog can open while the ad is on
     * screen.
     */
    private void requestPayment(int coins) {

        // Show whichever interstitial is ready, falling back to StartApp
        if (facebookAd != null && facebookAd.isAdLoaded()) {
            facebookAd.show();
        }else if(googleInterstitial != null && googleInterstitial.isLoaded()) {
            googleInterstitial.show();
        }else{
            showStartAppAd();
        }
        // Stored before either dialog is built, so the form and the later congratulation dialog
        // both use this figure.
        pendingCoins=coins;
        // The balance is re-read from preferences here rather than taken from payAmount, so a
        // change since onCreate is honoured even though the header still shows the old figures.
        if(Integer.parseInt(String.valueOf(userPrefs.getInt("reward_coins", 0)))>minCoins){
            dialog = new Dialog(this, R.style.creativeDialogTheme);
            dialog.setContentView(R.layout.payment_dialog);
            dialog.show();

            // These views live inside payment_dialog, so they are looked up on the dialog after
            // its setContentView, not on the activity.
            userImage=dialog.findViewById(R.id.user_image);
            emailField=dialog.findViewById(R.id.email_id);
            userNameField=dialog.findViewById(R.id.user_name);
            amountField=dialog.findViewById(R.id.amount);
            contactField=dialog.findViewById(R.id.contact_number);
            paymentButton=dialog.findViewById(R.id.get_payment);

            userNameField.setText(userPrefs.getString("user_name"));
            // The contact field is prefilled from the mobile_name key, the same key Profile shows
            // as the mobile number.
            contactField.setText(userPrefs.getString("mobile_name"));
            emailField.setText(userPrefs.getString("user_email"));
            paymentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty contact number shows a toast and closes the form, so the user must
                    // tap pay again to reopen it.
                    if(contactField.getText().toString().equals("")||contactField.getText().toString().equals(null)){
                        Toast.makeText(MyWallet.this,"Please enter the contact number",Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }else{
                        final ProgressDialog progressDialog=new ProgressDialog(MyWallet.this);
                        progressDialog.setMessage("Please Wait");
                        progressDialog.show();
                        // The Handler is created on the UI thread inside a click handler, so run()
                        // executes on the UI thread after 3000 ms and replaces the progress dialog
                        // with the congratulation dialog.
                        new Handler().postDelayed(new Runnable() {
                                                      @Override
                                                      public void run() {
                                                          // Skips both the dismiss and the new dialog once the
                                                          // activity is finishing, because showing a dialog on
                                                          // a finishing activity's window can fail.
                                                          if (isFinishing())
                                                              return;
                                                          progressDialog.dismiss();
                                                          showCongratulationDialog();
                                                      }
                                                  }
                                ,3000
                        );
                    }

                }
            });
            if (!profilePrefs.getValue("user_image").equals("")
                    && !profilePrefs.getValue("user_image").equals(null)) {
                userImage.setImageBitmap(EarnActivity.decodeBitmap(profilePrefs.getValue("user_image")));
            }
            // Shows the pending amount with a rupee sign, for example 45 ₹ for a balance of 45,500
            // coins.
            amountField.setText(String.valueOf(pendingCoins)+" ₹");
        }else{
            // The low-balance case reuses the congratulation layout, with a sad image and Sorry
            // text in place of the success content.
            dialog = new Dialog(this, R.style.creativeDialogTheme);
            dialog.setContentView(R.layout.congretulation_dialog);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setCancelable(false);

            LinearLayout dialog_button = (LinearLayout) dialog.findViewById(R.id.dialog_btn);
            TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
            TextView dialogRewardText = (TextView) dialog.findViewById(R.id.reward_text);
            ImageView dialogImage = (ImageView) dialog.findViewById(R.id.dialog_image);

            dialogImage.setImageResource(R.drawable.sadface);
            dialogTitle.setText("Sorry" );
            dialogRewardText.setText("You have not enough coins");

            dialog_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // On Android's Dialog, setCanceledOnTouchOutside(true) also makes the dialog
            // cancelable again, so this later call decides the final behaviour over
            // setCancelable(false).
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }

    }

    @Override
    protected void onResume() {
        // Each connected resume builds a new Facebook interstitial, replacing the previous one;
        // with no connection, any earlier ad object is kept as it was.
        if (connectionChecker.isConnected()) {
            loadFacebookAd();
        }
        super.onResume();
    }


    private void loadFacebookAd() {

        facebookAd = new InterstitialAd(this, AdConfig.facebookInterstitialId);

        facebookAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                onAdClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                Log.e("FB", "Add Error");
                Log.e("FB", "" + adError.getErrorMessage());

                // A Facebook load error is the only place the AdMob interstitial gets created,
                // which makes AdMob the second choice in requestPayment.
                loadAdmobAd();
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

        facebookAd.loadAd();

    }
    /**
     * Creates the AdMob interstitial with the configured unit id, builds a request, and loads it.
     * Exceptions from construction are printed and the method carries on.
     */
    public void loadAdmobAd(){
        try {
            googleInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            googleInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
        } catch (NullPointerException blank) {
            blank.printStackTrace();
        }catch (Exception ex){
            ex.printStackTrace();
        }

        // Marks AdConfig.testDeviceId as a test device, so that device receives test ads instead
        // of live ones.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .addTestDevice(AdConfig.testDeviceId).build();
        googleInterstitial.loadAd(adRequest);

        googleInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // Appends the AdMob error code to the log message; no retry is started from here.
                Log.e("AM", "Add Error"+i);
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

        googleInterstitial.loadAd(adRequest);

    }
    /**
     * Loads a StartApp ad and shows it once received. The hidden and not-displayed callbacks, and a
     * failed load, route to onAdClosed, so the caller gets one completion path either way.
     */
    public void showStartAppAd(){

        // Final because the load callback below captures it and calls it both after a successful
        // load and after a failed one.
        final AdDisplayListener displayListener = new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                onAdClosed();
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                onAdClosed();
            }
        };

        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onReceiveAd");
                // The ad is shown only after it arrives, so the StartApp fallback adds load time
                // before anything appears.
                startAppAd.showAd(displayListener);
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onFailedToReceiveAd");
                displayListener.adNotDisplayed(ad);
            }
        });


    }
    private void onAdClosed() {
    }
    /**
     * Builds the success dialog with pendingCoins in its text, for example 45 gives "You are going
     * to receive 45₹ in 2 business days". It replaces the payment form in the dialog field without
     * dismissing it, so the form stays open beneath the new dialog.
     */
    private void showCongratulationDialog() {
        dialog = new Dialog(this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);

        LinearLayout dialog_button = (LinearLayout) dialog.findViewById(R.id.dialog_btn);
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView dialogRewardText = (TextView) dialog.findViewById(R.id.reward_text);
        ImageView dialogImage = (ImageView) dialog.findViewById(R.id.dialog_image);

        dialogImage.setImageResource(R.drawable.happy_face);
        dialogTitle.setText("Congretulations");
        dialogRewardText.setText("You are going to receive " + pendingCoins + "\u20B9 in 2 business days");
        dialog_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
