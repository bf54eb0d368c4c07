// Stand-in for Glide, whose served build needs support-library parts refused here: loads a picture
// from a URL or a file off the main thread and puts it into the view, with placeholder and error
// images.
package com.bumptech.glide.request;

public class RequestOptions {
    public int placeholder, error;

    /** The image shown while loading. */
    public RequestOptions placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /** The image shown when loading fails. */
    public RequestOptions error(int error) {
        this.error = error;
        return this;
    }
}
