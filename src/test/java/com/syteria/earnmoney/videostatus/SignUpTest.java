/*
 * Drives the sign-up screen by filling its four fields and tapping the submit button, then checks
 * the stored preferences, the next started activity and the coin total. Valid entries save the
 * name and phone, open Main and finish the screen, and a six-character referral code adds 500
 * coins. Too-short entries set a field error and store nothing. A completed sign-up makes a later
 * launch of the screen go straight to Main.
 */
package com.syteria.earnmoney.videostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.syteria.earnmoney.videostatus.newEarn.Gujarat.Main;
import com.syteria.earnmoney.videostatus.withoutFirebae.LogRegActivity;

import org.junit.Test;

public class SignUpTest extends AppTest {

    /**
     * Opens a new LogRegActivity on each call, so several attempts in one test each act on a fresh
     * screen against the same shared preferences.
     */
    private LogRegActivity signUp(String name, String phone, String password, String referral) {
        LogRegActivity activity = open(LogRegActivity.class);
        ((EditText) activity.findViewById(R.id.userName)).setText(name);
        ((EditText) activity.findViewById(R.id.mobileNumber)).setText(phone);
        ((EditText) activity.findViewById(R.id.passwordTxt)).setText(password);
        ((EditText) activity.findViewById(R.id.referralCode)).setText(referral);
        tap(activity, R.id.Login);
        return activity;
    }

    private static CharSequence error(LogRegActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    @Test
    public void signingUpSavesTheUserAndOpensHome() {
        LogRegActivity activity = signUp("Asha Rao", "9876543210", "secret123", "");
        assertEquals("Asha Rao", prefs.getString("user_name"));
        assertEquals("9876543210", prefs.getString("mobile_name"));
        assertEquals(Main.class.getName(), nextStartedClass());
        assertTrue(activity.isFinishing());
        assertEquals(0, coins());
    }

    @Test
    public void aSixCharacterReferralCodeGives500Coins() {
        signUp("Asha Rao", "9876543210", "secret123", "AB12CD");
        assertEquals(500, coins());
        // The total is reset so the second sign-up, with a five-character code, can be shown to
        // add nothing by itself.
        prefs.putInt("reward_coins", 0);
        signUp("Asha Rao", "9876543210", "secret123", "AB12C");
        assertEquals(0, coins());
    }

    @Test
    public void eachFieldRefusesTooShortAnEntry() {
        // Each attempt takes one field one character below what passes: a three-letter name, a
        // nine-digit phone, a seven-character password; the other fields stay valid.
        LogRegActivity activity = signUp("Ash", "9876543210", "secret123", "");
        assertEquals("Enter Valid Username", error(activity, R.id.userName));
        activity = signUp("Asha", "987654321", "secret123", "");
        assertEquals("Enter Valid Phone Number", error(activity, R.id.mobileNumber));
        activity = signUp("Asha", "9876543210", "secret1", "");
        assertEquals("Enter Atlist 8 Character ", error(activity, R.id.passwordTxt));
        assertNull(nextStarted());
        assertEquals("", prefs.getString("user_name"));
        // Only refused attempts came before, so nothing was saved and reopening the screen must
        // not jump to Main.
        open(LogRegActivity.class);
        assertNull("a refused sign-up still asks again", nextStarted());
    }

    @Test
    public void afterSignUpALaterStartGoesStraightHome() {
        signUp("Asha Rao", "9876543210", "secret123", "");
        nextStarted();
        LogRegActivity again = open(LogRegActivity.class);
        assertEquals(Main.class.getName(), nextStartedClass());
        assertTrue(again.isFinishing());
    }
}
