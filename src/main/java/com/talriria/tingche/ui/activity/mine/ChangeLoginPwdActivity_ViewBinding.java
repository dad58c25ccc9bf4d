/*
 * Binds the views and click handlers of ChangeLoginPwdActivity through ButterKnife's
 * generated-binding pattern. The constructor resolves each annotated field by id. It wraps every
 * view named in the activity's @OnClick list with a DebouncingOnClickListener that forwards to
 * target.onViewClicked. unbind() reverses both steps: it nulls the activity's fields and detaches
 * the listeners from the clickable views. A missing id or a view of the wrong type makes the
 * constructor throw, naming the field, so layout and activity must stay in step.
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

public class ChangeLoginPwdActivity_ViewBinding implements Unbinder {
  private ChangeLoginPwdActivity target;

  /**
   * The four view fields keep their own references to the clickable views, apart from the
   * activity's fields, so that unbind() can still remove their listeners after nulling the
   * activity's fields.
   */
  private View viewIvPwdOriginal;

  private View viewIvPwdNew;

  private View viewIvPwdNewAgain;

  private View viewSubmitPwdModification;

  @UiThread
  public ChangeLoginPwdActivity_ViewBinding(ChangeLoginPwdActivity target) {
    // The decor view covers the whole window, so this constructor only works after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeLoginPwdActivity_ViewBinding(final ChangeLoginPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtPwdOriginal = Utils.findRequiredViewAsType(source, R.id.et_pwd_original, "field 'mEtPwdOriginal'", AppCompatEditText.class);
    // The view is fetched untyped first so it can be used both for the typed field cast below and
    // for the listener registration. The description string names both the field and the method,
    // so it appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_pwd_original, "field 'mIvPwdOriginal' and method 'onViewClicked'");
    target.mIvPwdOriginal = Utils.castView(view, R.id.iv_pwd_original, "field 'mIvPwdOriginal'", AppCompatImageView.class);
    viewIvPwdOriginal = view;
    // ButterKnife's debouncing listener ignores a further click on any bound view until the main
    // thread has handled the current one. This keeps a rapid double tap on the toggle icons or the
    // submit button from calling onViewClicked twice.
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
    // The submit button goes through the same onViewClicked dispatcher as the icons. The switch on
    // view id there decides which action runs.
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
    ChangeLoginPwdActivity target = this.target;
    // unbind() may run only once; the first call clears target, so a repeat call throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing each listener stops a click that arrives after unbinding from reaching the activity
    // through the anonymous listener's captured target.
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
