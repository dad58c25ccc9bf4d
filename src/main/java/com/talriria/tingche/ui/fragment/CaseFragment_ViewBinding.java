/*
 * Connects the four @BindView fields of CaseFragment to views found by id in the inflated layout,
 * and sets them back to null on unbind.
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

public class CaseFragment_ViewBinding implements Unbinder {
    private CaseFragment target;

    @UiThread
    public CaseFragment_ViewBinding(CaseFragment target, View source) {
        // Keeps the fragment so unbind can clear its fields later.
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has the wrong type.
        target.mRvCase = Utils.findRequiredViewAsType(source, R.id.rv_case, "field 'mRvCase'", RecyclerView.class);
        target.srlFragCase = Utils.findRequiredViewAsType(source, R.id.srl_frag_case, "field 'srlFragCase'", SmartRefreshLayout.class);
        target.btnViewOtherFragCase = Utils.findRequiredViewAsType(source, R.id.btn_view_other_frag_case, "field 'btnViewOtherFragCase'", Button.class);
        target.llNoDataFragCase = Utils.findRequiredViewAsType(source, R.id.ll_no_data_frag_case, "field 'llNoDataFragCase'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CaseFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCase = null;
        target.srlFragCase = null;
        target.btnViewOtherFragCase = null;
        target.llNoDataFragCase = null;
    }
}
