/*
 * Connects AskFragment's list, button, empty view and refresh layout fields to views found by id
 * in a root view, and clears those fields on unbind.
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

public class AskFragment_ViewBinding implements Unbinder {
  private AskFragment target;

  @UiThread
  public AskFragment_ViewBinding(AskFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so all
    // four views must be in the layout.
    target.rvContentFragAsk = Utils.findRequiredViewAsType(source, R.id.rv_content_frag_ask, "field 'rvContentFragAsk'", RecyclerView.class);
    target.btnViewOtherFragAsk = Utils.findRequiredViewAsType(source, R.id.btn_view_other_frag_ask, "field 'btnViewOtherFragAsk'", Button.class);
    target.llNoDataFragAsk = Utils.findRequiredViewAsType(source, R.id.ll_no_data_frag_ask, "field 'llNoDataFragAsk'", LinearLayout.class);
    target.srlFragAsk = Utils.findRequiredViewAsType(source, R.id.srl_frag_ask, "field 'srlFragAsk'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a repeated unbind throw at the check above. Clearing the fields
    // drops the fragment's references to the views.
    AskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContentFragAsk = null;
    target.btnViewOtherFragAsk = null;
    target.llNoDataFragAsk = null;
    target.srlFragAsk = null;
  }
}
