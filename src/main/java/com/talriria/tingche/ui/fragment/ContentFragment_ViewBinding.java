/*
 * Points the three bound fields of ContentFragment at views looked up by id in the inflated
 * layout. Utils.findRequiredViewAsType throws when a view is missing or has the wrong type.
 */
package com.talriria.tingche.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContentFragment_ViewBinding implements Unbinder {
    private ContentFragment target;

    @UiThread
    public ContentFragment_ViewBinding(ContentFragment target, View source) {
        this.target = target;

        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
        target.mFlTopBanner = Utils.findRequiredViewAsType(source, R.id.top_banner_ad, "field 'mFlTopBanner'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentFragment target = this.target;
        // The target is cleared before the fields are nulled, so a second unbind call throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
        target.mRefreshlayout = null;
        target.mFlTopBanner = null;
    }
}
