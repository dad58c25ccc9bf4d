/*
 * Shows a sectioned filter result in one SectionEntity list. Headers and folder rows are
 * DataClassifyBean.BrandListBean entries, and file rows are DataBean entries. The library sends
 * header entries to convertHead and all others to convert, which then tells folders from files by
 * their type. Row views are recycled, so each branch of convert sets the visibility of the
 * picture, the detail block and the folder name every time. The list is refreshed with updateList
 * and extended with updateMore.
 */
package com.talriria.tingche.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.DataBankClassifyBean;
import com.talriria.tingche.http.bean.v1.basictypebean.DataBean;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

public class DataBankFilterListAdapter extends BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> {

    public DataBankFilterListAdapter(int layoutResId, int sectionHeadResId, List<SectionEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        // Every header entry must be a BrandListBean, or this cast throws ClassCastException.
        DataBankClassifyBean.BrandListBean item2 = ((DataBankClassifyBean.BrandListBean) item);
        helper.setText(R.id.tv_header_title, item2.header);
        // The header's more link is always hidden in this list.
        helper.setVisible(R.id.tv_header_more, false);
    }


    public void updateList(List<SectionEntity> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void updateMore(List<SectionEntity> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionEntity item) {
        if (item instanceof DataBankClassifyBean.BrandListBean) {
            DataBankClassifyBean.BrandListBean item2 = (DataBankClassifyBean.BrandListBean) item;
            // setGone with false makes the view GONE, so the picture and the detail block take no
            // space in a folder row.
            helper.setGone(R.id.iv_data_type,false);
            helper.setGone(R.id.ll_data_layout,false);
            helper.setVisible(R.id.tv_folder_name,true);
            String tv_folder_name = item2.getItem_name();
            String tv_folder_name2 = item2.getTitle();
            // The folder label prefers item_name and falls back to title. For example, an empty
            // item_name with title "A" shows "A", and if both are empty the text is empty.
            if (StringUtil.isEmpty(tv_folder_name)) {
                helper.setText(R.id.tv_folder_name, StringUtil.isEmpty(tv_folder_name2) ? "" : tv_folder_name2);
            } else {
                helper.setText(R.id.tv_folder_name, StringUtil.isEmpty(tv_folder_name) ? "" : tv_folder_name);
            }

        } else {
            // Any entry that is not a BrandListBean is cast to DataBean, so the list may hold only
            // these two kinds.
            DataBean item1 = (DataBean) item;
            helper.setVisible(R.id.iv_data_type,true);
            helper.setVisible(R.id.ll_data_layout,true);
            // In a recycled view, the folder name is removed as GONE and the picture and details
            // are made visible again.
            helper.setGone(R.id.tv_folder_name,false);
            String pic_path = item1.getPic_path();
            String item_name_chang = item1.getItem_name_chang();
            String brandName = item1.getBrandName(); //品牌
            String is_vip = item1.getIs_vip();
            String create_time = item1.getCreate_time();

            ImageLoader.load(mContext, pic_path, (ImageView) helper.getView(R.id.iv_data_type));
            helper.setText(R.id.tv_data_title, StringUtil.isEmpty(item_name_chang) ? "" : item_name_chang);
            helper.setText(R.id.tv_data_attr, StringUtil.isEmpty(brandName) ? "" : brandName);

            String isCharge = "";
            // A null is_vip is treated as an empty value, or the switch would throw NullPointerException.
            switch (is_vip == null ? "" : is_vip) {
                case "1":
                    // Code 1 shows a plain VIP label in this list.
                    isCharge = "VIP";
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
            //添加时间，去掉具体时间
            helper.setText(R.id.tv_add_time, TimeUtils.formatPhpDateHidden(create_time, null));

        }
    }
}
