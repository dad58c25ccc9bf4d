/*
 * Points CouponListFragment's RecyclerView and SmartRefreshLayout fields at views looked up by id
 * in the inflated layout. Utils.findRequiredViewAsType throws if a view is missing or of the wrong
 * type. unbind nulls both fields and clears the target, so a second call throws
 * IllegalStateException.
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

public class CouponListFragment_ViewBinding implements Unbinder {
    private CouponListFragment target;

    @UiThread
    public CouponListFragment_ViewBinding(CouponListFragment target, View source) {
        this.target = target;

        target.mRvCoup = Utils.findRequiredViewAsType(source, R.id.rv_coup, "field 'mRvCoup'", RecyclerView.class);
        target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCoup = null;
        target.mRefreshlayout = null;
    }
}
