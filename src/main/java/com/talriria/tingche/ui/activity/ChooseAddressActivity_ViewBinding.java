/*
 * Connects the fields of a ChooseAddressActivity to the views in its layout and later disconnects
 * them, through ButterKnife's Unbinder contract. A constructor looks up each view by resource id
 * under a root view and writes it straight into the activity's package-visible fields. unbind()
 * clears the same fields again. The binding keeps the activity in target between the two calls,
 * and unbind() may run only once per instance.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class ChooseAddressActivity_ViewBinding implements Unbinder {
  private ChooseAddressActivity target;

  @UiThread
  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target) {
    // Uses the window's decor view as the search root, so the ids can only be found after the
    // activity's layout has been placed in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target, View source) {
    this.target = target;

    // Each lookup takes the id and a field description that is used in the error raised when the
    // view is missing. The typed variants also take the expected class. topView and
    // commonToolbarView need no cast and stay plain View.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.commonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'commonToolbarLeftTv'", TextView.class);
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'commonToolbarRightTv'", TextView.class);
    target.commonToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_iv, "field 'commonToolbarRightIv'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.commonToolbarView = Utils.findRequiredView(source, R.id.common_toolbar_view, "field 'commonToolbarView'");
    target.tvSelectedAreaActChooseAddress = Utils.findRequiredViewAsType(source, R.id.tv_selected_area_act_choose_address, "field 'tvSelectedAreaActChooseAddress'", TextView.class);
    target.rvAreaActChooseAddress = Utils.findRequiredViewAsType(source, R.id.rv_area_act_choose_address, "field 'rvAreaActChooseAddress'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once the binding is
    // released.
    target.topView = null;
    target.commonToolbarLeftTv = null;
    target.commonToolbarTitleTv = null;
    target.commonToolbarRightTv = null;
    target.commonToolbarRightIv = null;
    target.commonToolbar = null;
    target.commonToolbarView = null;
    target.tvSelectedAreaActChooseAddress = null;
    target.rvAreaActChooseAddress = null;
  }
}
