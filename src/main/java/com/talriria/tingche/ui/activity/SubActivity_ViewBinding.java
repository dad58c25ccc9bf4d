/*
 * Binds SubActivity's views to its annotated fields and wires the add button's click to
 * onViewClicked. unbind reverses this: it nulls the fields, detaches the click listener, and
 * throws if it is called a second time.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talriria.tingche.R;

public class SubActivity_ViewBinding implements Unbinder {
    private SubActivity target;

    private View addItemView;

    @UiThread
    public SubActivity_ViewBinding(SubActivity target) {
        // The window's decor view is used as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubActivity_ViewBinding(final SubActivity target, View source) {
        this.target = target;

        View view;
        target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
        target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
        target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
        // A required view: the lookup throws if the id is absent from the layout. The message
        // names both the field and the click method that need it.
        view = Utils.findRequiredView(source, R.id.iv_add_item, "field 'mIvAddItem' and method 'onViewClicked'");
        target.mIvAddItem = Utils.castView(view, R.id.iv_add_item, "field 'mIvAddItem'", AppCompatImageView.class);
        addItemView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, and it does
        // this on top of the activity's own ClickUtil check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubActivity target = this.target;
        // Clearing target first makes a second unbind fail loudly instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonToolbarLeftTv = null;
        target.mCommonToolbarTitleTv = null;
        target.mCommonToolbarRightTv = null;
        target.mToolbar = null;
        target.mTablayout = null;
        target.mIvAddItem = null;
        target.mViewPager = null;

        // The saved view reference lets the listener be detached after the activity's field has
        // already been nulled.
        addItemView.setOnClickListener(null);
        addItemView = null;
    }
}
