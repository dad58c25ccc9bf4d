package com.talriria.tingche.baseLib.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.talriria.tingche.base.TcApplication;

/**
 * One toast at a time on the application context, so it can be called before any activity and
 * from any thread; a new message replaces the one showing.
 */
public class ToastHelper {
    private static final ToastHelper INSTANCE = new ToastHelper();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Toast toast;

    private ToastHelper() {
    }

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void show(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(msg);
        } else {
            handler.post(() -> showNow(msg));
        }
    }

    private void showNow(String msg) {
        if (toast != null) toast.cancel();
        toast = Toast.makeText(TcApplication.getContxt(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
