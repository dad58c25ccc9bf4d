/*
 * Lists classify entries with an image, a name and a check box, and at most one row is checked at
 * a time. The choice is held as a layout position: setSelectedPosition stores it and redraws all
 * rows, and convert checks the box only on the row whose layout position matches.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.ClassifyBean;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

public class ChooseClassifyAdapter extends BaseQuickAdapter<ClassifyBean.ListBean, BaseViewHolder> {
    /**
     * -1 matches no layout position, so no box is checked until a row is chosen.
     */
    private int selectedPosition = -1;
    private Context context;

    public ChooseClassifyAdapter(Context context, int layoutResId, @Nullable List<ClassifyBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.ListBean item) {
        ImageLoader.load(context, item.getImg_url(), (ImageView) helper.getView(R.id.iv_image_item_choose_classify));
        helper.setText(R.id.tv_name_item_choose_classify, item.getClass_name());
        CheckBox checkBox = helper.getView(R.id.cb_select_item_choose_classify);
        // The checked state is set in both branches because recycled rows would otherwise keep an
        // earlier row's check.
        if (helper.getLayoutPosition() == selectedPosition) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
