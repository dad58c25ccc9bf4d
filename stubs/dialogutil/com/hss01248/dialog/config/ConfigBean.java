// Stand-in for DialogUtil (not served by Maven Central): a loading or progress dialog waiting to be shown.
package com.hss01248.dialog.config;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.hss01248.dialog.ActivityStackManager;
import com.hss01248.dialog.StyledDialog;

public class ConfigBean {
    private final CharSequence msg;
    private final boolean progress;
    private final boolean horizontal;
    private boolean cancelable = true;
    private boolean outsideCancelable = true;

    public ConfigBean(CharSequence msg, boolean progress, boolean horizontal) {
        this.msg = msg;
        this.progress = progress;
        this.horizontal = horizontal;
    }

    public ConfigBean setCancelable(boolean cancelable, boolean outsideCancelable) {
        this.cancelable = cancelable;
        this.outsideCancelable = outsideCancelable;
        return this;
    }

    /** Shows the dialog on the top activity; with no activity it is returned unshown. */
    @SuppressWarnings("deprecation")
    public Dialog show() {
        Activity top = ActivityStackManager.getInstance().getTopActivity();
        Context context = top != null ? top : StyledDialog.getContext();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideCancelable);
        if (progress && horizontal) {
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMax(100);
        }
        dialog.setIndeterminate(!progress);
        if (top != null) {
            dialog.show();
        }
        if (!progress) {
            StyledDialog.setLoading(dialog);
        }
        return dialog;
    }
}
