/*
 * Connects the data bank list activity's annotated view fields to the views in its layout, and
 * releases them again. The one-argument constructor uses the window's decor view as the root, and
 * the two-argument constructor assigns each field with findRequiredViewAsType, which fails at bind
 * time if an id is missing or the view is of another type. unbind sets every field to null and
 * clears the stored activity, so a second call throws.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.talriria.tingche.widget.AspectRatioImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DataBankClassifyActivity_ViewBinding implements Unbinder {
  private DataBankClassifyActivity activity;

  @UiThread
  public DataBankClassifyActivity_ViewBinding(DataBankClassifyActivity activity) {
    // The decor view contains the content view and the toolbar, so both the list ids and the
    // toolbar ids can be found from it.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DataBankClassifyActivity_ViewBinding(DataBankClassifyActivity activity, View source) {
    this.activity = activity;
    activity.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_leftTv, "field 'mCommonToolbarLeftTv'", TextView.class);
    activity.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    activity.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_rightTv, "field 'mCommonToolbarRightTv'", TextView.class);
    activity.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mCommonToolbar'", Toolbar.class);
    activity.mRvDatabankFilter = Utils.findRequiredViewAsType(source, R.id.rv_databank_filter, "field 'mRvDatabankFilter'", RecyclerView.class);
    activity.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.mRefreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    activity.mFlBanner = Utils.findRequiredViewAsType(source, R.id.mFlBanner, "field 'mFlBanner'", FrameLayout.class);
    activity.mIvOurBanner = Utils.findRequiredViewAsType(source, R.id.mIvOurBanner, "field 'mIvOurBanner'", AspectRatioImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataBankClassifyActivity target = this.activity;
    // The stored activity doubles as the bound flag. It becomes null after the first unbind, so a
    // second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mCommonToolbar = null;
    target.mRvDatabankFilter = null;
    target.mRefreshlayout = null;
    target.mFlBanner = null;
    target.mIvOurBanner = null;
  }
}
