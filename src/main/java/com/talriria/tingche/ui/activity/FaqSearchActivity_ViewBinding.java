/*
 * Connects FaqSearchActivity to its layout. The constructor finds each required view by id under a
 * source view, casts it and stores it in the activity's field. Four of those views get debouncing
 * click listeners that all call onViewClicked. The clickable views are also kept here, so unbind
 * can detach their listeners after clearing the activity's fields; unbind may run only once per
 * binding.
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

public class FaqSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private FaqSearchActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach the view to remove its
   * listener.
   */
  private View viewIvBack;

  private View viewIvSearchClear;

  private View viewTvClearHistory;

  private View viewTvHomeSearch;

  @UiThread
  public FaqSearchActivity_ViewBinding(FaqSearchActivity target) {
    // Without an explicit source, the activity's window decor view is searched, so the layout must
    // already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaqSearchActivity_ViewBinding(final FaqSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // Each listener routes the click back to onViewClicked, which switches on the view id; the
    // debouncing base class filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handlers are looked up and cast in one call.
    target.mEtHomeSearch = Utils.findRequiredViewAsType(source, R.id.et_home_search, "field 'mEtHomeSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'mIvSearchClear' and method 'onViewClicked'");
    target.mIvSearchClear = Utils.castView(view, R.id.iv_search_clear, "field 'mIvSearchClear'", ImageView.class);
    viewIvSearchClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_search, "field 'mTvHomeSearch' and method 'onViewClicked'");
    target.mTvHomeSearch = Utils.castView(view, R.id.tv_home_search, "field 'mTvHomeSearch'", AppCompatTextView.class);
    viewTvHomeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRvFaqList = Utils.findRequiredViewAsType(source, R.id.rv_faq_list, "field 'mRvFaqList'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mIvAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'mIvAd'", AspectRatioImageView.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'mTvClearHistory' and method 'onViewClicked'");
    target.mTvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'mTvClearHistory'", AppCompatTextView.class);
    viewTvClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mFlowlayoutSearchHistory = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_history, "field 'mFlowlayoutSearchHistory'", TagFlowLayout.class);
    target.mSearchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'mSearchHistoryLayout'", LinearLayoutCompat.class);
    target.mLlContent1 = Utils.findRequiredViewAsType(source, R.id.ll_content1, "field 'mLlContent1'", LinearLayoutCompat.class);
    target.mUnSearchLayout = Utils.findRequiredViewAsType(source, R.id.unSearchLayout, "field 'mUnSearchLayout'", LinearLayoutCompat.class);
    target.mSearchlayout = Utils.findRequiredViewAsType(source, R.id.searchlayout, "field 'mSearchlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqSearchActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mEtHomeSearch = null;
    target.mIvSearchClear = null;
    target.mTvHomeSearch = null;
    target.mRvFaqList = null;
    target.mRefreshlayout = null;
    target.mIvAd = null;
    target.mTagFlowLayout = null;
    target.mTvClearHistory = null;
    target.mFlowlayoutSearchHistory = null;
    target.mSearchHistoryLayout = null;
    target.mLlContent1 = null;
    target.mUnSearchLayout = null;
    target.mSearchlayout = null;

    // Each anonymous listener holds the activity through the captured target, so removing the
    // listeners stops these views from referencing it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSearchClear.setOnClickListener(null);
    viewIvSearchClear = null;
    viewTvClearHistory.setOnClickListener(null);
    viewTvClearHistory = null;
    viewTvHomeSearch.setOnClickListener(null);
    viewTvHomeSearch = null;
  }
}
