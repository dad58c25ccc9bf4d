/*
 * Lists banks as rows with a name and an image loaded from each item's URL. updateList replaces
 * the shown items, updateMore appends another page, and each then redraws all rows.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.bean.BankListBean;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

public class BankListAdapter extends BaseQuickAdapter<BankListBean.BankBean, BaseViewHolder> {


    public BankListAdapter(Context context, int layoutResId, List<BankListBean.BankBean> data) {
        super(layoutResId, data);
    }

    public void updateList(List<BankListBean.BankBean> beans) {
        // mData is the list the base adapter reads, so it is emptied and refilled in place rather
        // than swapped for the caller's list.
        mData.clear();
        mData.addAll(beans);
        notifyDataSetChanged();
    }

    public void updateMore(List<BankListBean.BankBean> beans) {
        mData.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean.BankBean item) {
        String img, title;

        img = item.getImg();
        title = item.getTitle();

        helper.setText(R.id.tv_bank_name, StringUtil.isEmpty(title) ? "" : title);

        ImageLoader.load(mContext, img, (ImageView) helper.getView(R.id.iv_bank_bg));
    }


}
