/*
 * Checks the scratch card screen. Opening it shows a reward of 50 to 100 coins without crediting
 * it, and rubbing the card makes the transfer button visible. The transfer credits the shown
 * amount once, with or without a network. The last two tests set scratch_time to choose between
 * the card and a two-hour wait dialog with a countdown.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.syteria.earnmoney.videostatus.AppTest;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class ScratchCardTest extends AppTest {

    /**
     * Reads the reward back from the card's text by dropping the " Coins" suffix, for example "73
     * Coins" gives 73. Text in any other form makes parseInt throw.
     */
    private static int shownCoins(ScratchCard screen) {
        String text = ((TextView) screen.findViewById(R.id.scratch_card)).getText().toString();
        return Integer.parseInt(text.replace(" Coins", ""));
    }

    /**
     * Sends only ACTION_MOVE events, with no down or up, along the card's middle row in steps of
     * an eighth of its width. A 400 px card gets x = 0, 50, ..., 400, which is nine points.
     */
    private static void rub(View card) {
        long now = SystemClock.uptimeMillis();
        for (int x = 0; x <= card.getWidth(); x += card.getWidth() / 8) {
            card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, card.getHeight() / 2f, 0));
        }
    }

    @Test
    public void rubbingRevealsTransferWhichCreditsTheCoinsOnce() {
        prefs.putInt("reward_coins", 200);
        ScratchCard screen = open(ScratchCard.class);
        int shown = shownCoins(screen);
        assertTrue(shown >= 50 && shown <= 100);
        // Coins are still 200 after opening: the reward is only shown until the transfer.
        assertEquals(200, coins());
        View transfer = screen.findViewById(R.id.trasfer_coins);
        assertEquals(View.INVISIBLE, transfer.getVisibility());

        rub(screen.findViewById(R.id.scratch_card));
        assertEquals(View.VISIBLE, transfer.getVisibility());
        tap(screen, R.id.trasfer_coins);
        assertEquals(200 + shown, coins());
        // A second tap on the transfer must not credit the reward again.
        tap(screen, R.id.trasfer_coins);
        assertEquals(200 + shown, coins());
    }

    @Test
    public void offlineTheTransferCreditsTheCoinsToo() {
        // Clearing the active network info makes the device report no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        prefs.putInt("reward_coins", 200);
        ScratchCard screen = open(ScratchCard.class);
        int shown = shownCoins(screen);
        rub(screen.findViewById(R.id.scratch_card));
        tap(screen, R.id.trasfer_coins);
        assertEquals("You got " + shown + " coins", ShadowToast.getTextOfLatestToast());
        assertEquals(200 + shown, coins());
    }

    @Test
    public void withinTwoHoursItShowsTheWaitWithItsCountdown() {
        // A scratch 30 minutes ago leaves 90 minutes of the two-hour wait, so one second later the
        // countdown reads 1:29 and some seconds.
        prefs.putLong("scratch_time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(30));
        open(ScratchCard.class);
        assertEquals("Please try after", dialogText(R.id.dialog_wait_message));
        pass(1000);
        assertTrue(dialogText(R.id.reward_text).startsWith("1:29:"));
    }

    @Test
    public void afterTwoHoursTheCardIsBack() {
        // 121 minutes is just past two hours, so no wait dialog is shown.
        prefs.putLong("scratch_time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(121));
        open(ScratchCard.class);
        assertNull(dialog());
    }
}
