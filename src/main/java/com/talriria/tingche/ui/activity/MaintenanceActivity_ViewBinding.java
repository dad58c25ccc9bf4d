/*
 * Binds MaintenanceActivity's WebView and exit button by id into its fields, with type checks. No
 * listeners are attached here; the activity wires the exit click itself in initEvent. unbind
 * clears both fields and throws if called a second time.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class MaintenanceActivity_ViewBinding implements Unbinder {
    private MaintenanceActivity target;

    @UiThread
    public MaintenanceActivity_ViewBinding(MaintenanceActivity target) {
        // Uses the window's decor view as the search root, so the content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaintenanceActivity_ViewBinding(MaintenanceActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.mBtnExit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'mBtnExit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintenanceActivity target = this.target;
        // The null check makes a repeated unbind fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mBtnExit = null;
    }
}
