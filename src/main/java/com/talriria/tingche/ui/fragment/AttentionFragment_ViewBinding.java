/*
 * Connects AttentionFragment's list, empty view and refresh layout fields to views found by id in
 * a root view, and clears those fields on unbind.
 */
package com.talriria.tingche.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  @UiThread
  public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so the
    // layout must contain all three views.
    target.rvContentFragAttention = Utils.findRequiredViewAsType(source, R.id.rv_content_frag_attention, "field 'rvContentFragAttention'", RecyclerView.class);
    target.llNoDataFragAttention = Utils.findRequiredViewAsType(source, R.id.ll_no_data_frag_attention, "field 'llNoDataFragAttention'", LinearLayout.class);
    target.srlFragAttention = Utils.findRequiredViewAsType(source, R.id.srl_frag_attention, "field 'srlFragAttention'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind throw at the check above. Clearing the fields
    // releases the view references.
    AttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContentFragAttention = null;
    target.llNoDataFragAttention = null;
    target.srlFragAttention = null;
  }
}
