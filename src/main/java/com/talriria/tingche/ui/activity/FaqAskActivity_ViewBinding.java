/*
 * Binds FaqAskActivity's toolbar labels, toolbar, title field, brand label and description field.
 * Taps on the left label, right label and brand label are forwarded to the activity's
 * onViewClicked. Those three tap targets are also kept in fields of this class, so unbind can
 * detach their listeners after it clears the activity's fields. The constructor throws if any id
 * is missing or has the wrong class, and unbind throws if it is called a second time.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class FaqAskActivity_ViewBinding implements Unbinder {
  private FaqAskActivity boundActivity;

  private View leftTvView;

  private View rightTvView;

  /**
   * The brand label, kept only so unbind can remove its listener.
   */
  private View brandTvView;

  @UiThread
  public FaqAskActivity_ViewBinding(FaqAskActivity boundActivity) {
    // Searches from the window's decor view, which covers both the toolbar layout and the content
    // layout.
    this(boundActivity, boundActivity.getWindow().getDecorView());
  }

  @UiThread
  public FaqAskActivity_ViewBinding(final FaqAskActivity boundActivity, View source) {
    this.boundActivity = boundActivity;

    View view;
    view = Utils.findRequiredView(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv' and method 'onViewClicked'");
    boundActivity.mCommonToolbarLeftTv = Utils.castView(view, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    leftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        boundActivity.onViewClicked(clickedView);
      }
    });
    boundActivity.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv' and method 'onViewClicked'");
    boundActivity.mCommonToolbarRightTv = Utils.castView(view, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        boundActivity.onViewClicked(clickedView);
      }
    });
    boundActivity.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    boundActivity.mEtFaqTitle = Utils.findRequiredViewAsType(source, R.id.et_faq_title, "field 'mEtFaqTitle'", AppCompatEditText.class);
    // The brand label is both a bound field and a tap target, and it must be an AppCompatTextView
    // or a subclass.
    view = Utils.findRequiredView(source, R.id.tv_faq_brand, "field 'mTvFaqBrand' and method 'onViewClicked'");
    boundActivity.mTvFaqBrand = Utils.castView(view, R.id.tv_faq_brand, "field 'mTvFaqBrand'", AppCompatTextView.class);
    brandTvView = view;
    // Every listener forwards to the same method, which chooses the action from the tapped view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        boundActivity.onViewClicked(clickedView);
      }
    });
    boundActivity.mEtFaqDesc = Utils.findRequiredViewAsType(source, R.id.et_faq_desc, "field 'mEtFaqDesc'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqAskActivity boundActivity = this.boundActivity;
    // A second unbind fails here instead of doing nothing.
    if (boundActivity == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundActivity = null;

    // Clears the same seven fields the constructor set.
    boundActivity.mCommonToolbarLeftTv = null;
    boundActivity.mCommonToolbarTitleTv = null;
    boundActivity.mCommonToolbarRightTv = null;
    boundActivity.mToolbar = null;
    boundActivity.mEtFaqTitle = null;
    boundActivity.mTvFaqBrand = null;
    boundActivity.mEtFaqDesc = null;

    // Each anonymous listener holds the activity, so clearing the listeners stops the views from
    // keeping it reachable.
    leftTvView.setOnClickListener(null);
    leftTvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    brandTvView.setOnClickListener(null);
    brandTvView = null;
  }
}
