/*
 * Looks up the views of one screen's layout by resource id and stores them in the fields of a
 * MyBankCardActivity, so the activity never calls findViewById itself. Five of those views also
 * get click listeners, and every one of them forwards to the activity's single onViewClicked(View)
 * handler. References to those five views are also held here. unbind() then clears the activity's
 * fields first and the listeners after, and a second call throws.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;
import com.talriria.tingche.widget.CircleImageView;

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, because unbind() nulls the
   * activity's fields before it detaches the listeners and still needs a reference to each view.
   */
  private View viewFlAddBankCard;

  private View viewLlSelectBank;

  private View viewTvGetCode;

  private View viewBtnNext;

  private View viewCardviewCard;

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    // The window's decor view is used as the search root, so every view in the whole window can be
    // found, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text only serves to name the field in that error message.
    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    // Clickable views are bound in two steps, a find and then a cast, because the plain View is
    // still needed afterwards to set the listener and to fill the field that unbind() uses.
    view = Utils.findRequiredView(source, R.id.fl_add_bank_card, "field 'mFlAddBankCard' and method 'onViewClicked'");
    target.mFlAddBankCard = Utils.castView(view, R.id.fl_add_bank_card, "field 'mFlAddBankCard'", FrameLayout.class);
    viewFlAddBankCard = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first one has
    // been handled. This keeps a quick double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five views share this handler, so onViewClicked has to tell them apart by v.getId().
        // A new clickable id in the layout needs a matching branch there.
        target.onViewClicked(v);
      }
    });
    target.mLlFillinBankcardInfo = Utils.findRequiredViewAsType(source, R.id.ll_fillin_bankcard_info, "field 'mLlFillinBankcardInfo'", LinearLayoutCompat.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", AppCompatEditText.class);
    target.mEtCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'mEtCardNum'", AppCompatEditText.class);
    target.mTvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'mTvBankCard'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_bank, "field 'mLlSelectBank' and method 'onViewClicked'");
    target.mLlSelectBank = Utils.castView(view, R.id.ll_select_bank, "field 'mLlSelectBank'", LinearLayoutCompat.class);
    viewLlSelectBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'mEtBank'", AppCompatEditText.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", AppCompatEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", AppCompatTextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", AppCompatButton.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvBankBg = Utils.findRequiredViewAsType(source, R.id.iv_bank_bg, "field 'mIvBankBg'", CircleImageView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", AppCompatTextView.class);
    target.mTvBankCardNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_num, "field 'mTvBankCardNum'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.cardview_card, "field 'mCardviewCard' and method 'onViewClicked'");
    target.mCardviewCard = Utils.castView(view, R.id.cardview_card, "field 'mCardviewCard'", CardView.class);
    viewCardviewCard = view;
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
    MyBankCardActivity target = this.target;
    // The target is read and cleared before any other step, so a second unbind() call fails at
    // once with this exception instead of running on nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mToolbar = null;
    target.mFlAddBankCard = null;
    target.mLlFillinBankcardInfo = null;
    target.mEtName = null;
    target.mEtCardNum = null;
    target.mTvBankCard = null;
    target.mLlSelectBank = null;
    target.mEtBank = null;
    target.mEtPhoneNum = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mBtnNext = null;
    target.mIvBankBg = null;
    target.mTvBankName = null;
    target.mTvBankCardNum = null;
    target.mCardviewCard = null;

    // Setting the listener to null lets go of the anonymous listener, which holds a reference to
    // the activity.
    viewFlAddBankCard.setOnClickListener(null);
    viewFlAddBankCard = null;
    viewLlSelectBank.setOnClickListener(null);
    viewLlSelectBank = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewCardviewCard.setOnClickListener(null);
    viewCardviewCard = null;
  }
}
