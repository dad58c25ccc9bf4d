/*
 * Shows course labels with one highlighted row. The row whose layout position equals
 * selectedPosition is marked selected with white text; every other row is unselected with dark
 * grey text.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;

import java.util.List;

public class AlbumDetailCourseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private int selectedPosition = 0;

    public AlbumDetailCourseAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Rebinds every row because the previously highlighted row must also be reset.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Both branches set both the selected state and the color, so a recycled view never keeps
        // the highlight of the row it showed before.
        if(helper.getLayoutPosition() == selectedPosition){
            helper.getView(R.id.tv_video_course_item).setSelected(true);
            helper.setTextColor(R.id.tv_video_course_item, Color.parseColor("#ffffff"));
        }else{
            helper.getView(R.id.tv_video_course_item).setSelected(false);
            helper.setTextColor(R.id.tv_video_course_item, Color.parseColor("#333333"));
        }

        helper.setText(R.id.tv_video_course_item,item);
    }
}
