/*
 * Binds the list, refresh layout and ad container fields of FaqsRankListFragment from its inflated
 * root, then clears them again. findRequiredViewAsType throws at once if an id is missing or its
 * view has another type. unbind nulls the fields and may run only once: a second call throws
 * IllegalStateException.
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

public class FaqsRankListFragment_ViewBinding implements Unbinder {
  private FaqsRankListFragment target;

  @UiThread
  public FaqsRankListFragment_ViewBinding(FaqsRankListFragment target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mFlTopAdBanner = Utils.findRequiredViewAsType(source, R.id.fl_top_ad_banner, "field 'mFlTopAdBanner'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqsRankListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the guard above.
    this.target = null;

    target.mRvContent = null;
    target.mRefreshlayout = null;
    target.mFlTopAdBanner = null;
  }
}
