/*
 * Thin wrapper around the app's default SharedPreferences for int, long and String values. Getters
 * return the caller's default, or an empty string for getString, when a key is missing. Setters
 * commit with apply, so a later getter sees the new value at once while the disk write happens in
 * the background.
 */
package com.syteria.earnmoney.videostatus;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHelper {
    /**
     * Assigned once in the constructor. Every getter and setter reads and writes through this same
     * instance.
     */
    private SharedPreferences prefs = null;
    private String defaultString = "";

    public PreferenceHelper(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getInt(String key, int defaultvalue) {
        return prefs.getInt(key, defaultvalue);
    }

    public long getLong(String key, long defaultvalue) {
        return prefs.getLong(key, defaultvalue);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
