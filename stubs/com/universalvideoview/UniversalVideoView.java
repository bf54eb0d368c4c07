// Stand-in for the UniversalVideoView library, which is not served here: the platform VideoView
// under the names the app calls (a() start, b() pause, c() is playing, e() resume).
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {
    private VideoViewCallback callback;
    private MediaPlayer player;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                player = mp;
                if (callback != null) {
                    callback.b(mp);
                }
            }
        });
        setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (callback != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    callback.c(mp);
                }
                return false;
            }
        });
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (callback != null) {
                    callback.d(mp);
                }
            }
        });
    }

    public void setMediaController(UniversalMediaController controller) {
        controller.player = this;
    }

    /** Would turn the picture with the device; here it keeps the activity's orientation. */
    public void setAutoRotation(boolean autoRotation) {
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    public void a() {
        start();
    }

    public void b() {
        pause();
        if (callback != null && player != null) {
            callback.a(player);
        }
    }

    public boolean c() {
        return isPlaying();
    }

    public void e() {
        if (!isPlaying()) {
            start();
        }
    }

    /** a: paused, b: prepared, c: buffering over, d: finished. */
    public interface VideoViewCallback {
        void a(MediaPlayer mediaPlayer);

        void onScaleChange(boolean isFullscreen);

        void b(MediaPlayer mediaPlayer);

        void c(MediaPlayer mediaPlayer);

        void d(MediaPlayer mediaPlayer);
    }
}
