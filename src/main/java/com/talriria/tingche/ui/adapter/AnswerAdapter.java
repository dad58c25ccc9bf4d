/*
 * Shows answer rows with title, zan count, comment count, content and time, plus a checkbox
 * selection mode. setEdit toggles the checkboxes. Checkbox clicks and setSelectedAll update each
 * bean's selected flag, the selectedIds list and selectedCount, then redraw everything. While
 * binding rows, convert reports the current count to the listener as none, one or many.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.AnswerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 回答Adapter
 */
public class AnswerAdapter extends BaseQuickAdapter<AnswerBean, BaseViewHolder> {
    /**
     * Keeps the list passed to the base adapter; setSelectedAll walks it to flag every bean.
     */
    private List<AnswerBean> answers;
    private boolean allSelected;
    private boolean editMode;
    private ViewGroup.MarginLayoutParams marginParams;
    private int selectedCount = 0;
    private ArrayList<String> selectedIds;
    private OnItemSelectedListener listener;

    public AnswerAdapter(Context context, int layoutResId, @Nullable List<AnswerBean> data) {
        super(layoutResId, data);
        this.answers = data;
        this.selectedIds = new ArrayList<>();
    }

    /**
     * Called after the click has already toggled the box, so isChecked is the new state. Checking
     * appends the production id; unchecking removes its first match and lowers the count, floored
     * at 0. The full redraw then makes convert report the new count.
     */
    private void onItemChecked(CheckBox cb, AnswerBean bean, View v) {
        if (cb.isChecked()) {
            bean.setSelected(true);
            //添加Id
            selectedIds.add(bean.getProductionId());
            selectedCount++;
        } else {
            //删除Id
            selectedIds.remove(bean.getProductionId());
            bean.setSelected(false);
            selectedCount--;
            if (selectedCount <= 0) {
                selectedCount = 0;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 设置编辑模式
     */
    public void setEdit(boolean isEdit) {
        this.editMode = isEdit;
        notifyDataSetChanged();
    }

    /**
     * 设置全选并通知刷新数据
     */
    public void setSelectedAll(boolean allSelected) {
        this.allSelected = allSelected;
        // The ids are rebuilt from scratch, so selecting all twice still gives one id per bean,
        // not two.
        selectedIds.clear();
        for (AnswerBean bean : answers) {
            bean.setSelected(allSelected);
            if (allSelected) {
                selectedIds.add(bean.getProductionId());
            }
        }
        if (!allSelected) {
            selectedCount = 0;
        } else {
            // The count becomes getItemCount, the number of rows the adapter shows, while
            // selectedIds gets one id per bean in answers.
            selectedCount = getItemCount();
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerBean item) {
        CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_item_frag_answer);
        // The root's layout params are rebuilt on each bind. Outside edit mode its right margin is
        // 0. In edit mode the box is measured with unspecified size, and the root gets a negative
        // right margin equal to the box width plus the box's right margin; for example, a 48 px
        // box with a 16 px margin gives -64.
        if (!editMode) {
            checkBox.setVisibility(View.GONE);
            LinearLayout.LayoutParams clp = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            marginParams = (ViewGroup.MarginLayoutParams) checkBox.getLayoutParams();
            clp.rightMargin = 0;
            helper.getView(R.id.ll_root_item_frag_answer).setLayoutParams(clp);
        } else {
            checkBox.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams crp = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            marginParams = (ViewGroup.MarginLayoutParams) checkBox.getLayoutParams();
            checkBox.measure(0, 0);
            int width = checkBox.getMeasuredWidth();
            crp.rightMargin = -(width + marginParams.rightMargin);
            helper.getView(R.id.ll_root_item_frag_answer).setLayoutParams(crp);
        }
        //设置选中状态
        checkBox.setChecked(item.isSelected());
        //监听选择改变
        checkBox.setOnClickListener(v -> onItemChecked(checkBox, item, v));
        //全选监听判断
        if (selectedCount == 1 && listener != null) {
            // Runs on every row bind, so one redraw calls the listener once per bound row, each
            // time with the same shared selectedIds list.
            listener.onSingleSelectedListener(selectedIds);
        } else if (selectedCount > 1 && listener != null) {
            listener.onMultipleSelectedListener(selectedCount, selectedIds);
        } else if (selectedCount == 0 && listener != null) {
            listener.onNoSelectedListener();
        }
        helper.setText(R.id.tv_title_item_frag_answer, item.getTitle())
                .setText(R.id.tv_browsernum, "" + item.getZanNum())
                .setText(R.id.tv_comment_num_frag_answer, "" + item.getCommentNum())
                .setText(R.id.tv_content_item_frag_answer, item.getContent())
                .setText(R.id.tv_time_item_frag_answer, item.getTime());
    }

    /**
     * One callback per selection state: zero, exactly one, or more than one selected.
     */
    public interface OnItemSelectedListener {
        void onNoSelectedListener();

        void onSingleSelectedListener(ArrayList<String> selectedIds);

        void onMultipleSelectedListener(int selectedCount, ArrayList<String> selectedIds);
    }

    /**
     * 设置监听
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
