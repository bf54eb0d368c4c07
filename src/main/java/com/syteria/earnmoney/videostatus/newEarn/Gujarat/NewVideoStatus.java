/*
 * Hosts twelve video-list fragments in a swipeable ViewPager tied to a TabLayout.
 * VideoPagerAdapter maps each page index to a new fragment of a fixed class, and two listeners
 * keep the tab and page selection in step in both directions. The activity also loads a native
 * banner and passes back presses to StartApp before closing.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import com.syteria.earnmoney.videostatus.PlaceCom.AdBannerLoader;
import com.syteria.earnmoney.videostatus.cashspin.videolist.AishwaryaVideoFragment;
import com.syteria.earnmoney.videostatus.cashspin.videolist.CashSpinTab8;
import com.syteria.earnmoney.videostatus.cashspin.videolist.CashSpinTab9;
import com.syteria.earnmoney.videostatus.cashspin.videolist.ComedyVideoFragment;
import com.syteria.earnmoney.videostatus.cashspin.videolist.DuetVideoFragment;
import com.syteria.earnmoney.videostatus.cashspin.videolist.FullScreenVideoFragment;
import com.syteria.earnmoney.videostatus.cashspin.videolist.GujaratiVideoFragment;
import com.syteria.earnmoney.videostatus.cashspin.videolist.HomeVideoFragment;
import com.syteria.earnmoney.videostatus.cashspin.videolist.JannatVideoFragment;
import com.syteria.earnmoney.videostatus.cashspin.videolist.KavyaVideoFragment;
import com.syteria.earnmoney.videostatus.cashspin.videolist.KomiVideoFragment;
import com.syteria.earnmoney.videostatus.cashspin.videolist.Video48Fragment;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class NewVideoStatus extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_video_status);

        ViewPager mViewPager = (ViewPager) findViewById(R.id.container);
        // Uses the support FragmentManager, so the page fragments are attached to this activity
        // and kept across page changes by FragmentPagerAdapter.
        mViewPager.setAdapter(new VideoPagerAdapter(getSupportFragmentManager()));

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Swiping a page selects the matching tab, and tapping a tab moves the pager. Tab index i
        // and page i must refer to the same list for the two to agree.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        AdBannerLoader.loadNativeBannerAd(this, (RelativeLayout) findViewById(R.id.NativeBannerAdContainer));

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * FragmentPagerAdapter calls getItem only when no fragment exists yet for a position and keeps
     * created fragments in the FragmentManager, so each page class is normally built once per
     * adapter.
     */
    public class VideoPagerAdapter extends FragmentPagerAdapter {

        VideoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;

            // Position order fixes the page order: 0 is Video48Fragment and 11 is
            // DuetVideoFragment, and the tabs must be listed in the same order.
            switch (position){

                case 0:
                    fragment =new Video48Fragment();
                    break;
                case 1:
                    fragment = new AishwaryaVideoFragment();
                    break;
                case 2:
                    fragment = new FullScreenVideoFragment();
                    break;
                case 3:
                    fragment = new ComedyVideoFragment();
                    break;
                case 4:
                    fragment = new GujaratiVideoFragment();
                    break;
                case 5:
                    fragment = new HomeVideoFragment();
                    break;
                case 6:
                    fragment = new KavyaVideoFragment();
                    break;
                case 7:
                    fragment = new KomiVideoFragment();
                    break;
                case 8:
                    fragment = new CashSpinTab8();
                    break;
                case 9:
                    fragment = new CashSpinTab9();
                    break;
                case 10:
                    fragment = new JannatVideoFragment();
                    break;
                case 11:
                    fragment = new DuetVideoFragment();
                    break;
                // Unreachable while getCount returns 12, since the pager only asks for positions 0
                // to 11; a new page needs both a case here and a higher count.
                default: fragment=null;

            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must equal the number of switch cases above; a larger value would make getItem
            // return null for the extra positions.
            return 12;
        }


    }

    @Override
    public void onBackPressed() {
        // StartApp sees the back press before super.onBackPressed finishes the activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }
}
