/*
 * Checks the referral screen Referfriend. It shows the code kept under refer_code, and each app
 * button sends a share intent carrying that code to one package inside a chooser. An app that is
 * not installed gives a toast and starts nothing, the othershare button leaves the target app
 * open, and the copy button puts the code on the clipboard. Each test writes its preferences
 * before opening the screen.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.syteria.earnmoney.videostatus.AppTest;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ReferfriendTest extends AppTest {

    /**
     * Registers a bare PackageInfo with Robolectric's shadow package manager, so the package
     * counts as installed for this test. Without it the WhatsApp button gives the not-installed
     * toast checked below.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Takes the next started intent and unwraps the share intent it carries under EXTRA_INTENT.
     * Gives null when nothing was started.
     */
    private Intent shared() {
        Intent chooser = nextStarted();
        return chooser == null ? null : chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void showsTheKeptCode() {
        prefs.putString("refer_code", "AB12CD");
        assertEquals("AB12CD", ((TextView) open(Referfriend.class).findViewById(R.id.refer_code)).getText().toString());
    }

    @Test
    public void eachAppButtonSharesTheCodeToItsOwnApp() {
        // Buttons and packages are paired by index: button b must send to apps[b], so both arrays
        // must keep the same order and length.
        int[] buttons = {R.id.whtasapp, R.id.facebook, R.id.google, R.id.twitter, R.id.instagram, R.id.telegram};
        String[] apps = {"com.whatsapp", "com.facebook.katana", "com.google.android.apps.plus", "com.twitter.android",
                "com.instagram.android", "org.telegram.messenger"};
        // All six packages are installed first, so no button falls into the not-installed toast.
        for (String packageName : apps) {
            install(packageName);
        }
        prefs.putString("refer_code", "AB12CD");
        Referfriend screen = open(Referfriend.class);
        for (int b = 0; b < buttons.length; b++) {
            tap(screen, buttons[b]);
            Intent share = shared();
            assertEquals(apps[b], share.getPackage());
            // Only the end of the text is checked, so any message may come before "Referral Code :
            // AB12CD".
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Referral Code : AB12CD"));
        }
    }

    @Test
    public void anAppThatIsNotInstalledIsSaid() {
        Referfriend screen = open(Referfriend.class);
        tap(screen, R.id.whtasapp);
        assertNull(nextStarted());
        // The expected toast text keeps its trailing space.
        assertEquals("This App is not installed ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOtherButtonSharesToAnyAppAndCopyCopiesTheCode() {
        prefs.putString("refer_code", "AB12CD");
        Referfriend screen = open(Referfriend.class);
        tap(screen, R.id.othershare);
        // A share intent with no package set lets the chooser offer any app.
        assertNull(shared().getPackage());
        tap(screen, R.id.img_Copy);
        // Robolectric's clipboard keeps what the copy button set, so the first item of the primary
        // clip holds the code.
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AB12CD", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
