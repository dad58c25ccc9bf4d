/*
 * Binds collected data items, stored as case beans, into list rows and tracks which rows are
 * ticked in edit mode, keyed by collection id. convert shows or hides the checkbox, fills title,
 * brand and dates, and shows a day header only when the row's formatted day differs from the bean
 * before it. onItemChecked and setSelectedAll keep each bean's selected flag, selectedIds and
 * selectedCount in step and report the result to the OnItemSelectedListener as one, several or no
 * selected rows.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.CollectionCaseBean;

import java.util.ArrayList;
import java.util.List;

public class CollectionDataAdapter extends BaseQuickAdapter<CollectionCaseBean.ListBean, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * Read by convert on each bind; setEdit redraws so a change shows at once.
     */
    private boolean editMode;
    private boolean selectedAll;
    /**
     * Decides which listener callback fires; onItemChecked and setSelectedAll keep it in step with
     * selectedIds.
     */
    private int selectedCount = 0;
    /**
     * The constructor's list; setSelectedAll walks it, and convert reads the previous bean from it
     * by layout position.
     */
    private List<CollectionCaseBean.ListBean> beans;

    /**
     * Collection ids of the ticked beans; this same instance goes to every callback.
     */
    private ArrayList<String> selectedIds;
    private Context context;
    private OnItemSelectedListener itemSelectedListener;
    private ViewGroup.MarginLayoutParams checkBoxLayoutParams;

    public CollectionDataAdapter(Context context, int resId, List<CollectionCaseBean.ListBean> beans) {
        super(resId, beans);
        this.context = context;
        this.beans = beans;
        this.selectedIds = new ArrayList<>();
    }

    /**
     * A tick counts only when it changes membership. Checking an id already held or unchecking one
     * not held leaves everything unchanged, so repeated events cannot double count. Example:
     * ticking A and B gives count 2 and onMultipleSelectedListener(2, [A, B]); unticking B gives 1
     * and onSingleSelectedListener([A]).
     */
    private void onItemChecked(CollectionCaseBean.ListBean item, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (!selectedIds.contains(item.getCollection_id())) {
                item.setSelected(true);
                selectedIds.add(item.getCollection_id());
                selectedCount++;
            }
        } else {
            if (selectedIds.contains(item.getCollection_id())) {
                item.setSelected(false);
                selectedIds.remove(item.getCollection_id());
                // The count is floored at zero, so the dispatch below never sees a negative value.
                if (selectedCount > 0) {
                    selectedCount--;
                } else {
                    selectedCount = 0;
                }
            }
        }
        if (selectedCount == 1) {
            if (itemSelectedListener != null) {
                itemSelectedListener.onSingleSelectedListener(selectedIds);
            }
        } else if (selectedCount > 1) {
            if (itemSelectedListener != null) {
                itemSelectedListener.onMultipleSelectedListener(selectedCount, selectedIds);
            }
        } else if (selectedCount == 0) {
            if (itemSelectedListener != null) {
                itemSelectedListener.onNoSelectedListener();
            }
        }
    }

    /**
     * Rebinding every row is what applies the new mode, since convert sets checkbox visibility and
     * row margins.
     */
    public void setEdit(boolean edit) {
        editMode = edit;
        notifyDataSetChanged();
    }

    /**
     * Marks every bean and syncs selectedIds with it. Deselecting removes only the ids of the
     * current beans. The count becomes 0 or getItemCount(), and the listener gets the new
     * selection, as after a tick.
     */
    public void setSelectedAll(boolean selectedAll) {
        this.selectedAll = selectedAll;
        for (CollectionCaseBean.ListBean bean :
                beans) {
            bean.setSelected(selectedAll);
            if (selectedAll && !selectedIds.contains(bean.getCollection_id())) {
                selectedIds.add(bean.getCollection_id());
            } else if (!selectedAll) {
                if (selectedIds.contains(bean.getCollection_id())) {
                    selectedIds.remove(bean.getCollection_id());
                }
            }
        }
        if (!selectedAll) {
            selectedCount = 0;
        } else {
            // The count is set to getItemCount(). Because the callback below tests only for more
            // than zero, selecting all in a one-row list still reports through
            // onMultipleSelectedListener.
            selectedCount = getItemCount();
        }
        // Rows are redrawn before the listener runs, so the boxes already show the new flags.
        notifyDataSetChanged();
        if (itemSelectedListener != null) {
            if (selectedCount > 0) {
                itemSelectedListener.onMultipleSelectedListener(selectedCount, selectedIds);
            } else {
                itemSelectedListener.onNoSelectedListener();
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectionCaseBean.ListBean item) {
        CheckBox checkbox = holder.getView(R.id.cb_item_frag_collection_data);
        // Outside edit mode, the checkbox is gone and the row root's right margin is zero.
        if (!editMode) {
            checkbox.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            checkBoxLayoutParams = (ViewGroup.MarginLayoutParams) checkbox.getLayoutParams();
            lp.rightMargin = 0;
            holder.getView(R.id.rl_item_dababank_data).setLayoutParams(lp);
        } else {
            checkbox.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            checkBoxLayoutParams = (ViewGroup.MarginLayoutParams) checkbox.getLayoutParams();
            // The negative margin equals the checkbox width plus its right margin. Example: 60 px
            // wide with a 10 px margin gives -70. Before layout the width is 0, leaving only the
            // margin.
            lp.rightMargin = -(checkbox.getWidth() + checkBoxLayoutParams.rightMargin);
            holder.getView(R.id.rl_item_dababank_data).setLayoutParams(lp);
        }
        //复用的条目不能触发上一个条目的监听
        checkbox.setOnCheckedChangeListener(null);
        checkbox.setChecked(item.isSelected());
        // The lambda captures this bind's item, so a tick updates the bean the row now shows.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> onItemChecked(item, buttonView, isChecked));

        // Empty or null name and brand fall back to the "未知标题" and "未知品牌" placeholders, so reused
        // rows never keep old text.
        if (!TextUtils.isEmpty(item.getItem_name_chang())) {
            holder.setText(R.id.tv_data_title, item.getItem_name_chang());
        } else {
            holder.setText(R.id.tv_data_title, "未知标题");
        }

        if (!TextUtils.isEmpty(item.getBrandName())) {
            holder.setText(R.id.tv_data_attr, item.getBrandName());
        } else {
            holder.setText(R.id.tv_data_attr, "未知品牌");
        }

        TextView viewById = holder.getView(R.id.tv_collection_time_item_frag_collection_data);
        //与上一条同一天时隐藏日期标题
        if (holder.getLayoutPosition() == 0) {
            viewById.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_collection_time_item_frag_collection_data, TimeUtils.formatTimeToString(item.getCollection_add_time()));
        } else if (holder.getLayoutPosition() > 0 && TimeUtils.formatTimeToString(item.getCollection_add_time()).equals(TimeUtils.formatTimeToString(beans.get(holder.getLayoutPosition() - 1).getCollection_add_time()))) {
            viewById.setVisibility(View.GONE);
        } else {
            viewById.setVisibility(View.VISIBLE);
            // Later rows that start a new day take their header text from formatTimeToString,
            // as the first row does.
            holder.setText(R.id.tv_collection_time_item_frag_collection_data, TimeUtils.formatTimeToString(item.getCollection_add_time()));
        }
        // Only the exact label "今天" gets orange text and shape_collection_time_bg; every other
        // label gets grey.
        if (TimeUtils.formatTimeToString(item.getCollection_add_time()).equals("今天")) {
            viewById.setTextColor(Color.parseColor("#ff6600"));
            viewById.setBackgroundResource(R.drawable.shape_collection_time_bg);
        } else {
            viewById.setTextColor(Color.parseColor("#666666"));
            viewById.setBackgroundResource(R.drawable.shape_collection_time_gray_bg);
        }

        // The add time is always shown as yyyy-MM-dd, and the charge label is the same "免费" text
        // for every row.
        holder.setText(R.id.tv_add_time, TimeUtils.formatPhpDateHidden(item.getCollection_add_time(), "yyyy-MM-dd"));
        holder.setText(R.id.tv_is_charge, "免费");
    }

    /**
     * Keeps a single listener and replaces any earlier one; with null, changes go unreported.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    /**
     * Unlike the other callbacks, onSingleSelectedListener gets only the ids, with no status;
     * onMultipleSelectedListener's count is the new selectedCount.
     */
    public interface OnItemSelectedListener {

        void onSingleSelectedListener(ArrayList<String> selectedIds);

        void onMultipleSelectedListener(int count, ArrayList<String> selectedIds);

        void onNoSelectedListener();
    }

}
