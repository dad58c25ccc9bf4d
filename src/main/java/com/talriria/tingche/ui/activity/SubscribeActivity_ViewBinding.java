/*
 * Assigns each view field of SubscribeActivity by looking up its id under a root view, and unbind
 * clears those fields again. The one-argument constructor uses the activity window's decor view as
 * the root, while the two-argument one takes any root. Lookups use the ButterKnife Utils helpers,
 * which fail with an error naming the field when a view is missing, or when it is of the wrong
 * type for the typed lookups.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubscribeActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private SubscribeActivity target;

  @UiThread
  public SubscribeActivity_ViewBinding(SubscribeActivity target) {
    // Searches the whole window hierarchy, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeActivity_ViewBinding(SubscribeActivity target, View source) {
    this.target = target;

    target.rvContentActSubscribe = Utils.findRequiredViewAsType(source, R.id.rv_content_act_subscribe, "field 'rvContentActSubscribe'", RecyclerView.class);
    target.srlActSubscribe = Utils.findRequiredViewAsType(source, R.id.srl_act_subscribe, "field 'srlActSubscribe'", SmartRefreshLayout.class);
    // topView is a plain View field, so it needs no type check or cast.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.commonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'commonToolbarLeftTv'", TextView.class);
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'commonToolbarRightTv'", TextView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.tvSelectAllActSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_select_all_act_subscribe, "field 'tvSelectAllActSubscribe'", TextView.class);
    target.tvDelActSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_del_act_subscribe, "field 'tvDelActSubscribe'", TextView.class);
    target.spaceTopActSubscribe = Utils.findRequiredViewAsType(source, R.id.space_top_act_subscribe, "field 'spaceTopActSubscribe'", Space.class);
    target.spaceBottomActSubscribe = Utils.findRequiredViewAsType(source, R.id.space_bottom_act_subscribe, "field 'spaceBottomActSubscribe'", Space.class);
    target.llBottomActSubscribe = Utils.findRequiredViewAsType(source, R.id.ll_bottom_act_subscribe, "field 'llBottomActSubscribe'", LinearLayout.class);
    // Declared as a plain View in the activity, so the untyped lookup is enough.
    target.viewDividerActSubscribe = Utils.findRequiredView(source, R.id.view_divider_act_subscribe, "field 'viewDividerActSubscribe'");
    target.tvNoDataActSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_no_data_act_subscribe, "field 'tvNoDataActSubscribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeActivity target = this.target;
    // unbind may run only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated call is rejected by
    // the check above.
    this.target = null;

    // Clearing each field keeps the activity from holding views after unbinding; any later use of
    // these fields gets null.
    target.rvContentActSubscribe = null;
    target.srlActSubscribe = null;
    target.topView = null;
    target.commonToolbarLeftTv = null;
    target.commonToolbarTitleTv = null;
    target.commonToolbarRightTv = null;
    target.commonToolbar = null;
    target.tvSelectAllActSubscribe = null;
    target.tvDelActSubscribe = null;
    target.spaceTopActSubscribe = null;
    target.spaceBottomActSubscribe = null;
    target.llBottomActSubscribe = null;
    target.viewDividerActSubscribe = null;
    target.tvNoDataActSubscribe = null;
  }
}
