/*
 * Binds SubNewsActivity's seven annotated view fields by id from the activity window, and unbind
 * nulls them again. No click listeners are attached here, so unbind only clears fields and the
 * target reference.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talriria.tingche.R;

public class SubNewsActivity_ViewBinding implements Unbinder {
    private SubNewsActivity target;

    @UiThread
    public SubNewsActivity_ViewBinding(SubNewsActivity target) {
        // Looks views up under the window's decor view, so the content must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubNewsActivity_ViewBinding(SubNewsActivity target, View source) {
        this.target = target;

        // Each lookup is required and typed: a missing id or a view of the wrong class throws,
        // with a message naming the field.
        target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
        target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
        target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
        target.mCommonToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_iv, "field 'mCommonToolbarRightIv'", ImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubNewsActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonToolbarLeftTv = null;
        target.mCommonToolbarTitleTv = null;
        target.mCommonToolbarRightTv = null;
        target.mCommonToolbarRightIv = null;
        target.mToolbar = null;
        target.mTablayout = null;
        target.mVpContent = null;
    }
}
