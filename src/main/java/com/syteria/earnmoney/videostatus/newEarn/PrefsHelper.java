/*
 * Reads string values from the app's default shared preferences; getValue returns an empty string
 * for a key that was never stored.
 */
package com.syteria.earnmoney.videostatus.newEarn;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {

    private SharedPreferences preferences;

    public PrefsHelper(Context context) {

        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getValue(String prefsName) {
        return preferences.getString(prefsName, "");
    }
}
