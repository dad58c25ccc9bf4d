/*
 * Binds two views of CaseListFragment's layout into its fields by id, and clears them again in
 * unbind.
 */
package com.talriria.tingche.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CaseListFragment_ViewBinding implements Unbinder {
  private CaseListFragment target;

  @UiThread
  public CaseListFragment_ViewBinding(CaseListFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is of another type, so the layout must
    // hold both ids.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseListFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are gone.
    target.mRecyclerview = null;
    target.mRefreshlayout = null;
  }
}
