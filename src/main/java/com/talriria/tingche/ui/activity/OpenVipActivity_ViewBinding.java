/*
 * Connects OpenVipActivity's annotated view fields to the views in its layout and later releases
 * them. The one-argument constructor searches the activity's decor view. The two-argument one
 * looks up each id in source, checks the view's class and assigns the matching field, failing at
 * once if a view is missing. unbind clears those fields and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.talriria.tingche.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OpenVipActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private OpenVipActivity target;

  @UiThread
  public OpenVipActivity_ViewBinding(OpenVipActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVipActivity_ViewBinding(OpenVipActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // field name is used in that error message.
    target.civHeadActOpenVip = Utils.findRequiredViewAsType(source, R.id.civ_head_act_open_vip, "field 'civHeadActOpenVip'", CircleImageView.class);
    target.tvOpenVipActOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_act_open_vip, "field 'tvOpenVipActOpenVip'", TextView.class);
    target.tvNameActOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_name_act_open_vip, "field 'tvNameActOpenVip'", TextView.class);
    target.rvPrivilegeActOpenVip = Utils.findRequiredViewAsType(source, R.id.rv_privilege_act_open_vip, "field 'rvPrivilegeActOpenVip'", RecyclerView.class);
    target.tvMoreActOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_more_act_open_vip, "field 'tvMoreActOpenVip'", TextView.class);
    // topView is declared as a plain View, so it is looked up without a type check.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.commonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'commonToolbarLeftTv'", TextView.class);
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'commonToolbarRightTv'", TextView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.llVipActOpenVip = Utils.findRequiredViewAsType(source, R.id.ll_vip_act_open_vip, "field 'llVipActOpenVip'", LinearLayout.class);
    target.mRvCaseActOpenVip = Utils.findRequiredViewAsType(source, R.id.rv_case_act_open_vip, "field 'mRvCaseActOpenVip'", RecyclerView.class);
    target.mTvVipStateActOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_vip_state_act_open_vip, "field 'mTvVipStateActOpenVip'", TextView.class);
    target.mTvBottomOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_openvip, "field 'mTvBottomOpenVip'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRereshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the views be garbage-collected even if the activity object
    // is still referenced; any later access to these fields sees null.
    target.civHeadActOpenVip = null;
    target.tvOpenVipActOpenVip = null;
    target.tvNameActOpenVip = null;
    target.rvPrivilegeActOpenVip = null;
    target.tvMoreActOpenVip = null;
    target.topView = null;
    target.commonToolbarLeftTv = null;
    target.commonToolbarTitleTv = null;
    target.commonToolbarRightTv = null;
    target.commonToolbar = null;
    target.llVipActOpenVip = null;
    target.mRvCaseActOpenVip = null;
    target.mTvVipStateActOpenVip = null;
    target.mTvBottomOpenVip = null;
    target.mRefreshLayout = null;
  }
}
