// Stand-in for the KProgressHUD library, which is not served here: a progress dialog with a label.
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

    public KProgressHUD setMaxProgress(int max) {
        dialog.setMax(max);
        return this;
    }

    /** The plain dialog keeps its own corners. */
    public KProgressHUD setCornerRadius(float radius) {
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /** The plain dialog keeps its own speed. */
    public KProgressHUD setAnimationSpeed(int speed) {
        return this;
    }

    /** Whether it closes by itself once progress reaches the largest value. */
    public KProgressHUD setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    public KProgressHUD setLabel(String label) {
        dialog.setMessage(label);
        return this;
    }

    public KProgressHUD show() {
        dialog.show();
        return this;
    }

    public void setProgress(int progress) {
        dialog.setProgress(progress);
        if (autoDismiss && progress >= dialog.getMax()) {
            dismiss();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
