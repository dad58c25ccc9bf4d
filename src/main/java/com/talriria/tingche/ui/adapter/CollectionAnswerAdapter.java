/*
 * Lists collected answers grouped under collection-time headers, with an edit mode that reveals a
 * check box on each row for single, multiple or select-all selection. Selection is tracked in
 * three places kept in step: each bean's selected flag, selectedIds and selectedCount.
 * setSelectedAll rewrites all three at once, while tapping a box updates them one item at a time
 * and then notifies the listener according to the new count. Time headers come from comparing each
 * entry with the one before it in the list passed to the constructor.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.CollectionAnswerBean;

import java.util.ArrayList;
import java.util.List;

public class CollectionAnswerAdapter extends BaseQuickAdapter<CollectionAnswerBean, BaseViewHolder> {
    private boolean allSelected;// 全选
    private int selectedCount = 0;// 选中的数量
    /**
     * Holds production ids; the list is cleared and refilled by setSelectedAll and edited one id
     * per tap.
     */
    private ArrayList<String> selectedIds;// 保存选中项的id
    private List<CollectionAnswerBean> answers;
    private boolean editMode;
    private Context context;
    /**
     * Overwritten on every bind with the current row's check box params; only the edit-mode branch
     * reads its right margin.
     */
    private ViewGroup.MarginLayoutParams checkBoxLayoutParams;

    public CollectionAnswerAdapter(Context context, int layoutResId, @Nullable List<CollectionAnswerBean> data) {
        super(layoutResId, data);
        this.context = context;
        // convert and setSelectedAll index this list directly, so it has to be non-null and match
        // the rows shown.
        this.answers = data;
        selectedIds = new ArrayList<>();
    }

    public void setEdit(boolean isEdit) {
        this.editMode = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Redraws rows but does not call the selection listener; only taps do.
     */
    public void setSelectedAll(boolean isSelectedAll) {
        allSelected = isSelectedAll;
        selectedIds.clear();
        for (CollectionAnswerBean bean : answers) {
            bean.setSelected(allSelected);
            if (allSelected) {
                selectedIds.add(bean.getProductionId());
            }
        }
        // Deselecting sets the count to 0, and selecting all sets it to getItemCount().
        if (!allSelected) {
            selectedCount = 0;
        } else {
            selectedCount = getItemCount();
        }
        notifyDataSetChanged();
    }

    /**
     * Runs after the click has already toggled the box, so isChecked() gives the new state.
     */
    private void onItemChecked(CheckBox checkBox, CollectionAnswerBean item, View view) {
        if (checkBox.isChecked()) {
            item.setSelected(true);
            selectedIds.add(item.getProductionId());
            selectedCount++;
        } else {
            item.setSelected(false);
            // ArrayList.remove(Object) drops only the first equal id.
            selectedIds.remove(item.getProductionId());
            selectedCount--;
            // The count is clamped so that unchecking can never push it below zero.
            if (selectedCount <= 0) {
                selectedCount = 0;
            }
        }
        // The callback depends on the new count. For example, checking two boxes in turn gives
        // single([id1]) and then multiple(2, [id1, id2]); unchecking both gives single and then
        // none. No callback runs when no listener is set.
        if (selectedCount == 1 && itemSelectedListener != null) {
            itemSelectedListener.onSingleSelectedListener(selectedIds);
        } else if (selectedCount > 1 && itemSelectedListener != null) {
            itemSelectedListener.onMultipleSelectedListener(selectedCount, selectedIds);
        } else if (selectedCount == 0 && itemSelectedListener != null) {
            itemSelectedListener.onNoSelectedListener();
        }
        // Every row is refreshed so all boxes redraw from their beans' flags.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionAnswerBean item) {
        CheckBox checkBox = helper.getView(R.id.cb_item_frag_collection_answer);
        if (!editMode) {
            checkBox.setVisibility(View.GONE);
            LinearLayout.LayoutParams childLayoutParams;
            childLayoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
            // The cast requires the check box's parent to supply margin layout params.
            checkBoxLayoutParams = (ViewGroup.MarginLayoutParams) (checkBox.getLayoutParams());
            childLayoutParams.rightMargin = 0;
            helper.getView(R.id.ll_root_item_frag_collection_answer).setLayoutParams(childLayoutParams);
        } else {
            checkBox.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams childLayoutParams;
            childLayoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
            checkBoxLayoutParams = (ViewGroup.MarginLayoutParams) (checkBox.getLayoutParams());
            // Measuring without constraints gives the box's natural width even when it has not
            // been laid out. For example, a 60px box with a 10px right margin gives the content a
            // right margin of -70.
            checkBox.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width = checkBox.getMeasuredWidth();
            // 负的右边距把内容区向右推出，给复选框留出位置
            childLayoutParams.rightMargin = -(width + checkBoxLayoutParams.rightMargin);
            helper.getView(R.id.ll_root_item_frag_collection_answer).setLayoutParams(childLayoutParams);
        }
        // Taken from the bean on every bind, since recycled rows would otherwise show another
        // item's check.
        checkBox.setChecked(item.isSelected());
        checkBox.setOnClickListener(v -> onItemChecked(checkBox, item, v));
        TextView tvCollectionTime = helper.getView(R.id.tv_collection_time_item_frag_collection_answer);
        // A header appears on the first row and wherever the time differs from the previous entry.
        // For example, times [T1, T1, T2] show headers on rows 0 and 2 only.
        if (helper.getLayoutPosition() == 0) {
            tvCollectionTime.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_collection_time_item_frag_collection_answer, item.getCollectionTime());
        } else if (helper.getLayoutPosition() > 0) {
            // Layout positions are used directly as indices into answers.
            String time = answers.get(helper.getLayoutPosition()).getCollectionTime();
            String lastTime = answers.get(helper.getLayoutPosition() - 1).getCollectionTime();
            boolean isSameTime = time.equals(lastTime);
            if (isSameTime) {
                tvCollectionTime.setVisibility(View.GONE);
            } else {
                tvCollectionTime.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_collection_time_item_frag_collection_answer, item.getCollectionTime());
            }
        } else {
            // Reached only when the layout position is negative; the header is shown in that case.
            tvCollectionTime.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_collection_time_item_frag_collection_answer, item.getCollectionTime());
        }
        //将收藏时间格式化（用于展示）
        String time = TimeUtils.formatTimeToString(answers.get(helper.getLayoutPosition()).getCollectionTime());
        //将“今天”突出显示
        if (time.equals("今天")) {
            tvCollectionTime.setTextColor(Color.parseColor("#ff6600"));
            tvCollectionTime.setBackground(context.getResources().getDrawable(R.drawable.shape_collection_time_bg));
        } else {
            tvCollectionTime.setTextColor(Color.parseColor("#666666"));
            tvCollectionTime.setBackground(context.getResources().getDrawable(R.drawable.shape_collection_time_gray_bg));
        }
        // Counts are turned into strings, because an int passed alone would pick the resource-id
        // overload of setText.
        helper.setText(R.id.tv_title_item_frag_collection_answer, item.getTitle())
                .setText(R.id.tv_zan_num_item_frag_collection_answer, item.getZanNum() + "")
                .setText(R.id.tv_comment_num_item_frag_collection_answer, item.getCommentNum() + "")
                .setText(R.id.tv_content_item_frag_collection_answer, item.getContent())
                .setText(R.id.tv_time_item_frag_collection_answer, item.getTime());
    }

    public interface OnItemSelectedListener {
        void onSingleSelectedListener(ArrayList<String> selectedIds);

        void onMultipleSelectedListener(int number, ArrayList<String> selectedIds);

        void onNoSelectedListener();
    }

    /**
     * When this is null, taps still update the selection state but notify no one.
     */
    private OnItemSelectedListener itemSelectedListener;

    public void setOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }
}
