package com.syteria.earnmoney.videostatus.dailyearn;

import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

/**
 * Slides VideoWatch's bottom bar out of sight while the list scrolls down and back while it
 * scrolls up.
 */
public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<BottomNavigationView> {

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, BottomNavigationView child, View target, int axes) {
        // Only vertical nested scrolls are followed; horizontal ones leave the bar alone.
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout parent, BottomNavigationView child, View target, int dx, int dy, int[] consumed) {
        // The bar's offset is clamped to 0..height. For example, with height 56, offset 50 and dy
        // 20, the result is 56, fully hidden.
        child.setTranslationY(Math.max(0f, Math.min(child.getHeight(), child.getTranslationY() + dy)));
    }
}
