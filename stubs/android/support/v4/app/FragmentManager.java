// Stand-in for the support library's FragmentManager: hosts fragments in one activity.
package android.support.v4.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentManager {
    final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Attaches the fragment to this manager's activity and makes its view for the container. */
    public View createView(Fragment fragment, ViewGroup container) {
        fragment.host = activity;
        return fragment.onCreateView(LayoutInflater.from(activity), container, null);
    }
}
