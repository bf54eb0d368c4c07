/*
 * Shows the user's referral code and offers ways to share it with an invitation message. onCreate
 * first looks up the views and wires them, then loads ads. It then fills the code from the stored
 * "refer_code" value, or from generateReferCode(6) when that value is empty, and only then builds
 * shareText, which embeds the code. Each app button sends shareText to one package through
 * shareToApp, which first checks isPackageInstalled; the other-share button lets the system
 * chooser list every plain-text target, and the copy button puts the code on the clipboard.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syteria.earnmoney.videostatus.PlaceCom.AdBannerLoader;
import com.syteria.earnmoney.videostatus.PlaceCom.AdConfig;
import com.syteria.earnmoney.videostatus.PlaceCom.ConnectionChecker;
import com.syteria.earnmoney.videostatus.PlaceCom.NativeAdLoader;
import com.syteria.earnmoney.videostatus.PreferenceHelper;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.syteria.earnmoney.videostatus.newEarn.ButtonAnimator;
import com.syteria.earnmoney.videostatus.newEarn.EarnActivity;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;

public class Referfriend extends EarnActivity {
    TextView referText, referCode;
    ImageView copyButton, backButton;
    LinearLayout whatsappButton, facebookButton, googleButton, twitterButton, instagramButton, telegramButton, otherShareButton;
    Typeface typeface;
    PreferenceHelper coinStore;
    String referralCode;
    /**
     * Static, so every instance shares it and each onCreate rebuilds it; the click handlers read
     * it at tap time, after onCreate has set it.
     */
    static String shareText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_earn);
        // Views are looked up and listeners attached before referCode gets its text; the handlers
        // read the code and shareText only when tapped.
        initViews();
        setClickListeners();


        //Initialize Facebook sdk
        FacebookSdk.setApplicationId(AdConfig.facebookAppId);
        // The application id is set on the line before, so the SDK initializes with it.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.facebookTestDeviceId);
        new ConnectionChecker(this);
        // Fills the native banner container and the native ad frame from the layout.
        AdBannerLoader.loadNativeBannerAd(this, (RelativeLayout) findViewById(R.id.NativeBannerAdContainer));
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.NativeContainar);
        new NativeAdLoader(this, adContainer);

        coinStore = new PreferenceHelper(this);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/referal_font.ttf");
        // A stored code takes precedence. With none stored, the code shown comes from
        // generateReferCode(6) and is read back from the label wherever it is needed.
        if (!coinStore.getString("refer_code").equals("")
                && !coinStore.getString("refer_code").equals(null)) {
            referCode.setText(coinStore.getString("refer_code"));
        } else {
            referCode.setText(generateReferCode(6));

        }
        // The custom font from assets applies only to the code label.
        referCode.setTypeface(typeface);

        // Built after the code is on the label because it copies the label text at this moment;
        // the store link uses this app's own package name.
        shareText = "Hello Friends, " + getString(R.string.app_name) + " is Earning app with Rupee and Dollar Both and Also Earn with PayTm, PayPal Keep Share With Your Friend/Relative/AnyOne to 500Coins Fast Earning. Thank You  \n Url : https://play.google.com/store/apps/details?id=" + getPackageName() + "\n Referral Code : " + referCode.getText().toString();

    }

    private void initViews() {
        referText = (TextView) findViewById(R.id.refer_text);
        referCode = (TextView) findViewById(R.id.refer_code);
        copyButton = (ImageView) findViewById(R.id.img_Copy);
        backButton = (ImageView) findViewById(R.id.back);
        whatsappButton = (LinearLayout) findViewById(R.id.whtasapp);
        facebookButton = (LinearLayout) findViewById(R.id.facebook);
        googleButton = (LinearLayout) findViewById(R.id.google);
        twitterButton = (LinearLayout) findViewById(R.id.twitter);
        instagramButton = (LinearLayout) findViewById(R.id.instagram);
        telegramButton = (LinearLayout) findViewById(R.id.telegram);
        otherShareButton = (LinearLayout) findViewById(R.id.othershare);
    }

    /**
     * Sends the text to one app by setting the intent's package, so the chooser lists only that
     * app's share targets. If the package is not installed, a toast appears and nothing is
     * started.
     */
    private void shareToApp(String packageName, String text) {

        if (isPackageInstalled(packageName)) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            share.putExtra(Intent.EXTRA_TEXT, text);
            share.setPackage(packageName);
            startActivity(Intent.createChooser(share, "Share Via"));
        } else {
            Toast.makeText(this, "This App is not installed ", Toast.LENGTH_SHORT).show();
        }


    }

    // Returns whether the given package is installed
    @SuppressLint("WrongConstant")
    private boolean isPackageInstalled(String packageName) {
        boolean installed;
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, and that
            // exception is the only not-installed signal used here.
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }


    private void setClickListeners() {
        // Each app button passes its own package name with the same shareText.
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToApp("com.whatsapp", shareText);
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToApp("com.facebook.katana", shareText);
            }
        });
        googleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToApp("com.google.android.apps.plus", shareText);
            }
        });
        twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToApp("com.twitter.android", shareText);
            }
        });
        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToApp("com.instagram.android", shareText);
            }
        });
        telegramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToApp("org.telegram.messenger", shareText);

            }
        });
        otherShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No package is set, so the chooser offers every app that accepts plain text.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                share.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(share, "Share Via"));
            }
        });
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ButtonAnimator.bounceView(v);
                // The code is read from the label, so it copies whatever onCreate displayed,
                // stored or generated.
                referralCode = referCode.getText().toString();
                // Before Honeycomb only the older text clipboard exists; later versions store a
                // ClipData holding the code as plain text under a label.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {

                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setText(referralCode);
                    Toast.makeText(Referfriend.this, "Copied to Clipboard!",
                            Toast.LENGTH_SHORT).show();

                } else {

                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText("Text Label", referralCode);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(Referfriend.this, "Copied to Clipboard!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow behaves like the system back key.
                onBackPressed();
            }
        });


    }
}
