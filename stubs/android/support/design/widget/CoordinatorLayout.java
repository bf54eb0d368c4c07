// Stand-in for the design library's CoordinatorLayout: a frame that hands the nested scrolls of
// its content to the Behavior set on a child's LayoutParams.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onStartNestedScroll(View child, View target, int axes) {
        boolean started = false;
        for (int c = 0; c < getChildCount(); c++) {
            Behavior behavior = ((LayoutParams) getChildAt(c).getLayoutParams()).behavior;
            started |= behavior != null && behavior.onStartNestedScroll(this, getChildAt(c), target, axes);
        }
        return started;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Every child's behavior gets the pre-scroll here, even one that refused the start, and
        // all write into one consumed array. The design library asks only behaviors that accepted
        // and keeps the largest consumption.
        for (int c = 0; c < getChildCount(); c++) {
            Behavior behavior = ((LayoutParams) getChildAt(c).getLayoutParams()).behavior;
            if (behavior != null) {
                behavior.onNestedPreScroll(this, getChildAt(c), target, dx, dy, consumed);
            }
        }
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        Behavior<?> behavior;

        public LayoutParams(Context context, AttributeSet attrs) {
            // The layout_behavior attribute is ignored here; only setBehavior sets a behavior.
            super(context, attrs);
        }

        public void setBehavior(Behavior<?> behavior) {
            this.behavior = behavior;
        }
    }

    public abstract static class Behavior<V extends View> {

        public boolean onStartNestedScroll(CoordinatorLayout parent, V child, View target, int axes) {
            return false;
        }

        public void onNestedPreScroll(CoordinatorLayout parent, V child, View target, int dx, int dy, int[] consumed) {
        }
    }
}
