// Stand-in for Glide, whose served build needs support-library parts refused here: loads a picture
// from a URL or a file off the main thread and puts it into the view, with placeholder and error
// images.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike Glide, this stub caches nothing and does not scale to the view, and a later into() on the
 * same view does not cancel an earlier load, so whichever load finishes last sets the picture.
 */
public class RequestBuilder {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private String source;
    private RequestOptions options = new RequestOptions();

    public RequestBuilder load(String source) {
        this.source = source;
        return this;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    /**
     * Glide throws when this is called off the main thread; this stub does not check.
     */
    public void into(final ImageView view) {
        if (options.placeholder != 0) {
            view.setImageResource(options.placeholder);
        }
        final String from = source;
        final int error = options.error;
        final Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(from);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            view.setImageBitmap(bitmap);
                        } else if (error != 0) {
                            view.setImageResource(error);
                        }
                    }
                });
            }
        });
    }

    /** The picture at a URL or in a file; for a video file, one of its frames. */
    static Bitmap decode(String source) {
        if (source == null) {
            return null;
        }
        boolean remote = source.startsWith("http://") || source.startsWith("https://");
        try (InputStream in = remote ? new URL(source).openStream() : new FileInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null || remote) {
                return bitmap;
            }
        } catch (Exception e) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(source);
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
