// Stand-in for the ScratchView library, which is not served here: a text covered by a grey coat
// that a finger rubs off; once half of it is gone the text shows whole and the listener hears of it.
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class ScratchTextView extends TextView {
    private static final int COLUMNS = 8, ROWS = 2;
    private final boolean[] scratched = new boolean[COLUMNS * ROWS];
    private final Paint coat = new Paint();
    private IRevealListener listener;
    private boolean revealed;

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coat.setColor(Color.rgb(158, 158, 158));
    }

    public void setRevealListener(IRevealListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed) {
            return true;
        }
        float cellWidth = getWidth() / (float) COLUMNS, cellHeight = getHeight() / (float) ROWS;
        float reach = getHeight() / 2f;
        int count = 0;
        for (int cell = 0; cell < scratched.length; cell++) {
            float dx = (cell % COLUMNS + 0.5f) * cellWidth - event.getX();
            float dy = (cell / COLUMNS + 0.5f) * cellHeight - event.getY();
            scratched[cell] |= dx * dx + dy * dy <= reach * reach;
            count += scratched[cell] ? 1 : 0;
        }
        float percent = count / (float) scratched.length;
        if (listener != null) {
            listener.onRevealPercentChangedListener(this, percent);
        }
        if (percent >= 0.5f) {
            revealed = true;
            if (listener != null) {
                listener.onRevealed(this);
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (revealed) {
            return;
        }
        float cellWidth = getWidth() / (float) COLUMNS, cellHeight = getHeight() / (float) ROWS;
        for (int cell = 0; cell < scratched.length; cell++) {
            if (!scratched[cell]) {
                float left = cell % COLUMNS * cellWidth, top = cell / COLUMNS * cellHeight;
                canvas.drawRect(left, top, left + cellWidth, top + cellHeight, coat);
            }
        }
    }

    /** Hears when the text shows whole, and the share rubbed off so far. */
    public interface IRevealListener {
        void onRevealed(ScratchTextView view);

        void onRevealPercentChangedListener(ScratchTextView view, float percent);
    }
}
