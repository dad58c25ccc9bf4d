/*
 * Copies the two views with the ids R.id.rv_car_ticket_trade_history and R.id.refreshlayout into
 * the fragment's fields, and clears those fields again on unbind.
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

public class CarTicketListFragment_ViewBinding implements Unbinder {
    private CarTicketListFragment target;

    @UiThread
    public CarTicketListFragment_ViewBinding(CarTicketListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different type; the quoted field name appears in that error message.
        target.mRvCarTicketTradeHistory = Utils.findRequiredViewAsType(source, R.id.rv_car_ticket_trade_history, "field 'mRvCarTicketTradeHistory'", RecyclerView.class);
        target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarTicketListFragment target = this.target;
        // A second call to unbind fails here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCarTicketTradeHistory = null;
        target.mRefreshlayout = null;
    }
}
