/*
 * Shows course entries by title only. The list given at construction is kept as workList and also
 * handed to the base adapter, so updateData clears and refills that same list and then redraws all
 * rows.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.WorkBean;

import java.util.List;

public class HomeChoiceCourseAdapter extends BaseQuickAdapter<WorkBean, BaseViewHolder> {
    private Context context;
    private List<WorkBean> workList;

    public HomeChoiceCourseAdapter(Context context, int layoutResId, List<WorkBean> workList) {
        super(layoutResId, workList);
        this.context = context;
        this.workList = workList;
    }

    public void updateData(List<WorkBean> beanList) {
        workList.clear();
        workList.addAll(beanList);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkBean datasBean) {
        String courseName = datasBean.getTitle();
        // The title is set as it comes, with no empty check.
        helper.setText(R.id.tv_course_name, courseName);
    }

}
