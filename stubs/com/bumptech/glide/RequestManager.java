// Stand-in for Glide, whose served build needs support-library parts refused here: loads a picture
// from a URL or a file off the main thread and puts it into the view, with placeholder and error
// images.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** Loads as a bitmap. */
    public RequestBuilder g() {
        return new RequestBuilder(context);
    }

    public RequestBuilder load(String source) {
        return g().load(source);
    }
}
