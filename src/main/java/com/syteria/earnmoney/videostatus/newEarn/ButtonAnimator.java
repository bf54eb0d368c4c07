/*
 * Gives a view a quick press bounce: it snaps to 90% scale and eases back to full size over 100
 * ms, and a null view is ignored.
 */
package com.syteria.earnmoney.videostatus.newEarn;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class ButtonAnimator {


    public static int defaultValue = 99;


    public static void bounceView(View view) {
        if (view != null) {
            view.setScaleX(0.9f);
            view.setScaleY(0.9f);
            view.animate().scaleX(1f).scaleY(1f).
                    setDuration(100).
                    setInterpolator(new DecelerateInterpolator()).start();
        }
    }

}
