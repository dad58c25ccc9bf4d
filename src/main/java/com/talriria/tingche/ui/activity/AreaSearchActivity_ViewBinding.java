/*
 * Binds the five views of the area search screen into fields of AreaSearchActivity. Every lookup
 * is required and typed, so a missing id or a wrong widget type fails during construction. No
 * click listeners are attached here, because the activity wires its own in initEvent. unbind nulls
 * the fields once and throws if called again.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class AreaSearchActivity_ViewBinding implements Unbinder {
  private AreaSearchActivity target;

  @UiThread
  public AreaSearchActivity_ViewBinding(AreaSearchActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaSearchActivity_ViewBinding(AreaSearchActivity target, View source) {
    this.target = target;

    target.tvNoDataActAreaSearch = Utils.findRequiredViewAsType(source, R.id.tv_no_data_act_area_search, "field 'tvNoDataActAreaSearch'", TextView.class);
    target.rvContentActAreaSearch = Utils.findRequiredViewAsType(source, R.id.rv_content_act_area_search, "field 'rvContentActAreaSearch'", RecyclerView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", ImageView.class);
    target.commonToolbarCenterEt = Utils.findRequiredViewAsType(source, R.id.common_toolbar_center_et, "field 'commonToolbarCenterEt'", EditText.class);
    target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'commonToolbarRightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaSearchActivity target = this.target;
    // A null target means unbind already ran; repeating it throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity fields are cleared; there are no listeners here to detach.
    target.tvNoDataActAreaSearch = null;
    target.rvContentActAreaSearch = null;
    target.commonToolbar = null;
    target.commonToolbarCenterEt = null;
    target.commonToolbarRightTv = null;
  }
}
