/*
 * Binds high-end car items into rows of a BaseQuickAdapter list, showing each item's title and
 * removing the state icon from the layout.
 */
package com.talriria.tingche.ui.adapter.delete;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.HignEndCarBean;

import java.util.List;

public class TypeOneAdapter extends BaseQuickAdapter<HignEndCarBean, BaseViewHolder> {
    public TypeOneAdapter(Context context, int layoutRes, List<HignEndCarBean> data) {
        super(layoutRes, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HignEndCarBean hignEndCarBean) {
        baseViewHolder.setText(R.id.tv_course_name,hignEndCarBean.getTitle());
        // setGone with false marks the icon GONE, so it takes no space in the row.
        baseViewHolder.setGone(R.id.iv_course_state,false);
    }
}
