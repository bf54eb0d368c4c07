/*
 * Checks the captcha screen, which gives five attempts. Each right code uses one attempt and adds
 * five points, while a wrong code leaves both counts as they were. A submit after all five
 * attempts shows a next-day dialog that back does not close. The dialog's button adds the points
 * to the coins only while a network is connected.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.syteria.earnmoney.videostatus.AppTest;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VerifyAndEarnTest extends AppTest {

    private static String text(VerifyAndEarn screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void enter(VerifyAndEarn screen, String code) {
        ((EditText) screen.findViewById(R.id.captcha_edit_text)).setText(code);
        tap(screen, R.id.bt_submit);
    }

    /**
     * Submits the shown code five times, reading it again before each submit. This uses every
     * attempt and earns 5 × 5 = 25 points.
     */
    private static void solveAll(VerifyAndEarn screen) {
        for (int c = 0; c < 5; c++) {
            enter(screen, text(screen, R.id.captcha_text));
        }
    }

    @Test
    public void aRightCaptchaUsesAnAttemptAndAddsFivePoints() {
        VerifyAndEarn screen = open(VerifyAndEarn.class);
        assertEquals("5", text(screen, R.id.total_captcha_left));
        String first = text(screen, R.id.captcha_text);
        enter(screen, first);
        assertEquals("4", text(screen, R.id.total_captcha_left));
        assertEquals("5", text(screen, R.id.total_points));
        // After a right answer the shown code is four characters long.
        assertEquals(4, text(screen, R.id.captcha_text).length());
    }

    @Test
    public void aWrongCaptchaAsksAgain() {
        VerifyAndEarn screen = open(VerifyAndEarn.class);
        String code = text(screen, R.id.captcha_text);
        // Picks a code that must differ from the shown one: "1234", or "4321" when "1234" is the
        // code.
        enter(screen, code.equals("1234") ? "4321" : "1234");
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(screen, R.id.total_captcha_left));
        assertEquals("0", text(screen, R.id.total_points));
    }

    @Test
    public void theSorryDialogCreditsThePointsWhenConnected() {
        prefs.putInt("reward_coins", 20);
        VerifyAndEarn screen = open(VerifyAndEarn.class);
        solveAll(screen);
        // A sixth submit, with no attempts left, brings up the dialog.
        enter(screen, text(screen, R.id.captcha_text));
        assertEquals("You have to wait for the next day", dialogText(R.id.reward_text));
        Dialog sorry = dialog();
        sorry.onBackPressed();
        assertTrue("back does not close it", sorry.isShowing());
        sorry.findViewById(R.id.dialog_btn).performClick();
        // The 20 kept coins plus the 25 points from five right codes make 45.
        assertEquals(45, coins());
    }

    @Test
    public void offlineTheSorryDialogKeepsThePoints() {
        VerifyAndEarn screen = open(VerifyAndEarn.class);
        solveAll(screen);
        enter(screen, text(screen, R.id.captcha_text));
        // The network is cleared only after the dialog is up, so the offline case is met by the
        // dialog button itself.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        dialog().findViewById(R.id.dialog_btn).performClick();
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(0, coins());
    }
}
