/*
 * Binds the result list, the recommendation list and the refresh layout of
 * SearchCourseListFragment from an inflated view into its fields, and clears them on unbind.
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

public class SearchCourseListFragment_ViewBinding implements Unbinder {

    private SearchCourseListFragment fragment;

    @UiThread
    public SearchCourseListFragment_ViewBinding(SearchCourseListFragment fragment, View view) {
        this.fragment = fragment;
        // findRequiredViewAsType throws an exception naming the field when an id is missing or has
        // another view type, so the layout must provide all three views.
        fragment.mRvContent = Utils.findRequiredViewAsType(view, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        fragment.mRvRecommend = Utils.findRequiredViewAsType(view, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
        fragment.mRefreshlayout = Utils.findRequiredViewAsType(view, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCourseListFragment target = fragment;
        // Calling unbind twice throws, because the first call clears the fragment reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        fragment = null;


        target.mRvContent = null;
        target.mRvRecommend = null;
        target.mRefreshlayout = null;


    }
}
