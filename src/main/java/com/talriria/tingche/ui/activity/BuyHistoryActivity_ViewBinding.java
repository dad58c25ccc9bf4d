/*
 * Fills BuyHistoryActivity's annotated view fields by looking up each id under a root view and
 * assigning the result to the matching field, and unbind sets those fields back to null. Binding
 * has to come before unbind, and each binding can be unbound only once.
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

public class BuyHistoryActivity_ViewBinding implements Unbinder {
  private BuyHistoryActivity target;

  @UiThread
  public BuyHistoryActivity_ViewBinding(BuyHistoryActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyHistoryActivity_ViewBinding(BuyHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has a different type; the
    // quoted field name goes into that error message.
    target.tabTitleActBuy = Utils.findRequiredViewAsType(source, R.id.tab_title_act_buy, "field 'tabTitleActBuy'", TabLayout.class);
    target.viewpagerActBuy = Utils.findRequiredViewAsType(source, R.id.viewpager_act_buy, "field 'viewpagerActBuy'", ViewPager.class);
    target.tvSelectAllActBuy = Utils.findRequiredViewAsType(source, R.id.tv_select_all_act_buy, "field 'tvSelectAllActBuy'", TextView.class);
    target.tvDelActBuy = Utils.findRequiredViewAsType(source, R.id.tv_del_act_buy, "field 'tvDelActBuy'", TextView.class);
    target.llBottomActBuy = Utils.findRequiredViewAsType(source, R.id.ll_bottom_act_buy, "field 'llBottomActBuy'", LinearLayout.class);
    // topView is declared as a plain View, so it is looked up without a type check.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.commonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'commonToolbarLeftTv'", TextView.class);
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'commonToolbarRightTv'", TextView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyHistoryActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitleActBuy = null;
    target.viewpagerActBuy = null;
    target.tvSelectAllActBuy = null;
    target.tvDelActBuy = null;
    target.llBottomActBuy = null;
    target.topView = null;
    target.commonToolbarLeftTv = null;
    target.commonToolbarTitleTv = null;
    target.commonToolbarRightTv = null;
    target.commonToolbar = null;
  }
}
