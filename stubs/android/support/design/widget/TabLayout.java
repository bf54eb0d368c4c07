// Stand-in for the design library's TabLayout: a scrolling row of the tab views declared inside it
// in the layout; tapping one selects it and tells the tab selected listeners.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final List<ViewPagerOnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        super.addView(strip, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** The tab views declared inside the TabLayout go into its strip. */
    @Override
    public void addView(View tab, ViewGroup.LayoutParams params) {
        // Any view declared inside becomes a tab here, while the design library's TabLayout
        // accepts only TabItem children.
        final int position = strip.getChildCount();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(position);
            }
        });
        strip.addView(tab, new LinearLayout.LayoutParams(params.width, params.height));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        select(0);
    }

    public void addOnTabSelectedListener(ViewPagerOnTabSelectedListener listener) {
        listeners.add(listener);
    }

    void select(int position) {
        // Tapping the selected tab again does nothing here, where the design library reports a
        // reselection to its listeners.
        if (position == selected || position >= strip.getChildCount()) {
            return;
        }
        selected = position;
        for (int t = 0; t < strip.getChildCount(); t++) {
            View tab = strip.getChildAt(t);
            tab.setSelected(t == position);
            tab.setBackgroundColor(t == position ? Color.rgb(255, 193, 7) : Color.TRANSPARENT);
        }
        View tab = strip.getChildAt(position);
        smoothScrollTo(tab.getLeft(), 0);
        for (ViewPagerOnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.pager.setCurrentItem(position);
        }
    }

    /** Keeps the tabs in step with a ViewPager's page. */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final TabLayout tabs;

        public TabLayoutOnPageChangeListener(TabLayout tabs) {
            this.tabs = tabs;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            tabs.select(position);
        }
    }

    /** Turns a ViewPager to the tab that is selected. */
    public static class ViewPagerOnTabSelectedListener {
        final ViewPager pager;

        public ViewPagerOnTabSelectedListener(ViewPager pager) {
            this.pager = pager;
        }
    }
}
