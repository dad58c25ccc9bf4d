/*
 * Binds the activity's views and click handlers. The constructor finds each view by id, stores it
 * in the activity's fields, and gives five views a debouncing click listener that forwards to
 * onViewClicked. Those five views are also kept in this class's own fields so unbind can later
 * detach their listeners. unbind nulls every field it set and may run only once.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

/**
 * Must be constructed on the UI thread after the activity's layout is set, since every lookup is
 * required.
 */
public class PayPasswordSettingRootActivity_ViewBinding implements Unbinder {
  private PayPasswordSettingRootActivity target;

  private View viewSetPayPwd;

  private View viewModifyPayPwd;

  private View viewForgotPayPwd;

  private View viewLlAuthenticated;

  private View viewRlAuthenticatedState;

  @UiThread
  public PayPasswordSettingRootActivity_ViewBinding(PayPasswordSettingRootActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordSettingRootActivity_ViewBinding(final PayPasswordSettingRootActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field in that error.
    target.mTopView = Utils.findRequiredView(source, R.id.view_top, "field 'mTopView'");
    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvAuthenticatedState = Utils.findRequiredViewAsType(source, R.id.tv_authenticated_state, "field 'mTvAuthenticatedState'", AppCompatTextView.class);
    // The local view is reused for each clickable id; it is stored both in the activity field and
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_set_pay_pwd, "field 'mTvSetPayPwd' and method 'onViewClicked'");
    target.mTvSetPayPwd = Utils.castView(view, R.id.tv_set_pay_pwd, "field 'mTvSetPayPwd'", AppCompatTextView.class);
    viewSetPayPwd = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, in addition to the ClickUtil check
    // inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_pay_pwd, "field 'mTvModifyPayPwd' and method 'onViewClicked'");
    target.mTvModifyPayPwd = Utils.castView(view, R.id.tv_modify_pay_pwd, "field 'mTvModifyPayPwd'", AppCompatTextView.class);
    viewModifyPayPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_pay_pwd, "field 'mTvForgotPayPwd' and method 'onViewClicked'");
    target.mTvForgotPayPwd = Utils.castView(view, R.id.tv_forgot_pay_pwd, "field 'mTvForgotPayPwd'", AppCompatTextView.class);
    viewForgotPayPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_authenticated, "field 'mLlAuthenticated' and method 'onViewClicked'");
    target.mLlAuthenticated = Utils.castView(view, R.id.ll_authenticated, "field 'mLlAuthenticated'", LinearLayoutCompat.class);
    viewLlAuthenticated = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_authenticated_state, "field 'mRlAuthenticatedState' and method 'onViewClicked'");
    target.mRlAuthenticatedState = Utils.castView(view, R.id.rl_authenticated_state, "field 'mRlAuthenticatedState'", RelativeLayout.class);
    viewRlAuthenticatedState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPasswordSettingRootActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the bindings as released before the fields are nulled.
    this.target = null;

    target.mTopView = null;
    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mToolbar = null;
    target.mTvAuthenticatedState = null;
    target.mTvSetPayPwd = null;
    target.mTvModifyPayPwd = null;
    target.mTvForgotPayPwd = null;
    target.mLlAuthenticated = null;
    target.mRlAuthenticatedState = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    viewSetPayPwd.setOnClickListener(null);
    viewSetPayPwd = null;
    viewModifyPayPwd.setOnClickListener(null);
    viewModifyPayPwd = null;
    viewForgotPayPwd.setOnClickListener(null);
    viewForgotPayPwd = null;
    viewLlAuthenticated.setOnClickListener(null);
    viewLlAuthenticated = null;
    viewRlAuthenticatedState.setOnClickListener(null);
    viewRlAuthenticatedState = null;
  }
}
