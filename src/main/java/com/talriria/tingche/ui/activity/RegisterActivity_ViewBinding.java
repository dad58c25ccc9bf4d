/*
 * Fills RegisterActivity's view fields and routes clicks on the send, next and privacy-agreement
 * views to its onViewClicked. Those three clickable views are also kept in this object so that
 * unbind can detach their listeners. Each lookup is required, so a missing id or wrong view class
 * throws during construction. unbind nulls the target first, which makes any second call throw
 * IllegalStateException.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Together with the next two fields, this keeps each clicked view so unbind can remove the
   * listener installed on it.
   */
  private View sendCodeView;

  private View nextButtonView;

  private View privacyAgreementView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the decor view, so the activity's content must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhoneFragmentRegister = Utils.findRequiredViewAsType(source, R.id.tv_phone_activity_register, "field 'tvPhoneFragmentRegister'", TextView.class);
    target.etPhoneFragmentRegister = Utils.findRequiredViewAsType(source, R.id.et_phone_activity_register, "field 'etPhoneFragmentRegister'", EditText.class);
    target.etCodeFragmentRegister = Utils.findRequiredViewAsType(source, R.id.et_code_activity_register, "field 'etCodeFragmentRegister'", EditText.class);
    // Found as a plain View and cast separately because the same view is both stored in a field
    // and given a click listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_send_activity_register, "field 'tvSendFragmentRegister' and method 'onViewClicked'");
    target.tvSendFragmentRegister = Utils.castView(view, R.id.tv_send_activity_register, "field 'tvSendFragmentRegister'", TextView.class);
    sendCodeView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another
    // accepted click. This and the two listeners below all pass the view to onViewClicked, which
    // tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llCodeFragmentRegister = Utils.findRequiredViewAsType(source, R.id.ll_code_activity_register, "field 'llCodeFragmentRegister'", LinearLayout.class);
    target.tvReadActivityRegister = Utils.findRequiredViewAsType(source, R.id.tv_read_activity_register, "field 'tvReadActivityRegister'", TextView.class);
    target.tvAgreementFragmentRegister = Utils.findRequiredViewAsType(source, R.id.tv_agreement_activity_register, "field 'tvAgreementFragmentRegister'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_activity_register, "field 'btnNextActivityRegister' and method 'onViewClicked'");
    target.btnNextActivityRegister = Utils.castView(view, R.id.btn_next_activity_register, "field 'btnNextActivityRegister'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.commonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.commonToolbarLeftTv, "field 'commonToolbarLeftTv'", TextView.class);
    target.commonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.commonToolbarTitleTv, "field 'commonToolbarTitleTv'", TextView.class);
    target.commonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.commonToolbarRightTv, "field 'commonToolbarRightTv'", TextView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.commonToolbar, "field 'commonToolbar'", Toolbar.class);
    // The privacy-agreement view gets only a click listener and no field on the activity, so only
    // this binding holds a reference to it.
    view = Utils.findRequiredView(source, R.id.mPrivacyAgreementTv, "method 'onViewClicked'");
    privacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneFragmentRegister = null;
    target.etPhoneFragmentRegister = null;
    target.etCodeFragmentRegister = null;
    target.tvSendFragmentRegister = null;
    target.llCodeFragmentRegister = null;
    target.tvReadActivityRegister = null;
    target.tvAgreementFragmentRegister = null;
    target.btnNextActivityRegister = null;
    target.topView = null;
    target.commonToolbarLeftTv = null;
    target.commonToolbarTitleTv = null;
    target.commonToolbarRightTv = null;
    target.commonToolbar = null;

    // Each anonymous listener captures the final target, so clearing it removes the activity
    // reference held by that view. This must come after the field loop and relies on the three
    // views having been bound.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    privacyAgreementView.setOnClickListener(null);
    privacyAgreementView = null;
  }
}
