/*
 * Checks the spin wheel. A new day starts with ten spins, and a spin credits one of the slot
 * values and shows the new coin total. An empty quota gives the next-day dialog, and the
 * extra-spin ad adds two spins. A kept spin count lasts only while spin_date holds today's date
 * string.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.syteria.earnmoney.videostatus.AppTest;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SpinAndWinTest extends AppTest {
    /**
     * The coin values a spin may land on; the test checks only that the gain is one of them, not
     * which one.
     */
    private static final List<Integer> SLOTS = Arrays.asList(5, 10, 15, 20, 25, 30, 50, 75, 100, 150);

    private static String spinsLeft(SpinAndWin screen) {
        return ((TextView) screen.findViewById(R.id.spin_quota)).getText().toString();
    }

    @Test
    public void aSpinCreditsTheSlotItStopsAtAndCountsDown() {
        prefs.putInt("reward_coins", 40);
        SpinAndWin screen = open(SpinAndWin.class);
        assertEquals("10", spinsLeft(screen));
        tap(screen, R.id.play);
        // Five seconds of clock must be enough for the spin to finish before its result is read.
        pass(5000);
        assertEquals("9", spinsLeft(screen));
        assertTrue(SLOTS.contains(coins() - 40));
        assertEquals(String.valueOf(coins()), ((TextView) screen.findViewById(R.id.coin_txt)).getText().toString());
    }

    @Test
    public void withNoSpinsLeftItSaysComeBackTomorrow() {
        // Writes today's date in the "Current Date : yyyy / MM / dd " form, trailing space
        // included. The last test shows that an older date counts as a new day and resets the
        // quota to ten.
        String today = "Current Date : " + new SimpleDateFormat("yyyy / MM / dd ").format(new Date());
        prefs.putString("spin_date", today);
        prefs.putString("daily_limit_date", today);
        // With zero spins left for today, play must show the wait dialog and credit nothing.
        prefs.putInt("daily_limit", 0);
        SpinAndWin screen = open(SpinAndWin.class);
        tap(screen, R.id.play);
        pass(5000);
        assertEquals("You have to wait for the next day", dialogText(R.id.reward_text));
        assertEquals(0, coins());
    }

    @Test
    public void theExtraSpinAdGivesTwoMoreSpins() {
        SpinAndWin screen = open(SpinAndWin.class);
        tap(screen, R.id.get_extra_spin);
        assertEquals("Watch ad to get more spin", dialogText(R.id.reward_text));
        dialog().findViewById(R.id.dialog_btn).performClick();
        idle();
        // Ten spins plus the two from the ad gives 12, both on screen and in daily_limit.
        assertEquals("12", spinsLeft(screen));
        assertEquals(12, prefs.getInt("daily_limit", 0));
    }

    @Test
    public void theSpinsLeftLastTheDayAndANewDayBringsTen() {
        prefs.putString("spin_date", "Current Date : " + new SimpleDateFormat("yyyy / MM / dd ").format(new Date()));
        prefs.putInt("daily_limit", 3);
        assertEquals("3", spinsLeft(open(SpinAndWin.class)));
        // An earlier date counts as a new day, so the kept 3 is replaced by ten.
        prefs.putString("spin_date", "Current Date : 2001 / 01 / 01 ");
        assertEquals("10", spinsLeft(open(SpinAndWin.class)));
    }
}
