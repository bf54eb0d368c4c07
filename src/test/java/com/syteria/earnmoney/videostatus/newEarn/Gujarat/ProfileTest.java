/*
 * Tests the profile screen. It shows the stored name, phone, email, coin total and picture, and
 * creates a six-character referral code on first open that is kept in preferences. The screen
 * shares and copies that code, and opens the wallet and profile editing screens.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.syteria.earnmoney.videostatus.AppTest;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;
import com.syteria.earnmoney.videostatus.newEarn.EarnActivity;

import org.junit.Test;

public class ProfileTest extends AppTest {

    private static String text(Profile screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStoredUser() {
        prefs.putString("user_name", "Asha Rao");
        prefs.putString("mobile_name", "9876543210");
        prefs.putString("user_email", "asha@example.com");
        prefs.putInt("reward_coins", 321);
        // The picture is stored as a string made by EarnActivity.encodeBitmap. A 7 by 5 bitmap
        // lets the width check prove that the stored image was decoded, rather than some default
        // being shown.
        prefs.putString("user_image", EarnActivity.encodeBitmap(Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888)));
        Profile screen = open(Profile.class);
        assertEquals("Asha Rao", text(screen, R.id.user_name));
        assertEquals("9876543210", text(screen, R.id.MobileNo));
        assertEquals("asha@example.com", text(screen, R.id.Emailid));
        assertEquals("321", text(screen, R.id.TotalBalance));
        Bitmap picture = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.imgProfile)).getDrawable()).getBitmap();
        assertEquals(7, picture.getWidth());
    }

    @Test
    public void theReferralCodeIsMadeOnceAndKept() {
        String code = text(open(Profile.class), R.id.txt_referal);
        // The code is six upper-case letters or digits saved under "refer_code", and a second open
        // shows the same value instead of making a new one.
        assertTrue(code.matches("[A-Z0-9]{6}"));
        assertEquals(code, prefs.getString("refer_code"));
        assertEquals(code, text(open(Profile.class), R.id.txt_referal));
    }

    @Test
    public void sharesAndCopiesTheCode() {
        Profile screen = open(Profile.class);
        String code = text(screen, R.id.txt_referal);
        tap(screen, R.id.imgShare);
        // The started intent is a chooser that wraps the share intent under EXTRA_INTENT, so the
        // text is read from the inner intent.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Referral Code : " + code));
        tap(screen, R.id.imgCopy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the bare code, with no prefix, as the first clip item.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void walletAndEditOpenTheirScreens() {
        Profile screen = open(Profile.class);
        tap(screen, R.id.walletAc);
        assertEquals(MyWallet.class.getName(), nextStartedClass());
        tap(screen, R.id.EditProfile);
        assertEquals(UserDetail.class.getName(), nextStartedClass());
    }
}
