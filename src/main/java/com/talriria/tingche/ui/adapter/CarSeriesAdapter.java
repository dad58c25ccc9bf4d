/*
 * Shows car series entries as rows with a category name and a background image. updateModule swaps
 * in a new list and redraws every row.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.dev.HomeDataBean;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

public class CarSeriesAdapter extends BaseQuickAdapter<HomeDataBean.CarSeriesBean, BaseViewHolder> {

    public CarSeriesAdapter(Context context, int layoutId, List<HomeDataBean.CarSeriesBean> data) {
        super(layoutId, data);
    }

    public void updateModule(List<HomeDataBean.CarSeriesBean> list) {
        // The base adapter's list is refilled in place rather than replaced, so the adapter keeps
        // reading the same object.
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();


    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataBean.CarSeriesBean item) {
        String module_name, bg;

        module_name = item.getCategoryname();
        bg = item.getImg();

        helper.setText(R.id.tv_module_name, module_name);
        ImageLoader.load(mContext, bg, (ImageView) helper.getView(R.id.iv_module_bg));
    }
}
