/*
 * Binds the search activity's views by id from a root view and routes its five clickable views to
 * onViewClicked; unbind reverses this. The constructor finds each required view, casts it to the
 * field's type and stores it on the target, keeping the clickable ones so their listeners can be
 * removed later. Each click listener forwards the tapped view to the activity. unbind may run
 * once: it drops the target, nulls all fifteen view fields and detaches the five click listeners,
 * whose anonymous classes capture the activity.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talriria.tingche.R;
import com.talriria.tingche.widget.AspectRatioImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeSearchPageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; its null state is how unbind detects a second
   * call.
   */
  private HomeSearchPageActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewIvBack;

  private View viewIvSearchClear;

  private View viewTvHomeSearch;

  private View viewIvAd;

  private View viewTvClearHistory;

  @UiThread
  public HomeSearchPageActivity_ViewBinding(HomeSearchPageActivity target) {
    // The activity form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchPageActivity_ViewBinding(final HomeSearchPageActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView checks the view's type and reports a mismatch with the same field name.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, then
    // passes the view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and typed in one call.
    target.mEtHomeSearch = Utils.findRequiredViewAsType(source, R.id.et_home_search, "field 'mEtHomeSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'mIvSearchClear' and method 'onViewClicked'");
    target.mIvSearchClear = Utils.castView(view, R.id.iv_search_clear, "field 'mIvSearchClear'", ImageView.class);
    viewIvSearchClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_search, "field 'mTvHomeSearch' and method 'onViewClicked'");
    target.mTvHomeSearch = Utils.castView(view, R.id.tv_home_search, "field 'mTvHomeSearch'", AppCompatTextView.class);
    viewTvHomeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mTagFlowLayoutSearchHistory = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_history, "field 'mTagFlowLayoutSearchHistory'", TagFlowLayout.class);
    target.mSearchlayout = Utils.findRequiredViewAsType(source, R.id.searchlayout, "field 'mSearchlayout'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'mIvAd' and method 'onViewClicked'");
    target.mIvAd = Utils.castView(view, R.id.iv_ad, "field 'mIvAd'", AspectRatioImageView.class);
    viewIvAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'mTvClearHistory' and method 'onViewClicked'");
    target.mTvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'mTvClearHistory'", AppCompatTextView.class);
    viewTvClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSearchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'mSearchHistoryLayout'", LinearLayoutCompat.class);
    target.mLlContent1 = Utils.findRequiredViewAsType(source, R.id.ll_content1, "field 'mLlContent1'", LinearLayoutCompat.class);
    target.mUnSearchLayout = Utils.findRequiredViewAsType(source, R.id.unSearchLayout, "field 'mUnSearchLayout'", LinearLayoutCompat.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mFlBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'mFlBanner'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchPageActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    // Dropping the field references lets the activity's views be collected.
    target.mIvBack = null;
    target.mEtHomeSearch = null;
    target.mIvSearchClear = null;
    target.mTvHomeSearch = null;
    target.mTablayout = null;
    target.mTagFlowLayoutSearchHistory = null;
    target.mSearchlayout = null;
    target.mIvAd = null;
    target.mTagFlowLayout = null;
    target.mTvClearHistory = null;
    target.mSearchHistoryLayout = null;
    target.mLlContent1 = null;
    target.mUnSearchLayout = null;
    target.mViewpager = null;
    target.mFlBanner = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener captures.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSearchClear.setOnClickListener(null);
    viewIvSearchClear = null;
    viewTvHomeSearch.setOnClickListener(null);
    viewTvHomeSearch = null;
    viewIvAd.setOnClickListener(null);
    viewIvAd = null;
    viewTvClearHistory.setOnClickListener(null);
    viewTvClearHistory = null;
  }
}
