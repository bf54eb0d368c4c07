/*
 * Tests the home screen. It shows the stored coin total and pays the daily attendance of 30 coins
 * once per day, refreshing the shown total. Each menu button sends the user to its own activity,
 * rating opens the store listing, and back asks before leaving. Each test opens a fresh Main
 * against preferences set up in that test.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.syteria.earnmoney.videostatus.AppTest;
import com.syteria.earnmoney.videostatus.Download;
import com.syteria.earnmoney.videostatus.PolicyActivity;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;

import org.junit.Test;

public class MainTest extends AppTest {

    @Test
    public void showsTheStoredCoinTotal() {
        prefs.putInt("reward_coins", 1234);
        Main main = open(Main.class);
        assertEquals("1234", ((TextView) main.findViewById(R.id.total_coin)).getText().toString());
    }

    @Test
    public void dailyAttendanceGives30CoinsOnceADay() {
        prefs.putInt("reward_coins", 120);
        Main main = open(Main.class);
        tap(main, R.id.DailyAttendance);
        assertEquals("You are rewarded with 30 coins", dialogText(R.id.reward_text));
        assertEquals(150, coins());
        assertEquals("150", ((TextView) main.findViewById(R.id.total_coin)).getText().toString());
        // Dismissing the reward dialog first makes sure the second tap's text comes from a new
        // dialog and not from the old one still showing.
        dialog().findViewById(R.id.dialog_btn).performClick();
        assertNull(dialog());

        tap(main, R.id.DailyAttendance);
        assertEquals("You have already redeem today reward", dialogText(R.id.reward_text));
        assertEquals(150, coins());
    }

    @Test
    public void verifyAndEarnsDayDoesNotUseUpTheAttendance() {
        // Opening VerifyAndEarn first must leave the day's attendance unclaimed, so the tap on
        // Main still credits 30 to a zero total.
        open(VerifyAndEarn.class);
        tap(open(Main.class), R.id.DailyAttendance);
        assertEquals(30, coins());
    }

    @Test
    public void eachMenuButtonOpensItsScreen() {
        Main main = open(Main.class);
        // buttons and screens are parallel arrays: the button at index b must start the activity
        // at index b, so both arrays must change together.
        int[] buttons = {R.id.NewVideo, R.id.WatchVideo, R.id.downloadVideo, R.id.skim, R.id.Spin, R.id.ScratchHere,
                R.id.GetExtraCoins, R.id.verifyandearn, R.id.redeem_reward, R.id.ReferEarn, R.id.profile,
                R.id.recently_payment, R.id.Helpsupport, R.id.rate_apps};
        Class<?>[] screens = {NewVideoStatus.class, VideoWatch.class, Download.class, Skim.class, SpinAndWin.class,
                ScratchCard.class, GetExtraCoins.class, VerifyAndEarn.class, Redeem.class, Referfriend.class,
                Profile.class, RecentlyGetPayment.class, HelpAndSupport.class, PolicyActivity.class};
        for (int b = 0; b < buttons.length; b++) {
            tap(main, buttons[b]);
            assertEquals(screens[b].getName(), nextStartedClass());
        }
    }

    @Test
    public void rateAppOpensTheStore() {
        Main main = open(Main.class);
        tap(main, R.id.rate_app);
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market: URI names the running app's own package, so the rating intent targets this
        // app's store page.
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
    }

    @Test
    public void backAsksBeforeLeavingAndNoStays() {
        Main main = open(Main.class);
        main.onBackPressed();
        idle();
        Dialog exit = dialog();
        assertTrue(exit.isShowing());
        // The negative button only closes the exit dialog, and the activity must not be finishing
        // afterwards.
        exit.findViewById(R.id.btnNegative).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
    }
}
