// Stand-in for the Facebook SDK, which is not served here: initialising it does nothing.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    public static void setApplicationId(String applicationId) {
    }

    public static void sdkInitialize(Context context) {
    }
}
