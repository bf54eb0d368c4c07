package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.syteria.earnmoney.videostatus.PlaceCom.AdBannerLoader;
import com.syteria.earnmoney.videostatus.PlaceCom.AdConfig;
import com.syteria.earnmoney.videostatus.PlaceCom.ConnectionChecker;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.syteria.earnmoney.videostatus.newEarn.PaymentRecent.PaymentDetailFragment;
import com.syteria.earnmoney.videostatus.newEarn.PaymentRecent.ScalePageTransformer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecentlyGetPayment extends AppCompatActivity {
    ConnectionChecker connectionChecker;
    InterstitialAd facebookAd;
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    private ViewPager viewPager;
    private List<PaymentDetailFragment> paymentItems = new ArrayList<>();

    private final String[] userImages = {
            "assets://user_1.jpg",
            "assets://user_2.jpg",
            "assets://user_3.jpg",
            "assets://user_4.jpg",
            "assets://user_5.jpg",
            "assets://user_6.jpg",
            "assets://user_7.jpg",
            "assets://user_8.jpg",
            "assets://user_9.jpg",
            "assets://user_10.jpg",
            "assets://user_11.jpg",
            "assets://user_12.jpg",
            "assets://user_13.jpg",
            "assets://user_14.jpg",
            "assets://user_15.jpg",
            "assets://user_16.jpg",
            "assets://user_17.jpg",
            "assets://user_18.jpg",
            "assets://user_19.jpg",
            "assets://user_20.jpg",
            "assets://user_21.jpg",
            "assets://user_22.jpg",
            "assets://user_23.jpg",
            "assets://user_24.jpg",
            "assets://user_25.jpg",
            "assets://user_26.jpg",
            "assets://user_27.jpg",
            "assets://user_28.jpg",
            "assets://user_29.jpg",
            "assets://user_30.jpg",
            "assets://user_31.jpg",
            "assets://user_32.jpg",
            "assets://user_33.jpg",
            "assets://user_34.jpg",
            "assets://user_35.jpg",
            "assets://user_36.jpg",
            "assets://user_37.jpg",
            "assets://user_38.jpg",
            "assets://user_39.jpg",
            "assets://user_40.jpg",
            "assets://user_41.jpg",
            "assets://user_42.jpg",
            "assets://user_43.jpg",
            "assets://user_44.jpg",
            "assets://user_45.jpg",
            "assets://user_46.jpg",
            "assets://user_47.jpg",
            "assets://user_48.jpg",
            "assets://user_49.jpg",
            "assets://user_50.jpg"
    };

    private final String[] userNames = {
            "Arnav Rao",
            "Bhavna Nair",
            "Chetan Iyer",
            "Divya Menon",
            "Farhan Joshi",
            "Gauri Desai",
            "Harsh Pandey",
            "Ishita Verma",
            "Jatin Saxena",
            "Kavya Chopra",
            "Lalit Bose",
            "Meera Sen",
            "Nikhil Das",
            "Ojas Naidu",
            "Pooja Pillai",
            "Rohan Reddy",
            "Saloni Trivedi",
            "Tarun Bhatia",
            "Usha Arora",
            "Varun Sethi",
            "Yash Kulkarni",
            "Zoya Chauhan",
            "Anil Yadav",
            "Bina Tiwari",
            "Chirag Rao",
            "Dev Nair",
            "Esha Iyer",
            "Gautam Menon",
            "Hema Joshi",
            "Irfan Desai",
            "Jyoti Pandey",
            "Karan Verma",
            "Lata Saxena",
            "Manoj Chopra",
            "Nisha Bose",
            "Omkar Sen",
            "Priya Das",
            "Rajat Naidu",
            "Seema Pillai",
            "Tanvi Reddy",
            "Uday Trivedi",
            "Vikas Bhatia",
            "Wasim Arora",
            "Yamini Sethi",
            "Aditi Kulkarni",
            "Bharat Chauhan",
            "Charu Yadav",
            "Dinesh Tiwari",
            "Farida Rao",
            "Girish Nair"

    };

    private final String[] amounts = {
            "150 ₹",
            "240 ₹",
            "850 ₹",
            "550 ₹",
            "350 ₹",
            "190 ₹",
            "250 ₹",
            "170 ₹",
            "158 ₹",
            "750 ₹",
            "175 ₹",
            "195 ₹",
            "200 ₹",
            "304 ₹",
            "284 ₹",
            "350 ₹",
            "400 ₹",
            "600 ₹",
            "402 ₹",
            "745 ₹",
            "501 ₹",
            "301 ₹",
            "421 ₹",
            "102 ₹",
            "154 ₹",
            "168 ₹",
            "462 ₹",
            "451 ₹",
            "100 ₹",
            "118 ₹",
            "145 ₹",
            "245 ₹",
            "324 ₹",
            "122 ₹",
            "452 ₹",
            "745 ₹",
            "842 ₹",
            "1000 ₹",
            "716 ₹",
            "152 ₹",
            "186 ₹",
            "193 ₹",
            "117 ₹",
            "184 ₹",
            "189 ₹",
            "170 ₹",
            "192 ₹",
            "276 ₹",
            "922 ₹",
            "482 ₹"
    };
    private final String[] cardNumbers = {
            "900000****",
            "900000****",
            "900000****",
            "900000****",
            "900000****",
            "900000****",
            "900000****",
            "900000****",
            "900000****",
            "900000****",
    };
    private final String[] accountNumbers = {
            "87523654",
            "6875241",
            "57874214714",
            "86233147",
            "87695313224",
            "7863421346",
            "7863123157",
            "78635413147",
            "74863432138",
            "9654313247",
    };

    StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recently_get_payment);
        connectionChecker = new ConnectionChecker(this);
        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();
        Collections.shuffle(paymentItems);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.setStatusBarColor(Color.TRANSPARENT);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        initImageLoader();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        findViewById(R.id.get_extra_spin).startAnimation(animation);
        findViewById(R.id.get_extra_spin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (facebookAd != null && facebookAd.isAdLoaded()) {
                    facebookAd.show();
                } else if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                    adMobInterstitial.show();
                } else {
                    loadStartAppAd();
                }
            }
        });

        setupViewPager();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        AdBannerLoader.loadBannerAd(this,(RelativeLayout)findViewById(R.id.BannerAdContainer));
        AdBannerLoader.loadNativeBannerAd(this,(RelativeLayout)findViewById(R.id.NativeBannerAdContainer));
    }

    @Override
    protected void onResume() {
        if (connectionChecker.isConnected()) {
            loadFacebookAd();
        }
        super.onResume();
    }

    private void setupViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setPageTransformer(false, new ScalePageTransformer(this));

        for (int i = 0; i < userImages.length; i++) {
            paymentItems.add(new PaymentDetailFragment());
        }

        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                PaymentDetailFragment fragment = paymentItems.get(position);
                fragment.setImageUrl(userImages[position % userImages.length]);
                fragment.setUserName(userNames[position % userNames.length]);
                fragment.setPaidAmount(amounts[position % amounts.length]);
                fragment.setMobileNumber(cardNumbers[position % cardNumbers.length]);
                fragment.setTransactionId(accountNumbers[position % accountNumbers.length]);
                return fragment;

            }

            @Override
            public int getCount() {
                return userImages.length;
            }
        };

        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
            }
        });

    }

    // Builds the image loader configuration and initialises the loader with it
    private void initImageLoader() {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .memoryCacheExtraOptions(480, 800)
                .threadPoolSize(3)
                .threadPriority(4)
                .tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(2 * 1024 * 1024)) // 2 Mb
                .memoryCacheSize(2 * 1024 * 1024) // 2 Mb
                .memoryCacheSizePercentage(13)
                .diskCacheSize(50 * 1024 * 1024) // 50 Mb
                .diskCacheFileCount(100)
                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator())
                .imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(this))
                .defaultDisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions.createSimple())
                .writeDebugLogs().build();

        ImageLoader.getInstance().init(config);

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
                loadAdMobAd();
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

    public void loadAdMobAd() {
        try {
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder()
                .addTestDevice(AdConfig.testDeviceId)
                .build();

        adMobInterstitial.loadAd(request);

        adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                onAdClosed();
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
        adMobInterstitial.loadAd(request);
    }

    public void loadStartAppAd() {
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
