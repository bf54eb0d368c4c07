// Stand-in for the support library's fragment pager adapter under the name the app calls it:
// a(position) gives a page's fragment, b() the page count.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;

public abstract class p extends PagerAdapter {

    public p(FragmentManager manager) {
        super(manager);
    }

    public abstract Fragment a(int position);

    public abstract int b();

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }
}
