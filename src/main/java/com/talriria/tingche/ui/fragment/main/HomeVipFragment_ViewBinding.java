/*
 * Binds HomeVipFragment's annotated fields: the constructor finds each view in source by id,
 * checks its type and assigns it to the matching fragment field, and unbind sets those fields and
 * the stored target to null. Construction must happen on the UI thread with a source that already
 * holds these views, and unbind may be called only once.
 */
package com.talriria.tingche.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.talriria.tingche.widget.pagerindicator.IndicatorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.pagemenulibrary.PageMenuLayout;

public class HomeVipFragment_ViewBinding implements Unbinder {
  private HomeVipFragment target;

  @UiThread
  public HomeVipFragment_ViewBinding(HomeVipFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted field name appears in that error.
    target.mRvVipChoiceCourse = Utils.findRequiredViewAsType(source, R.id.mRvVipChoiceCourse, "field 'mRvVipChoiceCourse'", RecyclerView.class);
    target.mRvVipChoiceCase = Utils.findRequiredViewAsType(source, R.id.mRvVipChoiceCase, "field 'mRvVipChoiceCase'", RecyclerView.class);
    target.mRvVipHignCar = Utils.findRequiredViewAsType(source, R.id.mRvVipHignCar, "field 'mRvVipHignCar'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.pagemenu = Utils.findRequiredViewAsType(source, R.id.pagemenu, "field 'pagemenu'", PageMenuLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", IndicatorView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.mFlTopBanner = Utils.findRequiredViewAsType(source, R.id.mFlTopBanner, "field 'mFlTopBanner'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeVipFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so afterwards the binding holds no reference to the fragment.
    this.target = null;

    target.mRvVipChoiceCourse = null;
    target.mRvVipChoiceCase = null;
    target.mRvVipHignCar = null;
    target.mRefreshLayout = null;
    target.pagemenu = null;
    target.mIndicator = null;
    target.contentLayout = null;
    target.mFlTopBanner = null;
  }
}
