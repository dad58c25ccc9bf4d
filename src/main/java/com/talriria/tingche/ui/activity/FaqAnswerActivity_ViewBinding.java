/*
 * Binds FaqAnswerActivity's toolbar labels, toolbar and input field, and forwards taps on the left
 * and right labels to its onViewClicked. The two tap targets are also kept in fields of this
 * class, because unbind must remove their listeners after the activity's own fields have been
 * cleared. The constructor throws on any missing or mistyped view, and unbind throws if it is
 * called twice.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class FaqAnswerActivity_ViewBinding implements Unbinder {
  private FaqAnswerActivity boundActivity;

  /**
   * Kept so unbind can detach the listener. The activity's mCommonToolbarLeftTv field is nulled
   * before that happens.
   */
  private View leftTvView;

  private View rightTvView;

  @UiThread
  public FaqAnswerActivity_ViewBinding(FaqAnswerActivity boundActivity) {
    this(boundActivity, boundActivity.getWindow().getDecorView());
  }

  @UiThread
  public FaqAnswerActivity_ViewBinding(final FaqAnswerActivity boundActivity, View source) {
    this.boundActivity = boundActivity;

    View view;
    // One lookup supplies both the field and the click target, so the error description names
    // both.
    view = Utils.findRequiredView(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv' and method 'onViewClicked'");
    boundActivity.mCommonToolbarLeftTv = Utils.castView(view, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    leftTvView = view;
    // DebouncingOnClickListener drops a tap that follows another too closely. The activity also
    // runs its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both labels call the same method, which chooses what to do from the tapped view's id.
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
    boundActivity.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqAnswerActivity boundActivity = this.boundActivity;
    // A second unbind fails here instead of doing nothing.
    if (boundActivity == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundActivity = null;

    boundActivity.mCommonToolbarLeftTv = null;
    boundActivity.mCommonToolbarTitleTv = null;
    boundActivity.mCommonToolbarRightTv = null;
    boundActivity.mToolbar = null;
    boundActivity.mEtContent = null;

    // Removing the listeners breaks the link from the views back to the captured activity.
    leftTvView.setOnClickListener(null);
    leftTvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
