/*
 * Tests the wallet screen, which shows the coin total with its rupee value and offers a payout
 * form above 30000 coins. The form is prefilled from the stored user and refuses an empty contact
 * number. After a 3 second wait it shows a success dialog, unless the screen was closed in the
 * meantime.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.syteria.earnmoney.videostatus.AppTest;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyWalletTest extends AppTest {

    /**
     * Seeds the coins and the user details that the payout form copies, then opens a fresh wallet.
     */
    private MyWallet wallet(int coins) {
        prefs.putInt("reward_coins", coins);
        prefs.putString("user_name", "Asha Rao");
        prefs.putString("mobile_name", "9876543210");
        prefs.putString("user_email", "asha@example.com");
        return open(MyWallet.class);
    }

    private static String field(Dialog form, int id) {
        return ((EditText) form.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCoinsAndTheirRupeeValue() {
        MyWallet screen = wallet(45678);
        assertEquals("Total Coins : 45678", ((TextView) screen.findViewById(R.id.txtTotalCoins)).getText().toString());
        // 45678 coins show as 45.0 ₹, as if the total were divided by 1000 with the remainder
        // dropped.
        assertEquals("Total Pay Amount : 45.0 ₹", ((TextView) screen.findViewById(R.id.txtTotalPayAmount)).getText().toString());
    }

    @Test
    public void aboveThirtyThousandCoinsThePayoutFormPays() {
        MyWallet screen = wallet(30001);
        tap(screen, R.id.imgPay);
        Dialog form = dialog();
        assertEquals("Asha Rao", field(form, R.id.user_name));
        assertEquals("9876543210", field(form, R.id.contact_number));
        assertEquals("asha@example.com", field(form, R.id.email_id));
        // 30001 coins give 30 ₹, by the same whole-thousands rule as the shown total.
        assertEquals("30 ₹", field(form, R.id.amount));
        form.findViewById(R.id.get_payment).performClick();
        pass(3000);
        assertEquals("You are going to receive 30₹ in 2 business days", dialogText(R.id.reward_text));
    }

    @Test
    public void leavingDuringTheWaitShowsNoSuccessDialog() {
        MyWallet screen = wallet(40000);
        tap(screen, R.id.imgPay);
        dialog().findViewById(R.id.get_payment).performClick();
        screen.finish();
        pass(3000);
        // The latest dialog is still the payout form, which has no reward_text view, so no success
        // dialog opened after finish.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.reward_text));
    }

    @Test
    public void thePayoutFormRefusesAnEmptyContact() {
        MyWallet screen = wallet(40000);
        tap(screen, R.id.imgPay);
        ((EditText) dialog().findViewById(R.id.contact_number)).setText("");
        dialog().findViewById(R.id.get_payment).performClick();
        assertEquals("Please enter the contact number", ShadowToast.getTextOfLatestToast());
        pass(3000);
        assertNull(dialog());
    }

    @Test
    public void atThirtyThousandCoinsThereAreNotEnough() {
        // Exactly 30000 is refused, so the threshold is strictly greater than 30000.
        MyWallet screen = wallet(30000);
        tap(screen, R.id.imgPay);
        assertEquals("You have not enough coins", dialogText(R.id.reward_text));
    }
}
