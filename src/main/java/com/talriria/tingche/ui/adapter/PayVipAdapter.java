/*
 * Shows purchasable VIP plans as a single-choice list, with the money value followed by "车票".
 * `selectedPosition` decides which row gets the selected background and white text.
 * `setSelectedPosition` changes it and redraws everything, so the caller drives the selection,
 * typically from a click handler.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.PayVipBean;

import java.util.List;

/**
 * payment  的Adapter适配器
 */
public class PayVipAdapter extends BaseQuickAdapter<PayVipBean.ListBean, BaseViewHolder> {
    private Context context;

    public PayVipAdapter(Context context, int layoutResId, @Nullable List<PayVipBean.ListBean> data) {
        super(layoutResId, data);
        this.context=context;
    }
    /**
     * Starts at 0, so the first row is highlighted before the user picks anything. It is compared
     * against each holder's layout position.
     */
    public int selectedPosition=0;

    /**
     * A full `notifyDataSetChanged` is used so that both the previously selected row and the newly
     * selected row get rebound with their new styles.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PayVipBean.ListBean item) {
        // Both branches set background and both text colours, so a recycled row never keeps the
        // highlight from its previous position.
        if(selectedPosition==helper.getLayoutPosition()){
            selectedPosition=helper.getLayoutPosition();
            helper.setBackgroundRes(R.id.ll_item_pay_vip,R.drawable.shape_pay_vip_selected)
                    .setTextColor(R.id.tv_name_item_pay_vip, Color.parseColor("#ffffff"))
                    .setTextColor(R.id.tv_value_item_pay_vip,Color.parseColor("#ffffff"));
        }else{
            helper.setBackgroundRes(R.id.ll_item_pay_vip,R.drawable.shape_pay_vip_normal)
                    .setTextColor(R.id.tv_name_item_pay_vip, Color.parseColor("#000000"))
                    .setTextColor(R.id.tv_value_item_pay_vip,Color.parseColor("#999999"));
        }
        helper.setText(R.id.tv_name_item_pay_vip,item.getTitle())
                .setText(R.id.tv_value_item_pay_vip,item.getMoney()+"车票");
    }

}
