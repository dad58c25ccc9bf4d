/*
 * Binds the toolbar, list and refresh-layout views of a MoreDataBankActivity. Each constructor
 * looks up seven views by id in the source view and assigns them to the activity's fields, which
 * the activity then uses in initView and its callbacks. The one-argument constructor takes the
 * activity window's decor view as the source. unbind sets all seven fields back to null and can
 * run only once; a second call throws because the target has already been cleared.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreDataBankActivity_ViewBinding implements Unbinder {
  private MoreDataBankActivity target;

  @UiThread
  public MoreDataBankActivity_ViewBinding(MoreDataBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreDataBankActivity_ViewBinding(MoreDataBankActivity target, View source) {
    this.target = target;

    // Each lookup fails at once when the id is not in the layout or the view has another class.
    // The quoted text names the field in that failure message.
    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mCommonToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_iv, "field 'mCommonToolbarRightIv'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreDataBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the null check above reject repeated calls.
    this.target = null;

    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mCommonToolbarRightIv = null;
    target.mToolbar = null;
    target.mRecyclerview = null;
    target.mRefreshlayout = null;
  }
}
