// Stand-in for the support library's Fragment: a piece of an activity's screen whose view
// onCreateView makes. getActivity() and getContext() give the host activity.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    Activity host;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public final Activity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }
}
