// Stand-in for Glide, whose served build needs support-library parts refused here: loads a picture
// from a URL or a file off the main thread and puts it into the view, with placeholder and error
// images.
package com.bumptech.glide;

public class RequestManager {

    public RequestBuilder asBitmap() {
        return new RequestBuilder();
    }

    public RequestBuilder load(String source) {
        return asBitmap().load(source);
    }
}
