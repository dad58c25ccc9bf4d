/*
 * Shows address titles with a check mark on at most one row, the one whose layout position equals
 * selectedPosition. Calling setSelectedPosition moves the mark and rebinds all rows.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.ChooseAddressBean;

import java.util.List;

public class ChooseAddressNextAdapter extends BaseQuickAdapter<ChooseAddressBean.ListBean, BaseViewHolder> {

    /**
     * -1 matches no row, so no mark shows until a position is set.
     */
    private int selectedPosition = -1;

    private Context context;

    public ChooseAddressNextAdapter(Context context, int layoutResId, List<ChooseAddressBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Passing -1 or any position outside the list clears the mark. The full rebind also hides the
     * mark on the previously selected row.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseAddressBean.ListBean item) {
        helper.setText(R.id.tv_name_act_choose_address_next, item.getTitle());

        int position = helper.getLayoutPosition();

        if (position == selectedPosition) {
            helper.getView(R.id.iv_selected_act_choose_address_next).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_selected_act_choose_address_next).setVisibility(View.GONE);
        }
    }
}
