/*
 * Looks up the fragment's content list, refresh layout and top ad container in a given root view
 * and assigns them to the fragment's fields. unbind nulls the same three fields so the fragment
 * holds no views once its view is gone. The constructor must run before unbind, and unbind may run
 * only once.
 */
package com.talriria.tingche.ui.fragment.faqs;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FaqsRecommendFragment_ViewBinding implements Unbinder {
  private FaqsRecommendFragment target;

  @UiThread
  public FaqsRecommendFragment_ViewBinding(FaqsRecommendFragment target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.mRefreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mFlTopAdBanner = Utils.findRequiredViewAsType(source, R.id.mFlTopAdBanner, "field 'mFlTopAdBanner'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqsRecommendFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mRefreshlayout = null;
    target.mFlTopAdBanner = null;
  }
}
