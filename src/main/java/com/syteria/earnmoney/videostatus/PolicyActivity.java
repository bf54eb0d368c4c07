/*
 * Shows the privacy policy page in a WebView declared in the activity_policy layout, loaded from a
 * fixed web address as soon as the activity is created.
 */
package com.syteria.earnmoney.videostatus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;

public class PolicyActivity extends AppCompatActivity {

    WebView policyWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        policyWebView = (WebView) findViewById(R.id.prweb);
        policyWebView.loadUrl("https://privacy-policy.example/");

    }
}
