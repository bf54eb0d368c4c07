/*
 * Page transformer that shrinks and slides each ViewPager page by how far its center sits from the
 * pager's center, so the centered page is full size and its neighbors look smaller and pulled
 * inward.
 */
package com.syteria.earnmoney.videostatus.newEarn.PaymentRecent;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    private ViewPager pager;
    private int offset;

    public ScalePageTransformer(Context context) {
        offset = dpToPx(context, 90);
    }

    @Override
    public void transformPage(View page, float position) {
        if (pager == null) {
            pager = (ViewPager) page.getParent();
        }

        // Offset of the page center from the pager center, in pager widths, times 0.38. A page one
        // full width to the right gives 0.38, so a scale of 0.62 and a shift of 0.38 × offset to
        // the left.
        float scrollProgress = (page.getLeft() - pager.getScrollX() + page.getMeasuredWidth() / 2 -
                pager.getMeasuredWidth() / 2) * 0.38f / pager.getMeasuredWidth();
        float scale = 1f - Math.abs(scrollProgress);

        // Pages more than about 2.6 pager widths away would get a zero or negative scale, and they
        // are left as they are.
        if (scale > 0) {
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setTranslationX(scrollProgress * -offset);
        }
    }

    private int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 90 dp at density 1.5 is 135 px.
        return (int) (dp * density + 0.5f);
    }
}
