/*
 * Tests the recent payments pager, which holds fifty cards. It checks the name and loaded picture
 * on the first card and on the last card at index 49, along with the mobile and transaction
 * labels.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.syteria.earnmoney.videostatus.AppTest;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;

import org.junit.Test;

public class RecentlyGetPaymentTest extends AppTest {

    private static String text(RecentlyGetPayment screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsFiftyPaymentCardsWithTheirPictures() throws Exception {
        RecentlyGetPayment screen = open(RecentlyGetPayment.class);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        assertEquals("Arnav Rao", text(screen, R.id.nameUser));
        // Pictures arrive after the screen opens, so the test waits for a bitmap drawable before
        // moving on.
        waitFor(() -> ((ImageView) screen.findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable);

        pager.setCurrentItem(49);
        // Running the looper lets the pager lay out the page at index 49 before its views are
        // read.
        idle();
        assertEquals("Girish Nair", text(screen, R.id.nameUser));
        waitFor(() -> ((ImageView) screen.findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable);
        assertTrue(text(screen, R.id.mobileNumber).startsWith("Mobile No.: "));
        assertTrue(text(screen, R.id.transactionId).startsWith("Transcation Id: "));
    }
}
