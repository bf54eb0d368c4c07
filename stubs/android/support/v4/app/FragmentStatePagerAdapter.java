// Stand-in for the support library's FragmentStatePagerAdapter.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {

    public FragmentStatePagerAdapter(FragmentManager manager) {
        super(manager);
    }
}
