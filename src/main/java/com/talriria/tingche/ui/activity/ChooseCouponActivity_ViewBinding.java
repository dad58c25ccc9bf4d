/*
 * Connects the views of a ChooseCouponActivity, including its coupon RecyclerView and
 * SmartRefreshLayout, to the activity's @BindView fields and later clears them. Each field is
 * looked up by id under a root view, which is the window decor view when only the activity is
 * given. unbind sets every bound field back to null.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseCouponActivity_ViewBinding implements Unbinder {
  private ChooseCouponActivity target;

  @UiThread
  public ChooseCouponActivity_ViewBinding(ChooseCouponActivity target) {
    // The activity's content view must already be set, or the lookups below cannot find the views
    // under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCouponActivity_ViewBinding(ChooseCouponActivity target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mCommonToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_iv, "field 'mCommonToolbarRightIv'", ImageView.class);
    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", Toolbar.class);
    target.mCommonToolbarView = Utils.findRequiredView(source, R.id.common_toolbar_view, "field 'mCommonToolbarView'");
    // The list and the refresh layout must both be in frag_couplist; if either is missing or has
    // another class, binding throws an error that names the field.
    target.mRvCoup = Utils.findRequiredViewAsType(source, R.id.rv_coup, "field 'mRvCoup'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCouponActivity target = this.target;
    // The first unbind sets target to null, so any later call throws here and leaves the fields as
    // they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mCommonToolbarRightIv = null;
    target.mCommonToolbar = null;
    target.mCommonToolbarView = null;
    target.mRvCoup = null;
    target.mRefreshlayout = null;
  }
}
