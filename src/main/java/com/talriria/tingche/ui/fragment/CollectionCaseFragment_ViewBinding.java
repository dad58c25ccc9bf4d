/*
 * Connects the fragment's five view fields to views found by id under the given root, and clears
 * them again. The constructor fills each field with Utils.findRequiredViewAsType, which fails when
 * the id is missing or the view has another type. unbind drops the target and nulls the same
 * fields, so a second unbind throws IllegalStateException.
 */
package com.talriria.tingche.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionCaseFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as already cleared.
   */
  private CollectionCaseFragment target;

  @UiThread
  public CollectionCaseFragment_ViewBinding(CollectionCaseFragment target, View source) {
    this.target = target;

    target.rvContentFragCollectionCase = Utils.findRequiredViewAsType(source, R.id.rv_content_frag_collection_case, "field 'rvContentFragCollectionCase'", RecyclerView.class);
    target.btnViewOtherFragCollectionCase = Utils.findRequiredViewAsType(source, R.id.btn_view_other_frag_collection_case, "field 'btnViewOtherFragCollectionCase'", Button.class);
    target.llNoDataFragCollectionCase = Utils.findRequiredViewAsType(source, R.id.ll_no_data_frag_collection_case, "field 'llNoDataFragCollectionCase'", LinearLayout.class);
    target.srlFragCollectionCase = Utils.findRequiredViewAsType(source, R.id.srl_frag_collection_case, "field 'srlFragCollectionCase'", SmartRefreshLayout.class);
    target.tvNoDataContentFragCollectionCase = Utils.findRequiredViewAsType(source, R.id.tv_no_data_content_frag_collection_case, "field 'tvNoDataContentFragCollectionCase'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionCaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind call fails at the
    // null check above.
    this.target = null;

    target.rvContentFragCollectionCase = null;
    target.btnViewOtherFragCollectionCase = null;
    target.llNoDataFragCollectionCase = null;
    target.srlFragCollectionCase = null;
    target.tvNoDataContentFragCollectionCase = null;
  }
}
