/*
 * Fills the activity's view fields by looking each id up under a root view, and routes clicks on
 * four ids to onViewClicked through debouncing listeners. The constructor must run after the
 * layout is set, since every lookup is required. unbind reverses this: it nulls every field,
 * detaches the four listeners and drops its own references, and it may run only once.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.talriria.tingche.widget.AspectRatioImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DatabankSearchIndexActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to refuse a second call.
   */
  private DatabankSearchIndexActivity target;

  /**
   * These clickable views are kept only so that unbind can remove the listeners set on them.
   */
  private View ivBackView;
  private View ivSearchClearView;
  private View tvHomeSearchView;
  private View tvClearHistoryView;

  @UiThread
  public DatabankSearchIndexActivity_ViewBinding(DatabankSearchIndexActivity target) {
    // Without an explicit root, lookups start at the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatabankSearchIndexActivity_ViewBinding(final DatabankSearchIndexActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names the field and method
    // that needed it. castView then checks the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Click handlers pass through DebouncingOnClickListener, which ignores rapid repeat clicks, so
    // a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields without a click handler use findRequiredViewAsType, which finds and type-checks in
    // one call.
    target.mEtHomeSearch = Utils.findRequiredViewAsType(source, R.id.et_home_search, "field 'mEtHomeSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'mIvSearchClear' and method 'onViewClicked'");
    target.mIvSearchClear = Utils.castView(view, R.id.iv_search_clear, "field 'mIvSearchClear'", ImageView.class);
    ivSearchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_search, "field 'mTvHomeSearch' and method 'onViewClicked'");
    target.mTvHomeSearch = Utils.castView(view, R.id.tv_home_search, "field 'mTvHomeSearch'", AppCompatTextView.class);
    tvHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvFaqList = Utils.findRequiredViewAsType(source, R.id.rv_faq_list, "field 'mRvFaqList'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mSearchlayout = Utils.findRequiredViewAsType(source, R.id.searchlayout, "field 'mSearchlayout'", LinearLayout.class);
    target.mIvAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'mIvAd'", AspectRatioImageView.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'mTvClearHistory' and method 'onViewClicked'");
    target.mTvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'mTvClearHistory'", AppCompatTextView.class);
    tvClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFlowlayoutSearchHistory = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_history, "field 'mFlowlayoutSearchHistory'", TagFlowLayout.class);
    target.mSearchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'mSearchHistoryLayout'", LinearLayoutCompat.class);
    target.mLlContent1 = Utils.findRequiredViewAsType(source, R.id.ll_content1, "field 'mLlContent1'", LinearLayoutCompat.class);
    target.mUnSearchLayout = Utils.findRequiredViewAsType(source, R.id.unSearchLayout, "field 'mUnSearchLayout'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatabankSearchIndexActivity target = this.target;
    // A second unbind fails immediately instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references lets the views be collected even while the activity object is
    // still reachable.
    target.mIvBack = null;
    target.mEtHomeSearch = null;
    target.mIvSearchClear = null;
    target.mTvHomeSearch = null;
    target.mRvFaqList = null;
    target.mRefreshlayout = null;
    target.mSearchlayout = null;
    target.mIvAd = null;
    target.mTagFlowLayout = null;
    target.mTvClearHistory = null;
    target.mFlowlayoutSearchHistory = null;
    target.mSearchHistoryLayout = null;
    target.mLlContent1 = null;
    target.mUnSearchLayout = null;

    // The listeners hold the activity, so they are detached before the stored views are released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchClearView.setOnClickListener(null);
    ivSearchClearView = null;
    tvHomeSearchView.setOnClickListener(null);
    tvHomeSearchView = null;
    tvClearHistoryView.setOnClickListener(null);
    tvClearHistoryView = null;
  }
}
