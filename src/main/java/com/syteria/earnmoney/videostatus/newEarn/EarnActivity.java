/*
 * Activity that loads a font from assets and creates a PreferenceHelper in onCreate, then offers
 * helpers built on that storage. The helpers convert bitmaps to and from Base64 PNG text, check
 * whether a key was already marked today, and generate a random referral code. storage must be set
 * by onCreate before verifyDate, generateReferCode or currentDate run, since each writes through
 * it.
 */
package com.syteria.earnmoney.videostatus.newEarn;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;

import com.syteria.earnmoney.videostatus.PreferenceHelper;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EarnActivity extends AppCompatActivity {

    Typeface fontTypeface;
    public PreferenceHelper storage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fontTypeface = Typeface.createFromAsset(getAssets(),
                "fonts/SEGOEUI.TTF");
        storage = new PreferenceHelper(this);


    }


    /**
     * Accepts the line-wrapped text encodeBitmap produces; BitmapFactory returns null if the bytes
     * are not a decodable image.
     */
    public static Bitmap decodeBitmap(String encodedImage) {
        byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

    }

    /**
     * PNG is lossless, so the quality value 100 has no effect. Base64.DEFAULT wraps the output
     * into lines, and the whole string is written to the debug log.
     */
    public static String encodeBitmap(Bitmap mImgBitmap) {
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        mImgBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
        Log.d("Image Log:", encodedImage);
        return encodedImage;

    }

    // True if the date saved under the key is today; otherwise saves today's date and returns false.
    public boolean verifyDate(String keyStore) {
        String savedDate = storage.getString(keyStore);
        // The match works only because storeCurrentDate and currentDate build identical strings,
        // including the prefix and the trailing space. Calling currentDate here also overwrites
        // the "date" key.
        if (savedDate.equals(currentDate())) {
            return true;
        } else {
            storeCurrentDate(keyStore);
            return false;
        }
    }

    /**
     * Each of the count characters is drawn from the 36 symbols: Math.random()*36 lies in [0, 36),
     * and the cast picks an index from 0 to 35. A count of 6 yields a six-character code, and a
     * count of 0 yields an empty one. The result is also saved under "refer_code".
     */
    public String generateReferCode(int count) {

        StringBuilder builder = new StringBuilder();
        while (count-- != 0) {
            int character = (int) (Math.random() * AlphaNumericString.length());
            builder.append(AlphaNumericString.charAt(character));
        }
        storage.putString("refer_code", builder.toString());
        return builder.toString();
    }

    private static String AlphaNumericString = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "0123456789";


    private void storeCurrentDate(String keyStore) {

        Calendar calender = Calendar.getInstance();
        // The pattern, with its spaces and trailing space, must stay identical to the one in
        // currentDate, or verifyDate never matches.
        SimpleDateFormat formater = new SimpleDateFormat("yyyy / MM / dd ");
        String currentDate = formater.format(calender.getTime());
        storage.putString(keyStore, "Current Date : " + currentDate);

    }

    public String currentDate() {

        Calendar calender = Calendar.getInstance();
        SimpleDateFormat formater = new SimpleDateFormat("yyyy / MM / dd ");
        // Each call also saves this string under the "date" key, so reading the date always writes
        // storage.
        String dateTime = "Current Date : " + formater.format(calender.getTime());
        storage.putString("date", dateTime);
        return dateTime;
    }


}
