/*
 * Fills TransactionDetailActivity's annotated view fields from a source view and clears them
 * again. The one-argument constructor searches the activity window's decor view. Every lookup is
 * required, so a missing id or a view of the wrong type fails while binding. unbind drops the
 * target and nulls every field, and it may run only once for each instance.
 */
package com.talriria.tingche.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class TransactionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks this binding as already cleared.
   */
  private TransactionDetailActivity target;

  @UiThread
  public TransactionDetailActivity_ViewBinding(TransactionDetailActivity target) {
    // Using the whole decor view lets the toolbar ids and the content ids resolve from one root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionDetailActivity_ViewBinding(TransactionDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.mCommonToolbarLeftTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_left_tv, "field 'mCommonToolbarLeftTv'", TextView.class);
    target.mCommonToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mCommonToolbarTitleTv'", TextView.class);
    target.mCommonToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mCommonToolbarRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTransactionType = Utils.findRequiredViewAsType(source, R.id.tv_transaction_type, "field 'mTvTransactionType'", AppCompatTextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", AppCompatTextView.class);
    target.mTvTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_type_desc, "field 'mTvTypeDesc'", AppCompatTextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", AppCompatTextView.class);
    target.mTvTransactionTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_transaction_time_desc, "field 'mTvTransactionTimeDesc'", AppCompatTextView.class);
    target.mTvTransactionTime = Utils.findRequiredViewAsType(source, R.id.tv_transaction_time, "field 'mTvTransactionTime'", AppCompatTextView.class);
    target.mTvRemarkTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_remark_type_desc, "field 'mTvRemarkTypeDesc'", AppCompatTextView.class);
    target.mTvRemarkDesc = Utils.findRequiredViewAsType(source, R.id.tv_remark_desc, "field 'mTvRemarkDesc'", AppCompatTextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this instance counts as unbound even before the fields are
    // reset.
    this.target = null;

    // Nulling each field drops the activity's references to the views it bound.
    target.mCommonToolbarLeftTv = null;
    target.mCommonToolbarTitleTv = null;
    target.mCommonToolbarRightTv = null;
    target.mToolbar = null;
    target.mTvTransactionType = null;
    target.mTvAmount = null;
    target.mTvTypeDesc = null;
    target.mTvType = null;
    target.mTvTransactionTimeDesc = null;
    target.mTvTransactionTime = null;
    target.mTvRemarkTypeDesc = null;
    target.mTvRemarkDesc = null;
    target.mTvState = null;
  }
}
