// Stand-in for the Facebook SDK's app events logger, which is not served here: it logs nothing.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

    public static void activateApp(Context context) {
    }
}
