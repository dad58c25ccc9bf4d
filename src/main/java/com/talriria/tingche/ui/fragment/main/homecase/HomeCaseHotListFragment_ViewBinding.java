/*
 * Binds and releases HomeCaseHotListFragment's RecyclerView field. The constructor finds
 * rv_home_case_list in the inflated view and fails if that view is missing or has another type.
 * unbind nulls both the field and the target.
 */
package com.talriria.tingche.ui.fragment.main.homecase;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class HomeCaseHotListFragment_ViewBinding implements Unbinder {
  private HomeCaseHotListFragment target;

  @UiThread
  public HomeCaseHotListFragment_ViewBinding(HomeCaseHotListFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_home_case_list, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCaseHotListFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
