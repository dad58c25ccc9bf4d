/*
 * Binds the view fields of ChooseAddressNextActivity to the views with matching ids, either under
 * the window's decor view or under a root passed in, and unbind() nulls each of them again. The
 * target activity is held until unbind() runs, and a second unbind() throws IllegalStateException.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class ChooseAddressNextActivity_ViewBinding implements Unbinder {
  private ChooseAddressNextActivity target;

  @UiThread
  public ChooseAddressNextActivity_ViewBinding(ChooseAddressNextActivity target) {
    // Delegates with the decor view as root, so the activity's layout must already be in its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressNextActivity_ViewBinding(ChooseAddressNextActivity target, View source) {
    this.target = target;

    // Required lookups: the description string names the field in the error raised when the id is
    // absent, and topView and commonToolbarView keep the plain View type.
    target.rvContentActChooseAddressNext = Utils.findRequiredViewAsType(source, R.id.rv_content_act_choose_address_next, "field 'rvContentActChooseAddressNext'", RecyclerView.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.commonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'commonToolbarLeftTv'", TextView.class);
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'commonToolbarTitleTv'", TextView.class);
    target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'commonToolbarRightTv'", TextView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.commonToolbarView = Utils.findRequiredView(source, R.id.common_toolbar_view, "field 'commonToolbarView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressNextActivity target = this.target;
    // A null target means unbind() has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the activity drop its views after release.
    target.rvContentActChooseAddressNext = null;
    target.topView = null;
    target.commonToolbarLeftTv = null;
    target.commonToolbarTitleTv = null;
    target.commonToolbarRightTv = null;
    target.commonToolbar = null;
    target.commonToolbarView = null;
  }
}
