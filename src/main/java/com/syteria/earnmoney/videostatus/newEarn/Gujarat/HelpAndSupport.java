/*
 * Shows a help screen whose number field is filled from the stored "mobile_name" preference. It
 * also loads a native banner and a native ad into their containers, and its back arrow performs
 * the normal back navigation.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syteria.earnmoney.videostatus.PlaceCom.AdBannerLoader;
import com.syteria.earnmoney.videostatus.PlaceCom.NativeAdLoader;
import com.syteria.earnmoney.videostatus.PreferenceHelper;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;

public class HelpAndSupport extends AppCompatActivity {
    TextView numberText;
    PreferenceHelper prefsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_support);
        prefsManager = new PreferenceHelper(this);
        numberText = (TextView) findViewById(R.id.number);
        // The text comes from preferences each time the screen is created, so it reflects whatever
        // value is stored at that moment.
        numberText.setText(prefsManager.getString("mobile_name"));
        AdBannerLoader.loadNativeBannerAd(HelpAndSupport.this, (RelativeLayout) findViewById(R.id.NativeBannerAdContainer));
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.NativeContainar);
        // The loader receives the container directly and is not kept, so nothing else on this
        // screen refers to it.
        new NativeAdLoader(HelpAndSupport.this, frameLayout);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Only defers to the default behaviour, which closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
