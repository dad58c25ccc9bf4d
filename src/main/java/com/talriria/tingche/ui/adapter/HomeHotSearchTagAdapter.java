/*
 * Shows hot search tags by name and marks the selected one. The tag list passed in is kept and
 * read back by row position during binding, so selection changes made to those beans show on the
 * next bind.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.HotSearchTagBean;

import java.util.List;

public class HomeHotSearchTagAdapter extends BaseQuickAdapter<HotSearchTagBean, BaseViewHolder> {
    private Context context;
    private List<HotSearchTagBean> tagList;

    public HomeHotSearchTagAdapter(Context context, int layoutResId, List<HotSearchTagBean> tagList) {
        super(layoutResId, tagList);
        this.context = context;
        this.tagList = tagList;
    }


    @Override
    protected void convert(BaseViewHolder helper, HotSearchTagBean hotSearchTagBean) {
        helper.setText(R.id.tv_tag_name, hotSearchTagBean.getTagName());
        // The bean comes from tagList at the row's layout position rather than from the bound
        // item, which presumes tagList and the rows line up one to one. The root's selected flag
        // then carries the highlight.
        if (tagList.get(helper.getLayoutPosition()).isSelect()) {
            helper.getView(R.id.ll_root).setSelected(true);
        } else {
            helper.getView(R.id.ll_root).setSelected(false);
        }
    }
}
