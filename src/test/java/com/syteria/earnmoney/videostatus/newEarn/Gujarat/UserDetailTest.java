/*
 * Checks the profile screen. It fills the name, the number and the gender button from the kept
 * values. On save it stores the edited fields and a non-empty user_image, then finishes. With no
 * email it sets an error on that field, stores nothing and stays open.
 */
package com.syteria.earnmoney.videostatus.newEarn.Gujarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioButton;

import com.syteria.earnmoney.videostatus.AppTest;
import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;

import org.junit.Test;

public class UserDetailTest extends AppTest {

    /**
     * findViewById's generic return type lets the field come back as an EditText without a cast.
     */
    private static EditText field(UserDetail screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void loadsTheStoredFieldsAndSavesTheEditsAfterTheAd() {
        prefs.putString("user_name", "Asha Rao");
        prefs.putString("mobile_name", "9876543210");
        prefs.putString("gender", "male");
        UserDetail screen = open(UserDetail.class);
        assertEquals("Asha Rao", field(screen, R.id.name).getText().toString());
        assertEquals("9876543210", field(screen, R.id.mobnum).getText().toString());
        // The kept gender "male" must check the male radio button.
        assertTrue(((RadioButton) screen.findViewById(R.id.male)).isChecked());

        field(screen, R.id.name).setText("Asha R");
        field(screen, R.id.email).setText("asha@example.com");
        field(screen, R.id.mobnum).setText("9123456780");
        ((RadioButton) screen.findViewById(R.id.female)).setChecked(true);
        // Save reads the three fields and the female button checked just before it, so gender
        // becomes "female".
        tap(screen, R.id.btnsave);
        assertEquals("Asha R", prefs.getString("user_name"));
        assertEquals("asha@example.com", prefs.getString("user_email"));
        assertEquals("9123456780", prefs.getString("mobile_name"));
        assertEquals("female", prefs.getString("gender"));
        // user_image is only required to be non-empty; the test fixes no value for it.
        assertFalse(prefs.getString("user_image").isEmpty());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyEmailIsRefusedAndNothingIsStored() {
        UserDetail screen = open(UserDetail.class);
        field(screen, R.id.name).setText("Asha R");
        tap(screen, R.id.btnsave);
        assertEquals("Please Enter Email Id", field(screen, R.id.email).getError());
        // These keys read back as "" here, showing that neither the name nor the image was saved.
        assertEquals("", prefs.getString("user_name"));
        assertEquals("", prefs.getString("user_image"));
        assertFalse(screen.isFinishing());
    }
}
