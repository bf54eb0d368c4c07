/*
 * Displays the stored user profile (name, mobile, email, coin balance, referral code and picture)
 * and offers share, copy, wallet and edit-profile actions. onCreate binds the views, fills them
 * from PreferenceHelper and wires the buttons. onResume refreshes the picture, coin count and
 * email and, when online, reloads the Facebook interstitial. The blinking extra-spin button shows
 * an interstitial, choosing Facebook, then AdMob, then an on-demand StartApp ad, with AdMob
 * created only after a Facebook load error. Wallet and edit-profile navigation go through
 * InterstitialAdManager, and the picture is read from PreferenceHelper's user_image key, whereas
 * MyWallet reads that key from PrefsHelper.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syteria.earnmoney.videostatus.PreferenceHelper;
import com.syteria.earnmoney.videostatus.PlaceCom.AdBannerLoader;
import com.syteria.earnmoney.videostatus.PlaceCom.AdConfig;
import com.syteria.earnmoney.videostatus.PlaceCom.ConnectionChecker;
import com.syteria.earnmoney.videostatus.PlaceCom.InterstitialAdManager;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.syteria.earnmoney.videostatus.newEarn.EarnActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Extends EarnActivity, which supplies the decodeBitmap and generateReferCode calls used below.
 */
public class Profile extends EarnActivity {

    CircleImageView profileImage;
    TextView userNameText;
    TextView emailText;
    TextView coinsText;
    TextView mobileText;
    ConnectionChecker connectionChecker;
    TextView referralText;

    String referralCode;
    PreferenceHelper userPrefs;
    InterstitialAdManager navigator;
    /**
     * Static, so it is shared by every Profile instance; it is rebuilt from the current referral
     * text on each share tap before it is used.
     */
    static String shareText;
    InterstitialAd facebookAd;
    private com.google.android.gms.ads.InterstitialAd admobInterstitial;
    StartAppAd startAppAd =new StartAppAd(this);
    @Override
    protected void onResume() {
        super.onResume();

        // The null checks guard the picture and coin refresh. onResume otherwise runs after
        // onCreate has bound the views and created userPrefs.
        if(profileImage!=null&&userPrefs!=null){
            // Only a non-empty stored picture is decoded and set; otherwise the current image
            // stays.
            if(!userPrefs.getString("user_image").equals("")&&
                    !userPrefs.getString("user_image").equals(null)){
                profileImage.setImageBitmap(decodeBitmap(userPrefs.getString("user_image")) );
            }
        }
        if(userPrefs!=null){
            coinsText.setText(String.valueOf(userPrefs.getInt("reward_coins", 0)));
        }
        emailText.setText(userPrefs.getString("user_email"));

        // Builds a new Facebook interstitial on every connected resume, replacing any earlier one
        // that the extra-spin button would have used.
        if(connectionChecker.isConnected()){
            loadFacebookAd();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Created before the first onResume, which calls connectionChecker.isConnected without a
        // null check.
        navigator=new InterstitialAdManager(this);
        connectionChecker =new ConnectionChecker(this);
        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();
        userPrefs = new PreferenceHelper(this);

        // bindViews must run first, because populateProfile and setClickListeners use the view
        // fields it sets; populateProfile also needs userPrefs from above.
        bindViews();
        populateProfile();
        setClickListeners();

        AdBannerLoader.loadNativeBannerAd(this, (RelativeLayout) findViewById(R.id.NativeBannerAdContainer));
        AdBannerLoader.loadNativeBannerAd(this, (RelativeLayout) findViewById(R.id.NativeBannerAdContainer1));

        // Starts the R.anim.blink animation on the extra-spin button; the same view then gets the
        // click handler that shows an interstitial.
        Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);
        findViewById(R.id.get_extra_spin).startAnimation(mAnimation);
        findViewById(R.id.get_extra_spin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show whichever interstitial is ready, falling back to StartApp
                if (facebookAd != null && facebookAd.isAdLoaded()) {
                    facebookAd.show();
                }else if(admobInterstitial != null && admobInterstitial.isLoaded()){
                    admobInterstitial.show();
                }else {
                    showStartAppAd();
                }
            }
        });
    }

    private void setClickListeners() {

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.imgShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Takes the referral code from referralText, so the message carries whichever code
                // populateProfile displayed, stored or generated. The Play Store link is built
                // from this app's package name.
                shareText="Hello Friends, "+getString(R.string.app_name)+" is Earning app with Rupee and Dollar Both and Also Earn with PayTm, PayPal Keep Share With Your Friend/Relative/AnyOne to Fast Earning. Thank You  \n Url : https://play.google.com/store/apps/details?id="+getPackageName()+"\n Referral Code : "+referralText.getText().toString();

                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                share.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
                // A chooser is shown each time, so the user picks the sharing app for every share.
                startActivity(Intent.createChooser(share, "Share Via"));
            }
        });

        findViewById(R.id.imgCopy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                referralCode=referralText.getText().toString();
                // Below Honeycomb (API 11) only android.text.ClipboardManager exists. From API 11
                // on, the code goes in as a plain-text ClipData primary clip labelled Text Label.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(referralCode);
                    Toast.makeText(Profile.this, "Copied to Clipboard!", Toast.LENGTH_SHORT).show();
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText("Text Label", referralCode);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(Profile.this, "Copied to Clipboard!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.walletAc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigator.showAd(Profile.this, new Intent(getApplicationContext(), MyWallet.class), true,false);
                // Called after showAd, which may just have started the next activity.
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });

        findViewById(R.id.EditProfile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with the wallet button, InterstitialAdManager decides how UserDetail is
                // reached, and the transition is requested right after.
                navigator.showAd(Profile.this, new Intent(getApplicationContext(), UserDetail.class), true, false);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });

    }

    private void bindViews() {

        // Every id here must exist in activity_profile, because later setText calls on these
        // fields would otherwise throw.
        userNameText = (TextView) findViewById(R.id.user_name);
        mobileText = (TextView) findViewById(R.id.MobileNo);
        emailText = (TextView) findViewById(R.id.Emailid);
        coinsText = (TextView) findViewById(R.id.TotalBalance);
        referralText = (TextView) findViewById(R.id.txt_referal);
        profileImage =  findViewById(R.id.imgProfile);

    }
    public void populateProfile() {

        // The mobile number is read from the mobile_name key, the same key MyWallet uses to
        // prefill its contact field.
        userNameText.setText(userPrefs.getString("user_name"));
        mobileText.setText(userPrefs.getString("mobile_name"));
        emailText.setText(userPrefs.getString("user_email"));

        // Shows the raw reward_coins count, with no rupee conversion here, unlike MyWallet.
        if(userPrefs!=null)
            coinsText.setText(String.valueOf(userPrefs.getInt("reward_coins", 0)));

        // A stored non-empty refer_code is shown; otherwise generateReferCode is called with 6 and
        // its result is displayed.
        if(!userPrefs.getString("refer_code").equals("")&&
                !userPrefs.getString("refer_code").equals(null))
            referralText.setText(userPrefs.getString("refer_code"));
        else referralText.setText(generateReferCode(6));

        if(profileImage!=null&&userPrefs!=null){
            if(!userPrefs.getString("user_image").equals("")&&
                    !userPrefs.getString("user_image").equals(null)){
                profileImage.setImageBitmap( decodeBitmap(userPrefs.getString("user_image")));
            }
        }
    }

    private void loadFacebookAd() {

        // Each call creates a fresh Facebook interstitial; onError below hands over to
        // loadAdmobAd, the only place the AdMob ad is created.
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
    public void loadAdmobAd(){
        try {
            admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            admobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
        } catch (NullPointerException blank) {
            blank.printStackTrace();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // Marks AdConfig.testDeviceId as a test device, so that device receives test ads instead
        // of live ones.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .addTestDevice(AdConfig.testDeviceId).build();
        admobInterstitial.loadAd(adRequest);

        admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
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

        admobInterstitial.loadAd(adRequest);

    }
    /**
     * Loads a StartApp ad on demand and shows it once received. The hidden and not-displayed
     * callbacks, and a failed load, go to onAdClosed.
     */
    public void showStartAppAd(){

        // Final because the load callback below captures it for both the success and failure
        // paths.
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
                // The ad is shown only once it has been received, so a tap with no Facebook or
                // AdMob ad ready waits for the StartApp load.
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
}
