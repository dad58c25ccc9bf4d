/*
 * Renders selectable coupons, marking the one selected row with an indicator and wording the title
 * according to the coupon type. The selection is a layout position: setSelectedPosition stores it
 * and refreshes every row, and getSelectedPosition reads it back.
 */
package com.talriria.tingche.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.v1.basictypebean.WalletCoupBean;

import java.util.List;

/**
 * description:选择优惠卷
 */
public class ChooseCouponAdapter extends BaseQuickAdapter<WalletCoupBean, BaseViewHolder> {
    private int selectedPosition = -1;

    public ChooseCouponAdapter(int layoutResId, @Nullable List<WalletCoupBean> data) {
        super(layoutResId, data);
    }

    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletCoupBean item) {
        // INVISIBLE keeps the indicator's space, so the row layout does not shift when the
        // selection moves.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.getView(R.id.iv_selected_item_choose_coupon).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_selected_item_choose_coupon).setVisibility(View.INVISIBLE);
        }
        // Type "1" shows an amount and type "2" shows a discount. Any other type blanks both texts.
        if ("1".equals(item.getType())) {
            helper.setText(R.id.tv_title_item_choose_coupon, item.getMoney() + "车票抵用券")
                    .setText(R.id.tv_condition_item_choose_coupon, item.getTitle());
        } else if ("2".equals(item.getType())) {
            float discount;
            try {
                // The discount arrives as text. For example, "8.5" parses to 8.5 and is shown as
                // "8.5折优惠券".
                discount = Float.parseFloat(item.getDiscount());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // An unparsable value becomes 10, which sends the row to the error wording below
                // instead of failing the bind.
                discount = 10;
            }
            // Only values under 10 are shown as a discount. A value of 10 or more, including the
            // fallback, shows an error title asking the user to contact support.
            if (discount < 10) {
                helper.setText(R.id.tv_title_item_choose_coupon, discount + "折优惠券")
                        .setText(R.id.tv_condition_item_choose_coupon, item.getTitle());
            } else {
                helper.setText(R.id.tv_title_item_choose_coupon, "数据异常")
                        .setText(R.id.tv_condition_item_choose_coupon, "请联系客服");
            }
        } else {
            helper.setText(R.id.tv_title_item_choose_coupon, "")
                    .setText(R.id.tv_condition_item_choose_coupon, "");
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
