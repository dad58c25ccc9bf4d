/*
 * Looks up each view of a choose-area row by resource id and stores it in the matching
 * ChooseAreaAdapter.ViewHolder field, then clears those fields again on unbind. All lookups happen
 * in the constructor, so a missing or wrongly typed view fails when the holder is bound rather
 * than on later use. unbind may run only once per binding, because the second call finds the
 * target already null and throws.
 */
package com.talriria.tingche.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talriria.tingche.R;

public class ChooseAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseAreaAdapter.ViewHolder target;

  @UiThread
  public ChooseAreaAdapter$ViewHolder_ViewBinding(ChooseAreaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Only this view is fetched as a plain View; the others are also cast to the given class, and
    // the quoted field name goes into the error raised when an id is absent from the inflated row.
    target.viewLineItemChooseArea = Utils.findRequiredView(source, R.id.viewLine_item_choose_area, "field 'viewLineItemChooseArea'");
    target.myRvContentItemChooseArea = Utils.findRequiredViewAsType(source, R.id.myRvContent_item_choose_area, "field 'myRvContentItemChooseArea'", RecyclerView.class);
    target.llHotCompanyItemChooseArea = Utils.findRequiredViewAsType(source, R.id.llHotCompany_item_choose_area, "field 'llHotCompanyItemChooseArea'", LinearLayout.class);
    target.tvAlphaItemChooseArea = Utils.findRequiredViewAsType(source, R.id.tvAlpha_item_choose_area, "field 'tvAlphaItemChooseArea'", TextView.class);
    target.tvAreaItemChooseArea = Utils.findRequiredViewAsType(source, R.id.tv_area_item_choose_area, "field 'tvAreaItemChooseArea'", TextView.class);
    target.tvPhoneCodeItemChooseArea = Utils.findRequiredViewAsType(source, R.id.tv_phoneCode_item_choose_area, "field 'tvPhoneCodeItemChooseArea'", TextView.class);
    target.llAllCompanyItemChooseArea = Utils.findRequiredViewAsType(source, R.id.llAllCompany_item_choose_area, "field 'llAllCompanyItemChooseArea'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAreaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before touching the fields makes any repeated unbind hit the check above
    // instead of quietly succeeding.
    this.target = null;

    // Dropping every view reference lets the row's views be released even while the holder object
    // itself is still reachable.
    target.viewLineItemChooseArea = null;
    target.myRvContentItemChooseArea = null;
    target.llHotCompanyItemChooseArea = null;
    target.tvAlphaItemChooseArea = null;
    target.tvAreaItemChooseArea = null;
    target.tvPhoneCodeItemChooseArea = null;
    target.llAllCompanyItemChooseArea = null;
  }
}
