package com.syteria.earnmoney.videostatus.newEarn.PaymentRecent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of a payment card (fragment_common); holds the card's picture and texts.
 */
public class DragLayout extends FrameLayout {

    /**
     * The two-argument constructor is what lets the layout be inflated from XML.
     */
    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
