// Stand-in for the TastyToast library, which is not served here: a plain toast of the message
// (the kind, such as ERROR, is not drawn).
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public class TastyToast {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int SUCCESS = 1;
    public static final int ERROR = 3;

    public static Toast makeText(Context context, String message, int length, int type) {
        return Toast.makeText(context, message, length);
    }
}
