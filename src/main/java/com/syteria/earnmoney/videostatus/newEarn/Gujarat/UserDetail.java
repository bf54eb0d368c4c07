/*
 * Shows and edits a stored user profile (name, mobile, email, gender and a picture), all kept in
 * PreferenceHelper. onCreate fills the form from the stored values and wires the gallery picker.
 * The save button first shows an interstitial; saveUserDetails runs when that ad closes, or on the
 * StartApp path when none can be shown. saveUserDetails writes every field only when the email is
 * non-empty, then closes the screen. Ads are tried in the order Facebook, AdMob, StartApp;
 * onResume requests the Facebook ad, and AdMob is requested only after a Facebook error.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.syteria.earnmoney.videostatus.PlaceCom.AdBannerLoader;
import com.syteria.earnmoney.videostatus.PlaceCom.AdConfig;
import com.syteria.earnmoney.videostatus.PlaceCom.ConnectionChecker;
import com.syteria.earnmoney.videostatus.PreferenceHelper;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.syteria.earnmoney.videostatus.newEarn.EarnActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserDetail extends EarnActivity {
    /**
     * Filled from the form only inside saveUserDetails.
     */
    String userName,userEmail,userMobile;
    ImageView backButton;
    ImageView saveButton;
    RadioGroup genderGroup;
    RadioButton maleButton,femaleButton;
    EditText nameField,emailField,mobileField;
    CircleImageView profileImage;
    StartAppAd startAppAd = new StartAppAd(this);
    PreferenceHelper prefs;
    ConnectionChecker connectionChecker;
    private InterstitialAd admobInterstitial;
    com.facebook.ads.InterstitialAd facebookInterstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_detail);
        FacebookSdk.setApplicationId(AdConfig.facebookAppId);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.testDeviceId);
        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();
        connectionChecker = new ConnectionChecker(this);

        AdBannerLoader.loadBannerAd(this, (RelativeLayout) findViewById(R.id.BannerAdContainer));
        AdBannerLoader.loadNativeBannerAd(this,(RelativeLayout) findViewById(R.id.NativeBannerAdContainer));
        prefs = new PreferenceHelper(UserDetail.this);
        genderGroup = (RadioGroup) findViewById(R.id.radio_group);
        femaleButton = (RadioButton)findViewById(R.id.female);
        maleButton = (RadioButton) findViewById(R.id.male);
        backButton = (ImageView) findViewById(R.id.back);
        saveButton = (ImageView) findViewById(R.id.btnsave);
        profileImage = (CircleImageView) findViewById(R.id.profile_image);
        nameField = (EditText)findViewById(R.id.name);
        mobileField = (EditText)findViewById(R.id.mobnum);
        emailField = (EditText)findViewById(R.id.email);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The picture is stored as a string written by encodeBitmap in saveUserDetails. An empty
        // string means none is stored, and the layout's own image stays.
        if (!prefs.getString("user_image").equals("") && !prefs.getString("user_image").equals(null)) {
            profileImage.setImageBitmap(EarnActivity.decodeBitmap(prefs.getString("user_image")));
        }

        nameField.setText(prefs.getString("user_name"));
        // The mobile number uses the key "mobile_name", the same key saveUserDetails writes.
        mobileField.setText(prefs.getString("mobile_name"));
        emailField.setText(prefs.getString("user_email"));

        // Any stored gender other than "male", including none, checks the female button.
        if(prefs.getString("gender").equals("male")){
            maleButton.setChecked(true);

        }else {
            femaleButton.setChecked(true);
        }

        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 comes back through onActivityResult, which puts the picked image
                // on the view. The image is stored only later, by saveUserDetails.
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
            }
        });

        // Saving waits for an ad: Facebook if loaded, else AdMob if created and loaded, else
        // StartApp, which saves even when its ad fails.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                } else {
                    if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                        admobInterstitial.show();
                    } else {
                        showStartAppAd();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // Codes 0 and 1 behave the same, and a cancelled pick leaves the current image. Only code
        // 1 is requested in this class.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = imageReturnedIntent.getData();
                    profileImage.setImageURI(selectedImage);
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = imageReturnedIntent.getData();
                    profileImage.setImageURI(selectedImage);

                }
                break;
        }
    }

    /**
     * Each call replaces facebookInterstitial with a new ad. Dismissing it saves the form, and an
     * error starts loading AdMob.
     */
    private void loadFacebookAd() {
        facebookInterstitial = new com.facebook.ads.InterstitialAd(
                this, AdConfig.facebookInterstitialId);
        facebookInterstitial.setAdListener(new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                saveUserDetails();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                Log.e("FB", "" + adError.getErrorMessage());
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

        facebookInterstitial.loadAd();
    }

    @Override
    protected void onResume() {

        // Offline, no ad is requested, so a save tap goes to StartApp unless an earlier ad is
        // still loaded.
        if (connectionChecker.isConnected()) {
            loadFacebookAd();
        }
        super.onResume();
    }


        /**
         * Creates and requests the AdMob interstitial. Closing it saves the form. A failed load is
         * only logged, and a later save tap then goes to StartApp.
         */
        public void loadAdmobAd() {
        try {
            admobInterstitial = new InterstitialAd(this);
            admobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.google.android.gms.ads.AdRequest adRequest =
                new com.google.android.gms.ads.AdRequest.Builder().addTestDevice(AdConfig.testDeviceId).build();
        admobInterstitial.loadAd(adRequest);
        admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                saveUserDetails();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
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

        admobInterstitial.loadAd(adRequest);
    }



    /**
     * Loads a StartApp ad and shows it when it arrives. Hiding it, not displaying it or failing to
     * receive it all run saveUserDetails.
     */
    public void showStartAppAd() {
        final AdDisplayListener displayListener = new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                saveUserDetails();
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {

            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                saveUserDetails();
            }
        };
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onReceiveAd");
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
     * Takes the picture from the view as a bitmap and the text fields as typed. An empty email
     * stops the save with an error on the field and keeps the screen open, so another save tap
     * runs the ad step again.
     */
    private void saveUserDetails(){
        Bitmap bitmap = ((BitmapDrawable)profileImage.getDrawable()).getBitmap();
        userName = nameField.getText().toString();
        userEmail = emailField.getText().toString();
        userMobile = mobileField.getText().toString();

        if(!userEmail.equals("") && !userEmail.equals(null)){
            // All fields are written together, including the picture encoded through encodeBitmap,
            // so onCreate reloads the same values on the next visit.
            prefs.putString("user_image",encodeBitmap(bitmap));
            prefs.putString("user_name",userName);
            prefs.putString("mobile_name",userMobile);
            prefs.putString("user_email",userEmail);

            // Only the male button maps to "male"; any other state, including none checked, is
            // saved as "female".
            if(genderGroup.getCheckedRadioButtonId()==R.id.male){
                prefs.putString("gender", "male");
            }else{
                prefs.putString("gender", "female");
            }
            finish();
        }else{
            emailField.setError("Please Enter Email Id");
        }
    }
}
