/*
 * Connects RelieveBankCardActivity's view fields and its click handler to the views of the loaded
 * layout, and later releases them. The constructor looks up each id in the source view, casts it
 * to the field's type and assigns it. The get-code label and the unbind button get click listeners
 * that forward to onViewClicked, and their views are kept so unbind can detach those listeners.
 * unbind nulls every field and may run only once per instance.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class RelieveBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private RelieveBankCardActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View viewGetCode;

  private View viewRelieveBind;

  @UiThread
  public RelieveBankCardActivity_ViewBinding(RelieveBankCardActivity target) {
    // Searches the window's decor view, so views anywhere in the window, toolbar included, are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelieveBankCardActivity_ViewBinding(final RelieveBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing from the layout or the
    // view has a different type.
    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvCardUsername = Utils.findRequiredViewAsType(source, R.id.tv_card_username, "field 'mTvCardUsername'", AppCompatTextView.class);
    target.mTvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'mTvCardNum'", AppCompatTextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", AppCompatTextView.class);
    target.mLlSelectBank = Utils.findRequiredViewAsType(source, R.id.ll_select_bank, "field 'mLlSelectBank'", LinearLayoutCompat.class);
    target.mTvBankAddress = Utils.findRequiredViewAsType(source, R.id.tv_bank_address, "field 'mTvBankAddress'", AppCompatTextView.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", AppCompatEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", AppCompatEditText.class);
    // Looked up once and used both for the field and for the listener; the description names both
    // in case of failure.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", AppCompatTextView.class);
    viewGetCode = view;
    // DebouncingOnClickListener drops further clicks until the main thread's next pass, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_relieve_bind, "field 'mBtnRelieveBind' and method 'onViewClicked'");
    target.mBtnRelieveBind = Utils.castView(view, R.id.btn_relieve_bind, "field 'mBtnRelieveBind'", AppCompatButton.class);
    viewRelieveBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlFillinBankcardInfo = Utils.findRequiredViewAsType(source, R.id.ll_fillin_bankcard_info, "field 'mLlFillinBankcardInfo'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelieveBankCardActivity target = this.target;
    // A second call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to the views once the bindings are cleared.
    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mToolbar = null;
    target.mTvCardUsername = null;
    target.mTvCardNum = null;
    target.mTvBankName = null;
    target.mLlSelectBank = null;
    target.mTvBankAddress = null;
    target.mEtPhoneNum = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mBtnRelieveBind = null;
    target.mLlFillinBankcardInfo = null;

    // Detaching the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewRelieveBind.setOnClickListener(null);
    viewRelieveBind = null;
  }
}
