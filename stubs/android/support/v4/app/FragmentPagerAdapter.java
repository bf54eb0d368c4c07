// Stand-in for the support library's FragmentPagerAdapter: the pages a ViewPager shows, as fragments.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {

    public FragmentPagerAdapter(FragmentManager manager) {
        super(manager);
    }
}
