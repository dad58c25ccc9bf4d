/*
 * Finds the views with the ids R.id.rv_card and R.id.refreshlayout, stores them in the card
 * fragment's fields, and sets those fields back to null on unbind.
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

public class CardListFragment_ViewBinding implements Unbinder {
    private CardListFragment target;

    @UiThread
    public CardListFragment_ViewBinding(CardListFragment target, View source) {
        this.target = target;

        // Throws if the id is absent from source or the view is not the requested type.
        target.mRvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'mRvCard'", RecyclerView.class);
        target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardListFragment target = this.target;
        // Unbinding twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCard = null;
        target.mRefreshlayout = null;
    }
}
