// Stand-in for DialogUtil (not served by Maven Central): builds loading and progress dialogs (platform
// ProgressDialog on the top activity), updates their progress and dismisses them.
package com.hss01248.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.hss01248.dialog.config.ConfigBean;

public class StyledDialog {
    private static Context context;
    private static Dialog loading;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setLoading(Dialog dialog) {
        dismissLoading();
        loading = dialog;
    }

    public static ConfigBean buildLoading(CharSequence msg) {
        return new ConfigBean(msg, false, false);
    }

    /**
     * Gives the same plain ProgressDialog as buildLoading; DialogUtil builds a Material-style
     * loading dialog here.
     */
    public static ConfigBean buildMdLoading(CharSequence msg) {
        return new ConfigBean(msg, false, false);
    }

    public static ConfigBean buildProgress(CharSequence msg, boolean isHorizontal) {
        return new ConfigBean(msg, true, isHorizontal);
    }

    @SuppressWarnings("deprecation")
    public static void updateProgress(Dialog dialog, int progress, int max, CharSequence msg, boolean isHorizontal) {
        if (dialog instanceof ProgressDialog) {
            ProgressDialog pd = (ProgressDialog) dialog;
            pd.setMax(max);
            pd.setProgress(progress);
            pd.setMessage(msg);
        }
    }

    public static void dismiss(DialogInterface... dialogs) {
        for (DialogInterface dialog : dialogs) {
            if (dialog instanceof Dialog && ((Dialog) dialog).isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public static void dismissLoading() {
        Dialog dialog = loading;
        loading = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException windowAlreadyGone) {
                // its activity was destroyed first
            }
        }
    }
}
