// Stand-in for the Facebook SDK, which is not served here: initialising it does nothing.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    public static void a(String applicationId) {
    }

    public static void a(Context context) {
    }
}
