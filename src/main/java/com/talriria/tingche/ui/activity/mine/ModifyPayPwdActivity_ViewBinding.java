/*
 * ButterKnife binding for the payment-password screen. The constructor looks up every annotated
 * view by id and assigns it to the activity's fields. On the three eye icons and the submit button
 * it also sets a click listener that forwards to onViewClicked. Those four views are kept in this
 * object so unbind can remove their listeners after clearing the activity's fields. unbind can run
 * only once.
 */
package com.talriria.tingche.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class ModifyPayPwdActivity_ViewBinding implements Unbinder {
  private ModifyPayPwdActivity target;

  /**
   * These fields hold the views that carry listeners. unbind nulls the activity's own fields
   * first, so it needs these references to detach the listeners.
   */
  private View viewIvPwdOriginal;

  private View viewIvPwdNew;

  private View viewIvPwdNewAgain;

  private View viewSubmitPwdModification;

  @UiThread
  public ModifyPayPwdActivity_ViewBinding(ModifyPayPwdActivity target) {
    // Uses the decor view as the search root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPayPwdActivity_ViewBinding(final ModifyPayPwdActivity target, View source) {
    this.target = target;

    View view;
    // The top view has no cast because its field is a plain View.
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtPwdOriginal = Utils.findRequiredViewAsType(source, R.id.et_pwd_original, "field 'mEtPwdOriginal'", AppCompatEditText.class);
    // The shared local view follows a fixed pattern for each clickable view: find it once, cast it
    // into the activity field, keep it for unbind, then attach the listener. The message names
    // both the field and the method so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.iv_pwd_original, "field 'mIvPwdOriginal' and method 'onViewClicked'");
    target.mIvPwdOriginal = Utils.castView(view, R.id.iv_pwd_original, "field 'mIvPwdOriginal'", AppCompatImageView.class);
    viewIvPwdOriginal = view;
    // ButterKnife's debouncer drops further clicks on any debounced view until the main thread
    // runs a posted re-enable. doClick passes the tapped view on, so onViewClicked can branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtPwdNew = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'mEtPwdNew'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_new, "field 'mIvPwdNew' and method 'onViewClicked'");
    target.mIvPwdNew = Utils.castView(view, R.id.iv_pwd_new, "field 'mIvPwdNew'", AppCompatImageView.class);
    viewIvPwdNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtPwdNewAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_new_again, "field 'mEtPwdNewAgain'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_new_again, "field 'mIvPwdNewAgain' and method 'onViewClicked'");
    target.mIvPwdNewAgain = Utils.castView(view, R.id.iv_pwd_new_again, "field 'mIvPwdNewAgain'", AppCompatImageView.class);
    viewIvPwdNewAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button is bound the same way and goes through the same onViewClicked switch as
    // the icons.
    view = Utils.findRequiredView(source, R.id.submit_pwd_modification, "field 'mSubmitPwdModification' and method 'onViewClicked'");
    target.mSubmitPwdModification = Utils.castView(view, R.id.submit_pwd_modification, "field 'mSubmitPwdModification'", AppCompatButton.class);
    viewSubmitPwdModification = view;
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
    ModifyPayPwdActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.mTopView = null;
    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mToolbar = null;
    target.mEtPwdOriginal = null;
    target.mIvPwdOriginal = null;
    target.mEtPwdNew = null;
    target.mIvPwdNew = null;
    target.mEtPwdNewAgain = null;
    target.mIvPwdNewAgain = null;
    target.mSubmitPwdModification = null;

    // Each anonymous listener captures the final target. Removing the listeners drops those
    // references from the views before the views themselves are released.
    viewIvPwdOriginal.setOnClickListener(null);
    viewIvPwdOriginal = null;
    viewIvPwdNew.setOnClickListener(null);
    viewIvPwdNew = null;
    viewIvPwdNewAgain.setOnClickListener(null);
    viewIvPwdNewAgain = null;
    viewSubmitPwdModification.setOnClickListener(null);
    viewSubmitPwdModification = null;
  }
}
