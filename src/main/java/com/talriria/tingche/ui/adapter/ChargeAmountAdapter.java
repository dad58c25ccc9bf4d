/*
 * Shows recharge options as amount and title cards and highlights the ones whose bean is marked
 * selected. The selection flag lives in the beans, so a caller changes it there and then rebinds.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.RechargeCarTicketBean;

import java.util.List;

public class ChargeAmountAdapter extends BaseQuickAdapter<RechargeCarTicketBean.ListBeanX, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, RechargeCarTicketBean.ListBeanX item) {

        helper.setText(R.id.tv_charge_amount, item.getMoney() + "元");
        helper.setText(R.id.tv_charge_amount_2, item.getTitle()+"车票");

        // The flag is read from the element at the holder's layout position. Selecting ll_root
        // lets its background switch state, and the text turns white.
        int pos = helper.getLayoutPosition();
        if (mData.get(pos).isSelect()) {
            helper.getView(R.id.ll_root).setSelected(true);
            helper.setTextColor(R.id.tv_charge_amount, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_charge_amount_2, mContext.getResources().getColor(R.color.white));
        } else {
            helper.getView(R.id.ll_root).setSelected(false);
            helper.setTextColor(R.id.tv_charge_amount, mContext.getResources().getColor(R.color.black));
            helper.setTextColor(R.id.tv_charge_amount_2, mContext.getResources().getColor(R.color.tc_text_grey_99));
        }
    }

    public ChargeAmountAdapter(Context context, int layoutResId, List<RechargeCarTicketBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    /**
     * Clears and refills the adapter's own list in place, then redraws every row.
     */
    public void updateList(List<RechargeCarTicketBean.ListBeanX> new_datas) {
        mData.clear();
        mData.addAll(new_datas);
        notifyDataSetChanged();
    }
}
