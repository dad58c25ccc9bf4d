/*
 * Binds FaqFragment's three view fields and routes clicks on tv_ask and tv_data_search to its
 * onViewClicked. Each click handler is a ButterKnife DebouncingOnClickListener, which ignores
 * further clicks until its posted reset runs; this comes on top of the ClickUtil check in
 * onViewClicked. unbind clears the fields, removes both listeners and may be called only once.
 */
package com.talriria.tingche.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talriria.tingche.R;

public class FaqFragment_ViewBinding implements Unbinder {
  private FaqFragment target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View askView;
  private View searchView;

  @UiThread
  public FaqFragment_ViewBinding(final FaqFragment target, View source) {
    this.target = target;

    View view;
    // tv_ask is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_ask, "field 'mTvAsk' and method 'onViewClicked'");
    target.mTvAsk = Utils.castView(view, R.id.tv_ask, "field 'mTvAsk'", AppCompatTextView.class);
    askView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTablayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewpager'", ViewPager.class);
    // tv_data_search has no field; only a click listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_data_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAsk = null;
    target.mTablayout = null;
    target.mViewpager = null;

    askView.setOnClickListener(null);
    askView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
