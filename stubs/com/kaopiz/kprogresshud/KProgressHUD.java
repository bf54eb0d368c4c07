// Stand-in for the KProgressHUD library, which is not served here: a progress dialog with a label,
// under the names the app calls.
package com.kaopiz.kprogresshud;

import android.app.ProgressDialog;
import android.content.Context;

public class KProgressHUD {
    private final ProgressDialog dialog;
    private boolean autoDismiss;

    private KProgressHUD(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** Largest progress value. */
    public KProgressHUD b(int max) {
        dialog.setMax(max);
        return this;
    }

    /** Corner radius of the box; the plain dialog keeps its own. */
    public KProgressHUD b(float radius) {
        return this;
    }

    /** Whether back cancels it. */
    public KProgressHUD b(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /** Speed of the spinner; the plain dialog keeps its own. */
    public KProgressHUD a(int speed) {
        return this;
    }

    /** Whether it closes by itself once progress reaches the largest value. */
    public KProgressHUD a(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    /** How much it dims what is behind it. */
    public KProgressHUD a(float dimAmount) {
        dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    public KProgressHUD a(String label) {
        dialog.setMessage(label);
        return this;
    }

    /** Shows it. */
    public KProgressHUD a() {
        dialog.show();
        return this;
    }

    /** Sets the progress. */
    public void c(int progress) {
        dialog.setProgress(progress);
        if (autoDismiss && progress >= dialog.getMax()) {
            c();
        }
    }

    /** Closes it. */
    public void c() {
        dialog.dismiss();
    }
}
