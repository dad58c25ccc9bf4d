/*
 * Connects LatestNewsListFragment to its layout. The constructor finds the list and refresh views
 * by id and stores them in the fragment's fields, and unbind sets those fields back to null so the
 * fragment no longer keeps references to the views.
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

public class LatestNewsListFragment_ViewBinding implements Unbinder {
   private LatestNewsListFragment target;

   @UiThread
   public LatestNewsListFragment_ViewBinding(LatestNewsListFragment target, View source) {
      this.target = target;

      // Throws if either id is missing from source or the view is of the wrong type, so a layout
      // mismatch shows up at binding time.
      target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
      target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      LatestNewsListFragment target = this.target;
      // Calling unbind a second time throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mRecyclerview = null;
      target.mRefreshlayout = null;
   }
}
