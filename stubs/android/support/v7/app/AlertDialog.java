// Stand-in for the support library's AlertDialog: the platform dialog, with the calls the app makes
// (Builder.b() creates it, a(view) sets its content view).
package android.support.v7.app;

import android.content.Context;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public void a(View view) {
        setView(view);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog b() {
            return new AlertDialog(context);
        }
    }
}
