/*
 * Shows video lists by category: a bottom navigation bar swaps one of four video fragments into a
 * single container and sets the header title to match, starting on the Hindi tab. Every switch
 * goes through showFragment, and the back key leaves this screen for Main instead of stepping back
 * through earlier tabs.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.syteria.earnmoney.videostatus.dailyearn.BottomNavigationBehavior;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.syteria.earnmoney.videostatus.dailyearn.fragment.AtiitudeVideoFragment;
import com.syteria.earnmoney.videostatus.dailyearn.fragment.KannadVideoFragment;
import com.syteria.earnmoney.videostatus.dailyearn.fragment.LoveVideoFragment;
import com.syteria.earnmoney.videostatus.dailyearn.fragment.SadVideoFragment;

public class VideoWatch extends AppCompatActivity {

    TextView catNameText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_watch);

        catNameText = (TextView) findViewById(R.id.catName);
        final BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(navListener);

        ((CoordinatorLayout.LayoutParams) navigation.getLayoutParams()).setBehavior(new BottomNavigationBehavior());


        // The first screen matches the navigation_shop tab, with the same fragment class and
        // title.
        LoveVideoFragment homeFragment = new LoveVideoFragment();
        showFragment(homeFragment);
        catNameText.setText("Hindi Video");

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            Fragment selectedFragment = null;
            // Each tap builds a new fragment instance rather than reusing one. An unknown item id
            // returns false, which leaves that item unselected.
            switch (item.getItemId()) {
                case R.id.navigation_shop:
                    catNameText.setText("Hindi Video");
                    selectedFragment = new LoveVideoFragment();
                    showFragment(selectedFragment);
                    return true;
                case R.id.navigation_cart:
                    catNameText.setText("Gujrati Video");
                    selectedFragment = new AtiitudeVideoFragment();
                    showFragment(selectedFragment);
                    return true;
                case R.id.navigation_gifts:
                    catNameText.setText("Engilsh Video");
                    selectedFragment = new SadVideoFragment();
                    showFragment(selectedFragment);
                    return true;
                case R.id.navigation_profile:
                    catNameText.setText("Kannad Video");
                    selectedFragment = new KannadVideoFragment();
                    showFragment(selectedFragment);
                    return true;
            }
            return false;
        }
    };


    /**
     * The fragment replaces whatever is in frame_container, and the transaction is added to the
     * back stack before it is committed.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();

    }


    @Override
    public void onBackPressed() {
        // Back always starts Main and finishes this activity, whichever tab is showing.
        startActivity(new Intent(getApplicationContext(), Main.class));
        finish();

    }
}
