// Stand-in for the support library's FragmentTransaction: replace(id, fragment) replaces what
// the container shows, commit() shows it. The app's one back-stack user (VideoWatch) handles
// back itself.
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

public class FragmentTransaction {
    private final FragmentManager manager;
    private int containerId;
    private Fragment fragment;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        this.containerId = containerId;
        this.fragment = fragment;
        return this;
    }

    /**
     * Ignored here, while the support library lets back undo the replace.
     */
    public FragmentTransaction addToBackStack(String name) {
        return this;
    }

    public int commit() {
        ViewGroup container = manager.activity.findViewById(containerId);
        container.removeAllViews();
        View view = manager.createView(fragment, container);
        if (view != null) {
            container.addView(view);
        }
        return 0;
    }
}
