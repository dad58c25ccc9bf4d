/*
 * Connects the data bank detail activity's annotated view fields to the views in its layout,
 * including the ad area, the toolbar, the action text views and a PDFView from the pdfviewer
 * library. Binding must happen after the layout is set, because each lookup in the two-argument
 * constructor fails if its id is absent or the view has an unexpected type. unbind sets all
 * fourteen fields back to null and clears the stored activity, so views are not held after
 * teardown. A repeated unbind throws IllegalStateException.
 */
package com.talriria.tingche.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.talriria.tingche.R;

public class DataBankDetailActivity_ViewBinding implements Unbinder {
  private DataBankDetailActivity activity;

  @UiThread
  public DataBankDetailActivity_ViewBinding(DataBankDetailActivity activity) {
    // Looking up from the decor view covers both the content layout and the toolbar layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DataBankDetailActivity_ViewBinding(DataBankDetailActivity activity, View source) {
    this.activity = activity;
    activity.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    activity.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    activity.mIvDataDetailAd = Utils.findRequiredViewAsType(source, R.id.iv_data_detail_ad, "field 'mIvDataDetailAd'", AppCompatImageView.class);
    activity.mTvAdText = Utils.findRequiredViewAsType(source, R.id.tv_ad_text, "field 'mTvAdText'", AppCompatTextView.class);
    activity.mRlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'mRlAd'", RelativeLayout.class);
    activity.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_leftTv, "field 'mCommonToolbarLeftTv'", TextView.class);
    activity.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    activity.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_rightTv, "field 'mCommonToolbarRightTv'", TextView.class);
    // The toolbar id is bound to a field named mToolbar here, unlike the list activity's
    // mCommonToolbar.
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    activity.mTvFindFault = Utils.findRequiredViewAsType(source, R.id.tv_find_fault, "field 'mTvFindFault'", AppCompatTextView.class);
    activity.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", AppCompatTextView.class);
    activity.mTvShareDataBank = Utils.findRequiredViewAsType(source, R.id.mTvShareDataBank, "field 'mTvShareDataBank'", AppCompatTextView.class);
    activity.mPDFView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mPDFView'", PDFView.class);
    activity.mTvUploadData = Utils.findRequiredViewAsType(source, R.id.mTvUploadData, "field 'mTvUploadData'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataBankDetailActivity target = this.activity;
    // A null activity means the fields were already cleared. Calling unbind again throws rather
    // than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mFlContent = null;
    target.mProgressBar = null;
    target.mIvDataDetailAd = null;
    target.mTvAdText = null;
    target.mRlAd = null;
    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mToolbar = null;
    target.mTvFindFault = null;
    target.mTvCollect = null;
    target.mTvShareDataBank = null;
    target.mPDFView = null;
    target.mTvUploadData = null;
  }
}
