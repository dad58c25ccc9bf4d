/*
 * Connects HomeCaseFragment's eight view fields to views in its inflated layout and later releases
 * them. The constructor resolves each id with Utils.findRequiredViewAsType, which requires the
 * view to exist and to have the named type. unbind clears the same eight fields and drops its own
 * target reference, so a second call throws.
 */
package com.talriria.tingche.ui.fragment.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talriria.tingche.R;
import com.talriria.tingche.widget.pagerindicator.IndicatorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.pagemenulibrary.PageMenuLayout;
import com.youth.banner.Banner;

public class HomeCaseFragment_ViewBinding implements Unbinder {
  private HomeCaseFragment target;

  @UiThread
  public HomeCaseFragment_ViewBinding(HomeCaseFragment target, View source) {
    this.target = target;

    // Each lookup passes the field name as text so a missing or wrongly typed view is reported by
    // name; the ids must match the fragment's @BindView annotations.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.mTablayout, "field 'mTablayout'", TabLayout.class);
    target.mRvLatest = Utils.findRequiredViewAsType(source, R.id.rv_latest, "field 'mRvLatest'", RecyclerView.class);
    target.mRvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'mRvHot'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.mRefreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.pagemenu = Utils.findRequiredViewAsType(source, R.id.pagemenu, "field 'pagemenu'", PageMenuLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", IndicatorView.class);
    target.mFlTopBanner = Utils.findRequiredViewAsType(source, R.id.mFlTopBanner, "field 'mFlTopBanner'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated call fails the null check above instead of clearing
    // the fields again.
    this.target = null;

    target.mBanner = null;
    target.mTablayout = null;
    target.mRvLatest = null;
    target.mRvHot = null;
    target.mRefreshlayout = null;
    target.pagemenu = null;
    target.mIndicator = null;
    target.mFlTopBanner = null;
  }
}
