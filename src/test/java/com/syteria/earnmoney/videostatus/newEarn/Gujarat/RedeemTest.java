/*
 * Tests the redeem screen's six reward cards, each with a coin cost and a rupee payout. With
 * enough coins a card opens a payment form showing its payout; one coin short, it shows a
 * not-enough dialog. Confirming waits 3 seconds and replaces the form with a success dialog. The
 * cost is deducted only when that dialog's OK is pressed.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.syteria.earnmoney.videostatus.AppTest;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RedeemTest extends AppTest {
    /**
     * CARDS, COSTS and PAYOUTS are parallel arrays; for example, index 5 is card_view5, costing
     * 10000 coins for 100 ₹.
     */
    private static final int[] CARDS = {R.id.card_view, R.id.card_view1, R.id.card_view2, R.id.card_view3, R.id.card_view4, R.id.card_view5};
    private static final int[] COSTS = {50000, 35000, 25000, 20000, 15000, 10000};
    private static final int[] PAYOUTS = {700, 400, 300, 250, 150, 100};

    private Redeem redeem(int coins) {
        prefs.putInt("reward_coins", coins);
        prefs.putString("mobile_name", "9876543210");
        return open(Redeem.class);
    }

    @Test
    public void eachCardOffersItsPayoutAtItsCost() {
        for (int card = 0; card < CARDS.length; card++) {
            tap(redeem(COSTS[card]), CARDS[card]);
            assertEquals(PAYOUTS[card] + " ₹", ((EditText) dialog().findViewById(R.id.amount)).getText().toString());
            dialog().dismiss();
        }
    }

    @Test
    public void belowItsCostACardSaysNotEnoughCoins() {
        for (int card = 0; card < CARDS.length; card++) {
            // COSTS[card] - 1 tests each threshold from just below, for example 49999 for the
            // first card.
            tap(redeem(COSTS[card] - 1), CARDS[card]);
            assertEquals("You have not enough coins", dialogText(R.id.reward_text));
            dialog().dismiss();
        }
    }

    @Test
    public void theCostIsDeductedOnTheSuccessDialogsOk() {
        Redeem screen = redeem(12345);
        tap(screen, R.id.card_view5);
        Dialog form = dialog();
        form.findViewById(R.id.get_payment).performClick();
        pass(3000);
        assertFalse("the payment form closes", form.isShowing());
        assertEquals("You are going to receive 100₹ in 9-10 Working days", dialogText(R.id.reward_text));
        // The total is still 12345 while the success dialog shows; OK then leaves 12345 - 10000 =
        // 2345.
        assertEquals(12345, coins());
        Dialog success = dialog();
        success.onBackPressed();
        assertTrue("only OK closes it", success.isShowing());
        success.findViewById(R.id.dialog_btn).performClick();
        assertEquals(2345, coins());
    }

    @Test
    public void leavingDuringTheWaitShowsNoSuccessDialog() {
        Redeem screen = redeem(12345);
        tap(screen, R.id.card_view5);
        dialog().findViewById(R.id.get_payment).performClick();
        screen.finish();
        pass(3000);
        // The latest dialog is still the payment form, which lacks reward_text, so no success
        // dialog appeared after finish.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.reward_text));
    }
}
