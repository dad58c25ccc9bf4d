/*
 * Binds the views of CardVoucherPackageActivity through ButterKnife's generated-binding pattern.
 * The constructor looks up each annotated field by its layout id, and unbind() clears those
 * fields. The one-argument constructor searches the activity's window decor view, so the layout
 * must already be set before binding. Utils.findRequiredViewAsType fails with an exception naming
 * the field when an id is missing or has the wrong type.
 */
package com.talriria.tingche.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talriria.tingche.R;

public class CardVoucherPackageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs; null afterwards marks the binding as released.
   */
  private CardVoucherPackageActivity target;

  @UiThread
  public CardVoucherPackageActivity_ViewBinding(CardVoucherPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardVoucherPackageActivity_ViewBinding(CardVoucherPackageActivity target, View source) {
    this.target = target;

    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTablayoutCardVoucher = Utils.findRequiredViewAsType(source, R.id.tablayout_card_voucher, "field 'mTablayoutCardVoucher'", TabLayout.class);
    target.mVpCardVoucher = Utils.findRequiredViewAsType(source, R.id.vp_card_voucher, "field 'mVpCardVoucher'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardVoucherPackageActivity target = this.target;
    // A second unbind() call lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mToolbar = null;
    target.mTablayoutCardVoucher = null;
    target.mVpCardVoucher = null;
  }
}
