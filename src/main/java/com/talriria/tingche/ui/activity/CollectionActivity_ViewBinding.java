/*
 * Binds and releases the ten @BindView fields of CollectionActivity by looking up each view by id
 * under a root view. The activity-only constructor uses the window's decor view as that root.
 * unbind clears every field and the stored target, and may be called only once.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talriria.tingche.R;

public class CollectionActivity_ViewBinding implements Unbinder {
    /**
     * Set while the binding is live; unbind sets it to null, which marks the binding as released.
     */
    private CollectionActivity target;

    @UiThread
    public CollectionActivity_ViewBinding(CollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Utils.findRequiredView and findRequiredViewAsType fail if an id is missing from source or
     * the view has another type, so the layout must contain all ten ids. topView is looked up as a
     * plain View.
     */
    @UiThread
    public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
        this.target = target;

        target.tabTitleActCollection = Utils.findRequiredViewAsType(source, R.id.tab_title_act_collection, "field 'tabTitleActCollection'", TabLayout.class);
        target.viewpagerActCollection = Utils.findRequiredViewAsType(source, R.id.viewpager_act_collection, "field 'viewpagerActCollection'", ViewPager.class);
        target.tvSelectAllActCollection = Utils.findRequiredViewAsType(source, R.id.tv_select_all_act_collection, "field 'tvSelectAllActCollection'", TextView.class);
        target.tvDelActCollection = Utils.findRequiredViewAsType(source, R.id.tv_del_act_collection, "field 'tvDelActCollection'", TextView.class);
        target.llBottomActCollection = Utils.findRequiredViewAsType(source, R.id.ll_bottom_act_collection, "field 'llBottomActCollection'", LinearLayout.class);
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.commonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'commonToolbarLeftTv'", TextView.class);
        target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
        target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'commonToolbarRightTv'", TextView.class);
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionActivity target = this.target;
        // A second unbind call throws here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any repeat call fails at the check above.
        this.target = null;

        target.tabTitleActCollection = null;
        target.viewpagerActCollection = null;
        target.tvSelectAllActCollection = null;
        target.tvDelActCollection = null;
        target.llBottomActCollection = null;
        target.topView = null;
        target.commonToolbarLeftTv = null;
        target.commonToolbarTitleTv = null;
        target.commonToolbarRightTv = null;
        target.commonToolbar = null;
    }
}
