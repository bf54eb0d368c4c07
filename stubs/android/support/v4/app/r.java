// Stand-in for the support library's fragment state pager adapter under the name the app calls it.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;

public abstract class r extends PagerAdapter {

    public r(FragmentManager manager) {
        super(manager);
    }
}
