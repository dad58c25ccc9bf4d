/*
 * Binds data bank entries to list rows, each showing a picture, the long name, the brand, a charge
 * label derived from the is_vip code and a formatted creation time. The owning screen fills the
 * rows with updateList for a fresh page and updateMore for each next page. The library calls
 * convert for every row it binds. Tapping a row either asks the user to log in or opens the detail
 * screen with the entry passed as JSON.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.bean.v1.basictypebean.DataBean;
import com.talriria.tingche.ui.activity.DataBankDetailActivity;
import com.talriria.tingche.utils.AppUtil;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.TcDialogUtil;

import java.util.List;

public class DataBankDataAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {


    /**
     * Replaces all rows with the given page and redraws the whole list. The list must be non-null,
     * because addAll throws NullPointerException on null.
     */
    public void updateList(List<DataBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends the next page to the current rows. The full redraw also rebinds rows that were
     * already on screen.
     */
    public void updateMore(List<DataBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * The context argument is not kept, so binding uses the library's mContext.
     */
    public DataBankDataAdapter(Context context, int layoutResId, List<DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {
        String pic_path = item.getPic_path();
        String item_name_chang = item.getItem_name_chang();
        String brandName = item.getBrandName(); //品牌
        String is_vip = item.getIs_vip();
        String create_time = item.getCreate_time();

        ImageLoader.load(mContext, pic_path, (ImageView) helper.getView(R.id.iv_data_type));
        helper.setText(R.id.tv_data_title, TextUtils.isEmpty(item_name_chang) ? "" : item_name_chang);
        helper.setText(R.id.tv_data_attr, TextUtils.isEmpty(brandName) ? "" : brandName);
        String isCharge = "";
        // A null is_vip is treated as an empty value, since a switch on a null String throws
        // NullPointerException. Codes other than 1 to 3 show the unknown label.
        switch (is_vip == null ? "" : is_vip) {
            case "1":
                isCharge = "VIP免费";
                break;
            case "2":
                isCharge = "付费";
                break;
            case "3":
                isCharge = "免费";
                break;
            default:
                isCharge = "未知";
                break;
        }
        helper.setText(R.id.tv_is_charge, isCharge);
        helper.setText(R.id.tv_add_time, TimeUtils.formatPhpDateHidden(create_time, null));

         /*
         点击跳转详情
         */
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                // A logged-out user only gets the login dialog, and the click does not navigate.
                if (!AppUtil.isLogin()) {
                    TcDialogUtil.showLoginDialog(mContext);
                    return;
                }
                // The whole entry is serialized to a JSON string, which is the form launch takes.
                // The brand name is also passed again as its own argument, next to the fixed
                // source label.
                String jsonStr = new Gson().toJson(item);
                DataBankDetailActivity.launch(mContext,jsonStr,false,"资料库首页",item.getBrandName());
            }
        });

    }

}
