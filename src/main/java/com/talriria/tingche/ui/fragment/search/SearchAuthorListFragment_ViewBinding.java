/*
 * Connects SearchAuthorListFragment's four bound fields to views in its inflated layout. The
 * constructor looks up the content list, the recommend list, the refresh layout and the banner
 * frame by id, and requires each one to exist with the expected type. unbind clears all four
 * fields and the target.
 */
package com.talriria.tingche.ui.fragment.search;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchAuthorListFragment_ViewBinding implements Unbinder {
  private SearchAuthorListFragment target;

  @UiThread
  public SearchAuthorListFragment_ViewBinding(SearchAuthorListFragment target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    // The fragment's initView later replaces the banner frame set here with the header's own
    // frame.
    target.mFlBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'mFlBanner'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAuthorListFragment target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mRvRecommend = null;
    target.mRefreshlayout = null;
    target.mFlBanner = null;
  }
}
