// Stand-in for the LuckyWheel library, which is not served here: a wheel of coloured slots under a
// pointer; startLuckyWheelWithTargetIndex turns it some rounds until that slot is under the
// pointer, then reports it.
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<LuckyItem> slots = new ArrayList<>();
    private LuckyRoundItemSelectedListener listener;
    private int rounds = 5;
    private float angle;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<LuckyItem> slots) {
        this.slots = slots;
        invalidate();
    }

    public void setRound(int rounds) {
        this.rounds = rounds;
    }

    public void setLuckyWheelTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Turns the wheel until slot index is under the pointer. */
    public void startLuckyWheelWithTargetIndex(final int index) {
        float sweep = 360f / slots.size();
        float target = 360f * rounds + 360f - (index + 0.5f) * sweep;
        ValueAnimator turn = ValueAnimator.ofFloat(angle % 360, target);
        turn.setDuration(400L * rounds);
        turn.setInterpolator(new DecelerateInterpolator());
        turn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        turn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.LuckyRoundItemSelected(index);
                }
            }
        });
        turn.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (slots.isEmpty()) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) * 0.9f;
        float sweep = 360f / slots.size();
        RectF wheel = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        textPaint.setTextSize(radius / 7);
        canvas.save();
        canvas.rotate(angle, cx, cy);
        for (int s = 0; s < slots.size(); s++) {
            LuckyItem slot = slots.get(s);
            paint.setColor(slot.color);
            canvas.drawArc(wheel, -90 + s * sweep, sweep, true, paint);
            canvas.save();
            canvas.rotate((s + 0.5f) * sweep, cx, cy);
            canvas.drawText(slot.topText, cx, cy - radius * 0.7f, textPaint);
            if (slot.icon != 0) {
                Drawable icon = getContext().getDrawable(slot.icon);
                int size = (int) (radius / 6);
                icon.setBounds((int) cx - size / 2, (int) (cy - radius * 0.55f), (int) cx + size / 2, (int) (cy - radius * 0.55f) + size);
                icon.draw(canvas);
            }
            canvas.restore();
        }
        canvas.restore();
        Path pointer = new Path();
        pointer.moveTo(cx - radius / 10, cy - radius - radius / 20);
        pointer.lineTo(cx + radius / 10, cy - radius - radius / 20);
        pointer.lineTo(cx, cy - radius + radius / 8);
        pointer.close();
        paint.setColor(Color.RED);
        canvas.drawPath(pointer, paint);
    }

    /** Hears which slot the wheel stopped at. */
    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }
}
