/*
 * Shows car types from trouble results. An item's select flag turns its name orange and shows an
 * underline view; otherwise the name is dark grey and the line is hidden.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.bean.CarTroubleBean;

import java.util.List;

public class CarTroubleResultAdapter extends BaseQuickAdapter<CarTroubleBean.ListBean, BaseViewHolder> {

    public CarTroubleResultAdapter(Context context, int layoutId, List<CarTroubleBean.ListBean> data) {
        super(layoutId, data);
    }

    public void updateList(List<CarTroubleBean.ListBean> beans) {

        // The base adapter's list is emptied and refilled in place.
        mData.clear();
        mData.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTroubleBean.ListBean item) {
        String title;
        title = item.getApplyto();
        helper.setText(R.id.tv_car_type, StringUtil.isEmpty(title) ? "" : title);

        // Both branches set the colour and the line visibility, so a recycled row never keeps the
        // previous item's selected look.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_car_type, Color.parseColor("#ff8800"));
            helper.setVisible(R.id.view_select_line, true);
        } else {
            helper.setTextColor(R.id.tv_car_type, Color.parseColor("#333333"));
            helper.setVisible(R.id.view_select_line, false);
        }
    }
}
