/*
 * Fills AnchorCourseFragment's two bound fields with views looked up under source, and clears them
 * in unbind. ButterKnife's findRequiredViewAsType throws when an ID is missing or the view has
 * another type, and names the field from the string.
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

public class AnchorCourseFragment_ViewBinding implements Unbinder {
    private AnchorCourseFragment target;

    @UiThread
    public AnchorCourseFragment_ViewBinding(AnchorCourseFragment target, View source) {
        this.target = target;

        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnchorCourseFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
        target.mRefreshlayout = null;
    }
}
