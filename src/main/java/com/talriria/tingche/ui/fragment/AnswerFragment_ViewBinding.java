/*
 * Connects AnswerFragment's four view fields to views found by id in a given root view, and clears
 * those fields again on unbind.
 */
package com.talriria.tingche.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnswerFragment_ViewBinding implements Unbinder {
  private AnswerFragment target;

  @UiThread
  public AnswerFragment_ViewBinding(AnswerFragment target, View source) {
    // Each lookup throws if the id is absent from source or the view has another type, so the
    // layout must contain all four views.
    this.target = target;

    target.rvContentFragAnswer = Utils.findRequiredViewAsType(source, R.id.rv_content_frag_answer, "field 'rvContentFragAnswer'", RecyclerView.class);
    target.btnViewOtherFragAnswer = Utils.findRequiredViewAsType(source, R.id.btn_view_other_frag_answer, "field 'btnViewOtherFragAnswer'", Button.class);
    target.llNoDataFragAnswer = Utils.findRequiredViewAsType(source, R.id.ll_no_data_frag_answer, "field 'llNoDataFragAnswer'", LinearLayout.class);
    target.srlFragAnswer = Utils.findRequiredViewAsType(source, R.id.srl_frag_answer, "field 'srlFragAnswer'", SmartRefreshLayout.class);
  }

  /**
   * Overriding versions must call this method, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields are cleared, so a second unbind call hits the null check
    // and throws instead of running twice.
    AnswerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContentFragAnswer = null;
    target.btnViewOtherFragAnswer = null;
    target.llNoDataFragAnswer = null;
    target.srlFragAnswer = null;
  }
}
