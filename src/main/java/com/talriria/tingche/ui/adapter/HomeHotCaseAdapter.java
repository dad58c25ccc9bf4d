/*
 * Shows hot cases with title, description, play count and click count, and always leaves the
 * submit time blank. The list given at construction is kept as workList and shared with the base
 * adapter; updateData empties and refills it in place.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.WorkBean;

import java.util.List;

public class HomeHotCaseAdapter extends BaseQuickAdapter<WorkBean, BaseViewHolder> {
    private Context context;
    private List<WorkBean> workList;

    public HomeHotCaseAdapter(Context context, int layoutResId, List<WorkBean> workList) {
        super(layoutResId, workList);
        this.context = context;
        this.workList = workList;
    }

    public void updateData(List<WorkBean> beanList) {
        workList.clear();
        workList.addAll(beanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkBean workBean) {
        String title = workBean.getTitle();
        String itemContent = workBean.getDescribe();
        String itemPlay = workBean.getPlay();
        String itemLike = workBean.getClick();
        helper.setText(R.id.tv_title, title);
        helper.setText(R.id.tv_item_content, itemContent);
        // Appending "" hands setText the count as plain text.
        helper.setText(R.id.tv_item_play_time, itemPlay  + "");
        helper.setText(R.id.tv_item_like_num, itemLike  + "");
        // Set to empty so a recycled row never shows a time.
        helper.setText(R.id.tv_item_submit_time, "");
    }

}
