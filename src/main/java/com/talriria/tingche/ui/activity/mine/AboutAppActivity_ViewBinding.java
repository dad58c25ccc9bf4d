/*
 * Connects AboutAppActivity's annotated fields and click method to the inflated layout. The
 * constructor finds each required view under a source view and assigns it to the activity field.
 * For the four clickable ids it also keeps the view and installs a debouncing listener that
 * forwards to onViewClicked. unbind reverses this by clearing fields and listeners, and it may run
 * only once.
 */
package com.talriria.tingche.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class AboutAppActivity_ViewBinding implements Unbinder {
  private AboutAppActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View rlVersionTextView;

  private View agreementView;

  private View contactUsView;

  private View deleteView;

  @UiThread
  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", AppCompatImageView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", AppCompatTextView.class);
    // Found and cast in two steps because the same view also gets a click listener; the message
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_version_text, "field 'mRlVersionText' and method 'onViewClicked'");
    target.mRlVersionText = Utils.castView(view, R.id.rl_version_text, "field 'mRlVersionText'", RelativeLayout.class);
    rlVersionTextView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before the main thread
    // resets a flag shared by all such listeners, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onViewClicked'");
    target.mTvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'mTvAgreement'", AppCompatTextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contatc_us, "field 'mTvContatcUs' and method 'onViewClicked'");
    target.mTvContatcUs = Utils.castView(view, R.id.tv_contatc_us, "field 'mTvContatcUs'", AppCompatTextView.class);
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", AppCompatTextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The about text view has no click handler, so it is bound as a plain field.
    target.mTvAbout = Utils.findRequiredViewAsType(source, R.id.tv_aboutapp, "field 'mTvAbout'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAppActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mToolbar = null;
    target.mIvLogo = null;
    target.mTvVersion = null;
    target.mRlVersionText = null;
    target.mTvAgreement = null;
    target.mTvContatcUs = null;
    target.mTvDelete = null;
    target.mTvAbout = null;

    // The anonymous listeners capture the activity, so they are removed before the view references
    // are dropped.
    rlVersionTextView.setOnClickListener(null);
    rlVersionTextView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
