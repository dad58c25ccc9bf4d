/*
 * Binds the AttentionActivity's annotated view fields to their views by resource id and releases
 * them again in unbind. Each required lookup fails with an exception if the view is absent or has
 * the wrong type, so the layout must contain every listed id.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talriria.tingche.R;

public class AttentionActivity_ViewBinding implements Unbinder {
    private AttentionActivity target;

    @UiThread
    public AttentionActivity_ViewBinding(AttentionActivity target) {
        // Without an explicit root, views are looked up from the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttentionActivity_ViewBinding(AttentionActivity target, View source) {
        this.target = target;

        // The description string names the field in the error thrown when the lookup fails.
        target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
        target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
        target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
        target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", Toolbar.class);
        target.tabTitleActAttention = Utils.findRequiredViewAsType(source, R.id.tab_title_act_attention, "field 'tabTitleActAttention'", TabLayout.class);
        target.viewpagerActAttention = Utils.findRequiredViewAsType(source, R.id.viewpager_act_attention, "field 'viewpagerActAttention'", ViewPager.class);
        // topView is bound as a plain View, so no type check is done.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AttentionActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the activity reference here, before nulling its fields, marks this binding as
        // used up.
        this.target = null;

        target.mCommonToolbarTitleTv = null;
        target.mCommonToolbarRightTv = null;
        target.mCommonToolbarLeftTv = null;
        target.mCommonToolbar = null;
        target.tabTitleActAttention = null;
        target.viewpagerActAttention = null;
        target.topView = null;
    }
}
