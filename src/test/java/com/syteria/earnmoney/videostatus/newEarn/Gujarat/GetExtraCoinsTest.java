/*
 * Tests the card-flip bonus screen. Each tapped card reveals a coin value from 10 to 100, and
 * three flips end the round with a dialog crediting their sum. A fourth card then stays hidden and
 * adds nothing. A "get_extra_time" timestamp less than two hours old makes the screen show a Sorry
 * dialog with the remaining wait instead.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.syteria.earnmoney.videostatus.AppTest;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

public class GetExtraCoinsTest extends AppTest {

    /**
     * Parses the revealed label by stripping " coins", so "45 coins" gives 45. The check fails if
     * the card stayed hidden or the value falls outside 10..100.
     */
    private static int flip(GetExtraCoins screen, int card, int text) {
        tap(screen, card);
        TextView coins = screen.findViewById(text);
        assertEquals(View.VISIBLE, coins.getVisibility());
        int value = Integer.parseInt(coins.getText().toString().replace(" coins", ""));
        assertTrue(value >= 10 && value <= 100);
        return value;
    }

    @Test
    public void threeFlipsAreCreditedAsTheirSum() {
        prefs.putInt("reward_coins", 7);
        GetExtraCoins screen = open(GetExtraCoins.class);
        int sum = flip(screen, R.id.img_rotate, R.id.txt_rotate)
                + flip(screen, R.id.img_rotate4, R.id.txt_rotate4)
                + flip(screen, R.id.img_rotate8, R.id.txt_rotate8);
        assertEquals("You have earned " + sum + " Coins", dialogText(R.id.reward_text));
        assertEquals(7 + sum, coins());

        tap(screen, R.id.img_rotate2);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.txt_rotate2).getVisibility());
        assertEquals(7 + sum, coins());
    }

    @Test
    public void withinTwoHoursOfPlayingItShowsTheWait() {
        prefs.putInt("reward_coins", 7);
        prefs.putLong("get_extra_time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(60));
        open(GetExtraCoins.class);
        assertEquals("Sorry", dialogText(R.id.dialog_title));
        pass(1000);
        // The game was played 60 minutes ago and one more second has passed, so the countdown
        // reads 0:59:xx of the two-hour wait.
        assertTrue(dialogText(R.id.reward_text).startsWith("0:59:"));
        assertEquals(7, coins());
    }
}
