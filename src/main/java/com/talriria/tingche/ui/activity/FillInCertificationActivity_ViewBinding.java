/*
 * Connects FillInCertificationActivity's @BindView fields and its onViewClicked handler to the
 * views in the activity's layout. The constructor finds each view by id under a source view (the
 * window's decor view by default), casts it to the field's type and assigns it to the activity.
 * Four of those views also get a debouncing click listener that forwards to onViewClicked. unbind
 * reverses the work: it clears the fields and detaches the listeners, and a second call fails.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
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

public class FillInCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private FillInCertificationActivity target;

  /**
   * The four clickable views are kept here because unbind must remove their listeners after the
   * activity's own fields have been cleared.
   */
  private View cardPhotoFrontView;

  private View cardPhotoBackView;

  private View submitView;

  private View getCodeView;

  @UiThread
  public FillInCertificationActivity_ViewBinding(FillInCertificationActivity target) {
    // Uses the window's decor view as the search root, so every id bound below must exist
    // somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillInCertificationActivity_ViewBinding(final FillInCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception that names the field if the id is missing from
    // the layout or the view has the wrong type.
    target.mTopView = Utils.findRequiredView(source, R.id.common_toolbar_no_scroll_top_view, "field 'mTopView'");
    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_no_scroll_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_no_scroll_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_no_scroll_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar_no_scroll_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'mTvAuthentication'", AppCompatTextView.class);
    target.mEtFillInName = Utils.findRequiredViewAsType(source, R.id.et_fill_in_name, "field 'mEtFillInName'", AppCompatEditText.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayoutCompat.class);
    target.mTvFillCardType = Utils.findRequiredViewAsType(source, R.id.tv_fill_card_type, "field 'mTvFillCardType'", AppCompatTextView.class);
    target.mEtFillCardNum = Utils.findRequiredViewAsType(source, R.id.et_fill_card_num, "field 'mEtFillCardNum'", AppCompatEditText.class);
    target.mLlCardNum = Utils.findRequiredViewAsType(source, R.id.ll_card_num, "field 'mLlCardNum'", LinearLayoutCompat.class);
    target.mTvFillCardPhotoFront = Utils.findRequiredViewAsType(source, R.id.tv_fill_card_photo_front, "field 'mTvFillCardPhotoFront'", AppCompatTextView.class);
    // For clickable views the view is looked up once, stored both in the activity field and in a
    // local reference, and then given its listener.
    view = Utils.findRequiredView(source, R.id.rl_card_photo_front, "field 'mRlCardPhotoFront' and method 'onViewClicked'");
    target.mRlCardPhotoFront = Utils.castView(view, R.id.rl_card_photo_front, "field 'mRlCardPhotoFront'", RelativeLayout.class);
    cardPhotoFrontView = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, and only then calls
    // doClick; all four listeners send the view on to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvFillCardPhotoBack = Utils.findRequiredViewAsType(source, R.id.tv_fill_card_photo_back, "field 'mTvFillCardPhotoBack'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_photo_back, "field 'mRlCardPhotoBack' and method 'onViewClicked'");
    target.mRlCardPhotoBack = Utils.castView(view, R.id.rl_card_photo_back, "field 'mRlCardPhotoBack'", RelativeLayout.class);
    cardPhotoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AppCompatButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTipInputCode = Utils.findRequiredViewAsType(source, R.id.tv_tip_input_code, "field 'mTvTipInputCode'", AppCompatTextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", AppCompatEditText.class);
    target.mTvTipService = Utils.findRequiredViewAsType(source, R.id.tv_tip_bottom_service, "field 'mTvTipService'", AppCompatTextView.class);
    // The get-code label is bound as a clickable view so that tapping it requests a code through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", AppCompatTextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLlLayout'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillInCertificationActivity target = this.target;
    // Clearing target before nulling the fields means any later call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mToolbar = null;
    target.mTvAuthentication = null;
    target.mEtFillInName = null;
    target.mLlName = null;
    target.mTvFillCardType = null;
    target.mEtFillCardNum = null;
    target.mLlCardNum = null;
    target.mTvFillCardPhotoFront = null;
    target.mRlCardPhotoFront = null;
    target.mTvFillCardPhotoBack = null;
    target.mRlCardPhotoBack = null;
    target.mBtnSubmit = null;
    target.mTvTipInputCode = null;
    target.mEtCode = null;
    target.mTvTipService = null;
    target.mTvGetCode = null;
    target.mLlLayout = null;

    // Removing the listeners stops them from keeping a reference to the activity after unbinding.
    cardPhotoFrontView.setOnClickListener(null);
    cardPhotoFrontView = null;
    cardPhotoBackView.setOnClickListener(null);
    cardPhotoBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
  }
}
