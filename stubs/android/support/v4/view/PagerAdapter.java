// Stand-in for the support library's PagerAdapter: the pages a ViewPager shows, as fragments.
package android.support.v4.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public abstract class PagerAdapter {
    final FragmentManager manager;

    protected PagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();
}
