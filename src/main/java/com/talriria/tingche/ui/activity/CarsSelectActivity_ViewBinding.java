/*
 * Looks up each annotated view of CarsSelectActivity by id in the given root, casts it to the
 * field's declared type and assigns it. unbind nulls those fields again. No click listeners are
 * set, so unbinding needs no other cleanup.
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

import qdx.indexbarlayout.IndexLayout;

public class CarsSelectActivity_ViewBinding implements Unbinder {
  private CarsSelectActivity target;

  /**
   * Searches the whole window, starting from its decor view, so the toolbar views in the title
   * layout are found as well as the list and index bar.
   */
  @UiThread
  public CarsSelectActivity_ViewBinding(CarsSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarsSelectActivity_ViewBinding(CarsSelectActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, with the quoted field name in the
    // message.
    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", Toolbar.class);
    target.mRecView = Utils.findRequiredViewAsType(source, R.id.recView, "field 'mRecView'", RecyclerView.class);
    target.mIndexLayout = Utils.findRequiredViewAsType(source, R.id.index_layout, "field 'mIndexLayout'", IndexLayout.class);
  }

  /**
   * A second call throws, because target is cleared before the fields are nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarsSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mCommonToolbar = null;
    target.mRecView = null;
    target.mIndexLayout = null;
  }
}
