// Stand-in for Glide, whose served build needs support-library parts refused here: loads a picture
// from a URL or a file off the main thread and puts it into the view, with placeholder and error
// images.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
