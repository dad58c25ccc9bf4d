/*
 * Lists the user's courses with cover, title, content, update time and a video or voice icon, and
 * adds an edit mode in which each row shows a checkbox for picking items. Selection is held in
 * three places that setSelectedAll and onCheckChanged keep in step: each CourseBean's selected
 * flag, the selectedIds list of production ids and selectedCount. courseList holds the list given
 * to the constructor, and both selection paths walk it. After each checkbox tap, the registered
 * OnItemSelectedListener is told whether one item, several items or none are selected.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.CourseBean;
import com.talriria.tingche.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    private Context context;
    private List<CourseBean> courseList;
    /**
     * Number of selected items. onCheckChanged clamps it at 0, and setSelectedAll resets it.
     */
    private int selectedCount = 0;
    private ArrayList<String> selectedIds;//选中项id集合
    private boolean allSelected;
    private boolean editMode;
    /**
     * Refreshed from the checkbox on every bind. Only its right margin is read, in edit mode.
     */
    private ViewGroup.MarginLayoutParams checkBoxLayoutParams;
    private OnItemSelectedListener itemSelectedListener;

    /**
     * Rebinds every row to show or hide the checkboxes and shift the row margins. The current
     * selection is left as it is.
     */
    public void setEdit(boolean visible) {
        this.editMode = visible;
        notifyDataSetChanged();
    }

    /**
     * Select-all marks every item and sets the count to the item count or 0. selectedIds is
     * refilled with every id, or emptied.
     */
    public void setSelectedAll(boolean selected) {
        this.allSelected = selected;
        selectedIds.clear();
        for (CourseBean one : courseList
        ) {
            one.setSelected(selected);
            if (selected) {
                selectedIds.add(one.getProductionId());
            }
        }
        if (!selected) {//未选中
            selectedCount = 0;
        } else {
            // The count comes from getItemCount(), not from the size of selectedIds.
            selectedCount = getItemCount();
        }
        notifyDataSetChanged();
    }

    public CourseAdapter(Context context, int layoutResId, @Nullable List<CourseBean> data) {
        super(layoutResId, data);
        courseList = data;
        this.context = context;
        selectedIds = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        CheckBox cb = helper.getView(R.id.cb_item_frag_course);
        if (!editMode) {//非编辑状态
            cb.setVisibility(View.GONE);//复选框不显示
            //复选框去掉后item右边距改为0
            LinearLayout.LayoutParams lp = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside edit mode the row's right margin is 0, so the row fills the width once the
            // checkbox is gone.
            checkBoxLayoutParams = (ViewGroup.MarginLayoutParams) cb.getLayoutParams();
            lp.rightMargin = 0;
            helper.getView(R.id.ll_root_item_frag_course).setLayoutParams(lp);
        } else {//编辑状态
            cb.setVisibility(View.VISIBLE);//复选框显示
            //复选框出来后item右边距为负的复选框宽度加其右边距
            LinearLayout.LayoutParams lp = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            checkBoxLayoutParams = (ViewGroup.MarginLayoutParams) cb.getLayoutParams();
            // In edit mode the row is pulled right by the checkbox width plus the checkbox's right
            // margin: a 60px box with a 20px margin gives -80. getWidth() is 0 before the box has
            // been laid out, so a first bind shifts the row only by the margin.
            lp.rightMargin = -(cb.getWidth() + checkBoxLayoutParams.rightMargin);
            helper.getView(R.id.ll_root_item_frag_course).setLayoutParams(lp);
        }
        // The checked state follows the item's flag, which keeps reused rows correct. The handler
        // is a click listener, so this setChecked call does not run onCheckChanged.
        cb.setChecked(item.isSelected());
        cb.setOnClickListener(v -> onCheckChanged(cb, item, v));

        // Types other than 0 and 1 set no image, so the view keeps whatever it last showed.
        if (item.getType() == 0) {
            helper.setImageResource(R.id.iv_media_type_item_frag_course, R.drawable.iv_my_creation_video);
        } else if (item.getType() == 1) {
            helper.setImageResource(R.id.iv_media_type_item_frag_course, R.drawable.iv_my_creation_voice);
        }

        ImageLoader.load(context, item.getCover(), (ImageView) helper.getView(R.id.iv_cover_item_frag_course));
        helper.setText(R.id.tv_title_item_frag_course, item.getTitle())
                .setText(R.id.tv_content_item_frag_course, item.getContent())
                .setText(R.id.tv_time_item_frag_course, "更新时间：" + item.getTime());

    }

    /**
     * Runs after the click has toggled the box, so isChecked() is already the new state. The id,
     * the item's flag and the count all change together.
     */
    private void onCheckChanged(CheckBox cb, CourseBean item, View v) {
        if (cb.isChecked()) {//加入
            selectedIds.add(item.getProductionId());
            item.setSelected(true);
            selectedCount++;
        } else {//撤回
            // List.remove(Object) drops only the first equal id.
            selectedIds.remove(item.getProductionId());
            item.setSelected(false);
            selectedCount--;
            if (selectedCount <= 0) {
                selectedCount = 0;
            }
        }
        // Exactly one selected reports the status of the one selected item. More than one reports
        // the count, and zero reports an empty selection.
        if (selectedCount == 1 && itemSelectedListener != null) {//单选，仅选一个
            // Starts from the tapped item, then takes the last flagged item in the list.
            // Unchecking one of two selected items leaves a count of 1 and reports the other
            // item's status.
            CourseBean single = item;
            for (CourseBean one : courseList) {
                if (one.isSelected()) {
                    single = one;
                }
            }
            itemSelectedListener.onSingleSelectedListener(single.getStatus(), selectedIds);
        } else if (selectedCount > 1 && itemSelectedListener != null) {//多选，至少选择2个
            itemSelectedListener.onMultipleSelectedListener(selectedCount, selectedIds);
        } else if (selectedCount == 0) {//选空
            if (itemSelectedListener != null) {
                itemSelectedListener.onNoSelectedListener();
            }
        }
        // Rebinds every row, so other rows' checkboxes redraw from their flags.
        notifyDataSetChanged();
    }


    /**
     * Callbacks receive the adapter's live selectedIds list, so a kept reference changes with
     * later taps.
     */
    public interface OnItemSelectedListener {

        //单选之后
        void onSingleSelectedListener(int status, ArrayList<String> selectedIds);

        //多选中
        void onMultipleSelectedListener(int selectedCount, ArrayList<String> selectedIds);

        //未选中
        void onNoSelectedListener();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }
}
