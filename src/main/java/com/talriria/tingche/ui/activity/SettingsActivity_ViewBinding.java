/*
 * Connects SettingsActivity's annotated fields to views in its layout and sends taps on ten views
 * to onViewClicked. The constructor finds each view by id and fails, quoting the field name, if a
 * required view is missing or has the wrong type. Each clickable view is also kept in a private
 * field so unbind can detach its listener. unbind clears the activity's view references and
 * listeners, and may run only once.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private SettingsActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor. The nine view fields
   * below follow the same pattern.
   */
  private View setLoginPwdView;

  private View setPayPwdView;

  private View switchListenView;

  private View switchNetView;

  private View clearCacheView;

  private View pushSetView;

  private View aboutAppView;

  private View evaluateAppView;

  private View exitAccountView;

  private View changePhoneView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    View view;
    // top_view and the four toolbar views are bound without click listeners.
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    // The message names both the field and the click method, so a failed lookup shows what
    // depended on the missing view.
    view = Utils.findRequiredView(source, R.id.tv_set_login_pwd, "field 'mTvSetLoginPwd' and method 'onViewClicked'");
    target.mTvSetLoginPwd = Utils.castView(view, R.id.tv_set_login_pwd, "field 'mTvSetLoginPwd'", TextView.class);
    setLoginPwdView = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous one is still
    // being handled. onViewClicked then applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_pay_pwd, "field 'mTvSetPayPwd' and method 'onViewClicked'");
    target.mTvSetPayPwd = Utils.castView(view, R.id.tv_set_pay_pwd, "field 'mTvSetPayPwd'", TextView.class);
    setPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_listen_state, "field 'mTvSwitchListenState' and method 'onViewClicked'");
    target.mTvSwitchListenState = Utils.castView(view, R.id.tv_switch_listen_state, "field 'mTvSwitchListenState'", AppCompatCheckedTextView.class);
    switchListenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_net_state, "field 'mTvSwitchNetState' and method 'onViewClicked'");
    target.mTvSwitchNetState = Utils.castView(view, R.id.tv_switch_net_state, "field 'mTvSwitchNetState'", AppCompatCheckedTextView.class);
    switchNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_cache_num only displays the size, so it gets no listener and no saved view.
    target.mTvCacheNum = Utils.findRequiredViewAsType(source, R.id.tv_cache_num, "field 'mTvCacheNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'mRlClearCache' and method 'onViewClicked'");
    target.mRlClearCache = Utils.castView(view, R.id.rl_clear_cache, "field 'mRlClearCache'", RelativeLayout.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push_set, "field 'mTvPushSet' and method 'onViewClicked'");
    target.mTvPushSet = Utils.castView(view, R.id.tv_push_set, "field 'mTvPushSet'", TextView.class);
    pushSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aboutapp, "field 'mTvAboutapp' and method 'onViewClicked'");
    target.mTvAboutapp = Utils.castView(view, R.id.tv_aboutapp, "field 'mTvAboutapp'", TextView.class);
    aboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tap is forwarded like the others. onViewClicked sends this id to its default branch.
    view = Utils.findRequiredView(source, R.id.tv_evaluate_app, "field 'mTvEvaluateApp' and method 'onViewClicked'");
    target.mTvEvaluateApp = Utils.castView(view, R.id.tv_evaluate_app, "field 'mTvEvaluateApp'", TextView.class);
    evaluateAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_account, "field 'mBtnExitAccount' and method 'onViewClicked'");
    target.mBtnExitAccount = Utils.castView(view, R.id.btn_exit_account, "field 'mBtnExitAccount'", AppCompatButton.class);
    exitAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvChangePhoneNum, "field 'mTvChangePhoneNum' and method 'onViewClicked'");
    target.mTvChangePhoneNum = Utils.castView(view, R.id.mTvChangePhoneNum, "field 'mTvChangePhoneNum'", TextView.class);
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first is what lets the check above catch repeat calls.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.mTopView = null;
    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mToolbar = null;
    target.mTvSetLoginPwd = null;
    target.mTvSetPayPwd = null;
    target.mTvSwitchListenState = null;
    target.mTvSwitchNetState = null;
    target.mTvCacheNum = null;
    target.mRlClearCache = null;
    target.mTvPushSet = null;
    target.mTvAboutapp = null;
    target.mTvEvaluateApp = null;
    target.mBtnExitAccount = null;
    target.mTvChangePhoneNum = null;

    // Detaching each listener drops the anonymous listener that captured target. The saved view
    // reference is then cleared.
    setLoginPwdView.setOnClickListener(null);
    setLoginPwdView = null;
    setPayPwdView.setOnClickListener(null);
    setPayPwdView = null;
    switchListenView.setOnClickListener(null);
    switchListenView = null;
    switchNetView.setOnClickListener(null);
    switchNetView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    pushSetView.setOnClickListener(null);
    pushSetView = null;
    aboutAppView.setOnClickListener(null);
    aboutAppView = null;
    evaluateAppView.setOnClickListener(null);
    evaluateAppView = null;
    exitAccountView.setOnClickListener(null);
    exitAccountView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
  }
}
