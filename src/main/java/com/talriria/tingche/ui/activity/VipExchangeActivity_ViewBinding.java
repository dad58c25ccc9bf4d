/*
 * Wires the views of the VIP exchange screen into the activity's fields and clears them again.
 * Construction looks up each view by id in the given root, which is the window's decor view by
 * default, and stores it in the matching field. unbind must then be called once to null those
 * fields, so the activity no longer holds the views.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class VipExchangeActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private VipExchangeActivity target;

  @UiThread
  public VipExchangeActivity_ViewBinding(VipExchangeActivity target) {
    // The decor view is used as the root so that every view in the activity's window can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipExchangeActivity_ViewBinding(VipExchangeActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not found under source. A layout missing one of these
    // ids therefore fails here, not later with a null field.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.commonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'commonToolbarLeftTv'", TextView.class);
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'commonToolbarRightTv'", TextView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.etVipCodeActVipExchange = Utils.findRequiredViewAsType(source, R.id.et_vip_code_act_vip_exchange, "field 'etVipCodeActVipExchange'", EditText.class);
    target.btnExchangeActVipExchange = Utils.findRequiredViewAsType(source, R.id.btn_exchange_act_vip_exchange, "field 'btnExchangeActVipExchange'", Button.class);
    target.etVipPwdActVipExchange = Utils.findRequiredViewAsType(source, R.id.et_vip_pwd_act_vip_exchange, "field 'etVipPwdActVipExchange'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipExchangeActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.commonToolbarLeftTv = null;
    target.commonToolbarTitleTv = null;
    target.commonToolbarRightTv = null;
    target.commonToolbar = null;
    target.etVipCodeActVipExchange = null;
    target.btnExchangeActVipExchange = null;
    target.etVipPwdActVipExchange = null;
  }
}
