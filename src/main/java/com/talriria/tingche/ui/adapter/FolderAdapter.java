/*
 * Lists data bank folders and labels each row with the folder's item name or, failing that, its
 * title. updateList swaps the whole list and updateMore appends a page; both redraw all rows.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.bean.DataBankClassifyBean;

import java.util.List;

public class FolderAdapter extends BaseQuickAdapter<DataBankClassifyBean.BrandListBean, BaseViewHolder> {


    public FolderAdapter(Context context, int layoutResId, List<DataBankClassifyBean.BrandListBean> items) {
        super(layoutResId, items);
    }

    public void updateList(List<DataBankClassifyBean.BrandListBean> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void updateMore(List<DataBankClassifyBean.BrandListBean> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBankClassifyBean.BrandListBean brandListBean) {
        String itemName = brandListBean.getItem_name();
        String title = brandListBean.getTitle();
        // The item name wins whenever it is non-empty; only an empty or null item name falls back
        // to the title, and an empty title yields a blank label.
        if (StringUtil.isEmpty(itemName)) {
            helper.setText(R.id.tv_folder_name, StringUtil.isEmpty(title) ? "" : title);
        } else {
            helper.setText(R.id.tv_folder_name, StringUtil.isEmpty(itemName) ? "" : itemName);
        }
    }
}
