/*
 * Draws a circular progress ring. A gray full circle serves as the track, and a colored arc starts
 * at the top and sweeps clockwise in proportion to the percentage. The number is printed in the
 * middle. setProgress clamps the value and invalidates, and onDraw recomputes the stroke and
 * bounds from the current size on every frame.
 */
package com.syteria.earnmoney.videostatus.dailyearn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from 0 to 100 percent; DisplayActivity's reward countdown.
 */
public class CircleProgressBar extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Always within 0 to 100 because setProgress clamps it.
     */
    private int progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        // For example, 130 is stored as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side, so a 200 by 100 view draws a 10 px ring.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        ring.setStrokeWidth(stroke);
        // The stroke is centered on the oval's edge, so insetting by a full stroke keeps the ring
        // inside the view.
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        ring.setColor(Color.GRAY);
        canvas.drawArc(bounds, 0, 360, false, ring);
        ring.setColor(Color.rgb(255, 193, 7));
        // -90 degrees is twelve o'clock; at progress 25 the sweep is 90 degrees, which ends at
        // three o'clock.
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, ring);
        text.setTextSize(getHeight() / 4f);
        // Lowering the baseline by a third of the text size roughly centers the digits vertically.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f + text.getTextSize() / 3, text);
    }
}
