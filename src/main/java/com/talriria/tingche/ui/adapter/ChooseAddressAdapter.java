/*
 * Shows each address entry's title as one row.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.ChooseAddressBean;

import java.util.List;

public class ChooseAddressAdapter extends BaseQuickAdapter<ChooseAddressBean.ListBean, BaseViewHolder> {

    public ChooseAddressAdapter(Context context, int layoutResId, List<ChooseAddressBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Only the title is bound; row taps are left to the base adapter's listeners.
     */
    @Override
    protected void convert(BaseViewHolder helper, ChooseAddressBean.ListBean item) {
        helper.setText(R.id.tv_name_item_choose_address, item.getTitle());
    }
}
