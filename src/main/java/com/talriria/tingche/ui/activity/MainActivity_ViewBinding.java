/*
 * Binds four views of the main screen into MainActivity's fields, checking each one's type. Clicks
 * on the play image are forwarded through a debounced listener to the activity's onViewClicked.
 * unbind may run once: it clears the fields and removes that listener.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talriria.tingche.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View viewIvPlay;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the search root, so the content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_bottom, "field 'mBottomNavigationView'", BottomNavigationView.class);
        // The play image is the only clickable view here; its reference is kept in viewIvPlay so
        // that unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
        target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", AppCompatImageView.class);
        viewIvPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bottomAdLayout = Utils.findRequiredViewAsType(source, R.id.bottomAd, "field 'bottomAdLayout'", LinearLayout.class);
        target.mFlmain = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlmain'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Throws on a second call because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomNavigationView = null;
        target.mIvPlay = null;
        target.bottomAdLayout = null;
        target.mFlmain = null;

        // Detaching the listener drops the captured reference to the activity.
        viewIvPlay.setOnClickListener(null);
        viewIvPlay = null;
    }
}
