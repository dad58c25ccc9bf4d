/*
 * Connects CarTroubleSearchActivity to its layout. The constructor looks up each annotated view by
 * id, casts it to the field's type and stores it on the activity. It also gives the search button
 * a debouncing listener that forwards to onViewClicked. unbind reverses all of this: it nulls
 * every field and detaches the button's listener. It can run only once per binding.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class CarTroubleSearchActivity_ViewBinding implements Unbinder {
  private CarTroubleSearchActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's field has been cleared.
   */
  private View searchButtonView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window, toolbar
   * included, can be found by id.
   */
  @UiThread
  public CarTroubleSearchActivity_ViewBinding(CarTroubleSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarTroubleSearchActivity_ViewBinding(final CarTroubleSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type. A layout change that drops or retypes one of these views
    // therefore fails here, at bind time.
    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtCarTroubleSearch = Utils.findRequiredViewAsType(source, R.id.et_car_trouble_search, "field 'mEtCarTroubleSearch'", AppCompatEditText.class);
    // Looked up once and used both for the field and for the click hookup. The description names
    // both uses, so a failure reports either one.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onViewClicked'");
    target.mBtnSearch = Utils.castView(view, R.id.btn_search, "field 'mBtnSearch'", AppCompatButton.class);
    searchButtonView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap sends
    // one search rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRvCar = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'mRvCar'", RecyclerView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayoutCompat.class);
    target.mTvBelong = Utils.findRequiredViewAsType(source, R.id.tv_belong, "field 'mTvBelong'", AppCompatTextView.class);
    target.mTvDefinition = Utils.findRequiredViewAsType(source, R.id.tv_definition, "field 'mTvDefinition'", AppCompatTextView.class);
    target.mTvBackground = Utils.findRequiredViewAsType(source, R.id.tv_background, "field 'mTvBackground'", AppCompatTextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", AppCompatTextView.class);
    target.mTvSoulution = Utils.findRequiredViewAsType(source, R.id.tv_soulution, "field 'mTvSoulution'", AppCompatTextView.class);
    target.mTvEmptyStr = Utils.findRequiredViewAsType(source, R.id.tv_empty_str, "field 'mTvEmptyStr'", AppCompatTextView.class);
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'mFlEmpty'", FrameLayout.class);
  }

  /**
   * Clearing target first makes a second call throw instead of nulling fields on an activity that
   * is already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarTroubleSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mToolbar = null;
    target.mEtCarTroubleSearch = null;
    target.mBtnSearch = null;
    target.mRvCar = null;
    target.mLlContent = null;
    target.mTvBelong = null;
    target.mTvDefinition = null;
    target.mTvBackground = null;
    target.mTvReason = null;
    target.mTvSoulution = null;
    target.mTvEmptyStr = null;
    target.mFlEmpty = null;

    // Detaching the listener removes the inner class's reference to the activity, which the button
    // would otherwise keep.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
