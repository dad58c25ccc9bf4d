/*
 * Binds the annotated view fields of ViewHistoryActivity to views found under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the root. Every lookup is required: the ButterKnife Utils helpers throw when an id is missing
 * or the view has the wrong type, and the message names the field. unbind can run only once.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ViewHistoryActivity_ViewBinding implements Unbinder {
  private ViewHistoryActivity target;

  @UiThread
  public ViewHistoryActivity_ViewBinding(ViewHistoryActivity target) {
    // Passes the decor view as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewHistoryActivity_ViewBinding(ViewHistoryActivity target, View source) {
    this.target = target;

    // Required, type-checked lookup. The description string appears in the error raised when the
    // view is missing.
    target.rvContentActViewHistory = Utils.findRequiredViewAsType(source, R.id.rv_content_act_view_history, "field 'rvContentActViewHistory'", RecyclerView.class);
    // topView is bound as a plain View, so no type check is made.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.commonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.commonToolbarLeftTv, "field 'commonToolbarLeftTv'", TextView.class);
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.commonToolbarTitleTv, "field 'commonToolbarTitleTv'", TextView.class);
    target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.commonToolbarRightTv, "field 'commonToolbarRightTv'", TextView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.commonToolbar, "field 'commonToolbar'", Toolbar.class);
    target.tvSelectAllActViewHistory = Utils.findRequiredViewAsType(source, R.id.tv_select_all_act_view_history, "field 'tvSelectAllActViewHistory'", TextView.class);
    target.tvDelActViewHistory = Utils.findRequiredViewAsType(source, R.id.tv_del_act_view_history, "field 'tvDelActViewHistory'", TextView.class);
    target.llBottomActViewHistory = Utils.findRequiredViewAsType(source, R.id.ll_bottom_act_view_history, "field 'llBottomActViewHistory'", LinearLayout.class);
    target.srlActViewHistory = Utils.findRequiredViewAsType(source, R.id.srl_act_view_history, "field 'srlActViewHistory'", SmartRefreshLayout.class);
    target.mBtnViewOtherActViewHistory = Utils.findRequiredViewAsType(source, R.id.btn_view_other_act_view_history, "field 'mBtnViewOtherActViewHistory'", Button.class);
    target.mLlNoDataActViewHistory = Utils.findRequiredViewAsType(source, R.id.ll_no_data_act_view_history, "field 'mLlNoDataActViewHistory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHistoryActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference first, then nulls every bound field of the activity.
    this.target = null;

    target.rvContentActViewHistory = null;
    target.topView = null;
    target.commonToolbarLeftTv = null;
    target.commonToolbarTitleTv = null;
    target.commonToolbarRightTv = null;
    target.commonToolbar = null;
    target.tvSelectAllActViewHistory = null;
    target.tvDelActViewHistory = null;
    target.llBottomActViewHistory = null;
    target.srlActViewHistory = null;
    target.mBtnViewOtherActViewHistory = null;
    target.mLlNoDataActViewHistory = null;
  }
}
