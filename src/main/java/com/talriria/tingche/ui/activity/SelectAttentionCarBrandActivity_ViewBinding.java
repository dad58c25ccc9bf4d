/*
 * Fills the view fields of SelectAttentionCarBrandActivity by looking up each required id under a
 * root view and casting it to the field's type. unbind later sets every field back to null. A
 * lookup that finds no matching view fails at bind time, so the layouts must contain all these
 * ids.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

import qdx.indexbarlayout.IndexLayout;

public class SelectAttentionCarBrandActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
   */
  private SelectAttentionCarBrandActivity target;

  @UiThread
  public SelectAttentionCarBrandActivity_ViewBinding(SelectAttentionCarBrandActivity target) {
    // Uses the window's decor view as the search root, so the ids may sit anywhere in the
    // activity's view tree, title layout included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAttentionCarBrandActivity_ViewBinding(SelectAttentionCarBrandActivity target,
      View source) {
    this.target = target;

    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", Toolbar.class);
    target.mRecView = Utils.findRequiredViewAsType(source, R.id.recView, "field 'mRecView'", RecyclerView.class);
    target.mIndexLayout = Utils.findRequiredViewAsType(source, R.id.index_layout, "field 'mIndexLayout'", IndexLayout.class);
    target.mTvBrank = Utils.findRequiredViewAsType(source, R.id.tv_brank, "field 'mTvBrank'", AppCompatTextView.class);
    target.mRvCarType = Utils.findRequiredViewAsType(source, R.id.rv_car_type, "field 'mRvCarType'", RecyclerView.class);
    target.mDrawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'mDrawerlayout'", DrawerLayout.class);
    target.mFlTopAdBanner = Utils.findRequiredViewAsType(source, R.id.fl_top_ad_banner, "field 'mFlTopAdBanner'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAttentionCarBrandActivity target = this.target;
    // A second unbind call throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so this binding no longer keeps the views referenced through the
    // activity after unbinding.
    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mCommonToolbar = null;
    target.mRecView = null;
    target.mIndexLayout = null;
    target.mTvBrank = null;
    target.mRvCarType = null;
    target.mDrawerlayout = null;
    target.mFlTopAdBanner = null;
  }
}
