/*
 * Binds and releases the three view fields of SearchNewsListFragment: the constructor finds each
 * id in the inflated view and assigns it, failing with the quoted field name when a view is
 * missing or has the wrong type, and unbind sets them back to null.
 */
package com.talriria.tingche.ui.fragment.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchNewsListFragment_ViewBinding implements Unbinder {
    private SearchNewsListFragment target;

    @UiThread
    public SearchNewsListFragment_ViewBinding(SearchNewsListFragment target, View source) {
        this.target = target;

        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
        target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchNewsListFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvContent = null;
        target.mRvRecommend = null;
        target.mRefreshlayout = null;
    }
}
