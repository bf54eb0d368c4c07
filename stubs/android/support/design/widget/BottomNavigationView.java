// Stand-in for the design library's BottomNavigationView: a row of the items of the menu named
// by its app:menu attribute; tapping one reports it to the listener and marks it chosen.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationView extends LinearLayout {
    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int menuRes = 0;
        for (int a = 0; a < attrs.getAttributeCount(); a++) {
            if ("menu".equals(attrs.getAttributeName(a))) {
                menuRes = attrs.getAttributeResourceValue(a, 0);
            }
        }
        Menu menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        for (int m = 0; m < menu.size(); m++) {
            final MenuItem item = menu.getItem(m);
            TextView button = new TextView(context);
            button.setText(item.getTitle());
            button.setGravity(Gravity.CENTER);
            button.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap here marks nothing chosen, unlike the design
                    // library, where the item is still selected.
                    if (listener != null && listener.onNavigationItemSelected(item)) {
                        choose(v);
                    }
                }
            });
            addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (getChildCount() > 0) {
            choose(getChildAt(0));
        }
    }

    private void choose(View chosen) {
        for (int c = 0; c < getChildCount(); c++) {
            TextView button = (TextView) getChildAt(c);
            button.setSelected(button == chosen);
            button.setTextColor(button == chosen ? Color.WHITE : Color.rgb(176, 190, 197));
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
