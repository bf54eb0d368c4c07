/*
 * Card view that forces its height to a fixed multiple of its measured width, in both the measured
 * size and its layout params, so it keeps a taller-than-wide shape whatever height the layout asks
 * for.
 */
package com.syteria.earnmoney.videostatus.newEarn.PaymentRecent;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class AspectRatioCardView extends CardView {

    /**
     * Height-to-width factor, set to 1.2 by the constructor; a value of zero or below would leave
     * the normal measurement untouched.
     */
    private float aspectRatio;

    public AspectRatioCardView(Context context) {
        this(context, null);
    }

    public AspectRatioCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        aspectRatio =  1.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0) {
            // Example: a measured width of 500 px gives a height of 600 px, and the cast drops any
            // fraction.
            int newHeight = (int) (getMeasuredWidth() * aspectRatio);
            setMeasuredDimension(getMeasuredWidth(), newHeight);
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = newHeight;
            setLayoutParams(params);
        }
    }
}
