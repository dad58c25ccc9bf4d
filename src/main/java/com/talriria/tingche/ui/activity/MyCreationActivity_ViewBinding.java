/*
 * Fills MyCreationActivity's nine view fields from its layout by resource id, and clears them
 * again in unbind(). No click listeners are attached here, because the activity sets its own in
 * initEvent. So unbind() has no listeners to remove and only nulls the fields.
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

public class MyCreationActivity_ViewBinding implements Unbinder {
  private MyCreationActivity target;

  @UiThread
  public MyCreationActivity_ViewBinding(MyCreationActivity target) {
    // The window's decor view is used as the search root, so the toolbar views can be found as
    // well as the content views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCreationActivity_ViewBinding(MyCreationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", Toolbar.class);
    target.tabTitleActMyCreation = Utils.findRequiredViewAsType(source, R.id.tab_title_act_my_creation, "field 'tabTitleActMyCreation'", TabLayout.class);
    target.viewpagerActMyCreation = Utils.findRequiredViewAsType(source, R.id.viewpager_act_my_creation, "field 'viewpagerActMyCreation'", ViewPager.class);
    target.tvSelectAllActMyCreation = Utils.findRequiredViewAsType(source, R.id.tv_select_all_act_my_creation, "field 'tvSelectAllActMyCreation'", TextView.class);
    target.tvDelActMyCreation = Utils.findRequiredViewAsType(source, R.id.tv_del_act_my_creation, "field 'tvDelActMyCreation'", TextView.class);
    target.llBottomActMyCreation = Utils.findRequiredViewAsType(source, R.id.ll_bottom_act_my_creation, "field 'llBottomActMyCreation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCreationActivity target = this.target;
    // The target is cleared first, so a second unbind() call fails here at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbar = null;
    target.tabTitleActMyCreation = null;
    target.viewpagerActMyCreation = null;
    target.tvSelectAllActMyCreation = null;
    target.tvDelActMyCreation = null;
    target.llBottomActMyCreation = null;
  }
}
