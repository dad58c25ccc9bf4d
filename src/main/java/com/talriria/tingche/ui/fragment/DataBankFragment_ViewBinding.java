/*
 * Assigns DataBankFragment's nine @BindView fields from the inflated view and clears them in
 * unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which throws when an id is
 * missing or its view has another type; the quoted field name goes into that error message. A
 * binding is good for one unbind only, and after that the fragment's view fields are null.
 */
package com.talriria.tingche.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class DataBankFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; it also acts as the guard against a second unbind.
   */
  private DataBankFragment target;

  @UiThread
  public DataBankFragment_ViewBinding(DataBankFragment target, View source) {
    this.target = target;

    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'mTvSearch'", AppCompatTextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvModule = Utils.findRequiredViewAsType(source, R.id.rv_module, "field 'mRvModule'", RecyclerView.class);
    target.mRvChoiceData = Utils.findRequiredViewAsType(source, R.id.rv_choice_data, "field 'mRvChoiceData'", RecyclerView.class);
    target.mRvHotData = Utils.findRequiredViewAsType(source, R.id.rv_hot_data, "field 'mRvHotData'", RecyclerView.class);
    target.mRvLatestData = Utils.findRequiredViewAsType(source, R.id.rv_latest_data, "field 'mRvLatestData'", RecyclerView.class);
    target.mLlSearchTitle = Utils.findRequiredViewAsType(source, R.id.searchTitleLL, "field 'mLlSearchTitle'", LinearLayoutCompat.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mFlTopAdBanner = Utils.findRequiredViewAsType(source, R.id.fl_adContainer, "field 'mFlTopAdBanner'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataBankFragment target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearch = null;
    target.mBanner = null;
    target.mRvModule = null;
    target.mRvChoiceData = null;
    target.mRvHotData = null;
    target.mRvLatestData = null;
    target.mLlSearchTitle = null;
    target.mRefreshLayout = null;
    target.mFlTopAdBanner = null;
  }
}
