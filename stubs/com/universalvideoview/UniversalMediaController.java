// Stand-in for the UniversalVideoView library's controller, which is not served here: the video's
// title and a play/pause button.
package com.universalvideoview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the library's controller, this has only a play/pause button and the title, with no seek
 * bar or time display.
 */
public class UniversalMediaController extends LinearLayout {
    UniversalVideoView player;
    private final TextView title;

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        final Button playPause = new Button(context);
        playPause.setText("Pause");
        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player.isPlaying()) {
                    player.pause();
                    playPause.setText("Play");
                } else {
                    player.start();
                    playPause.setText("Pause");
                }
            }
        });
        addView(playPause);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
