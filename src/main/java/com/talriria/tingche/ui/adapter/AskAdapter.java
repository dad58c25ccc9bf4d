/*
 * Shows question rows with an optional cover, a title, a formatted time, and an answer count or
 * type text, plus a checkbox selection mode. setEdit toggles the checkboxes. Checkbox clicks and
 * setSelectedAll update each bean's selected flag, selectedIds and selectedCount, then redraw.
 * While binding rows, convert reports the current count to the listener as none, one or many.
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
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.AskBean;
import com.talriria.tingche.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 提问Adapter
 */
public class AskAdapter extends BaseQuickAdapter<AskBean.ListBean, BaseViewHolder> {
    /**
     * The list passed to the base adapter, walked by setSelectedAll.
     */
    private List<AskBean.ListBean> asks;
    private boolean allSelected;
    private boolean editMode;
    private ViewGroup.MarginLayoutParams marginParams;
    private int selectedCount = 0;
    private ArrayList<String> selectedIds;
    private OnItemSelectedListener listener;
    /**
     * Used to load the cover image in convert.
     */
    private Context context;

    public AskAdapter(Context context, int layoutResId, @Nullable List<AskBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.asks = data;
        this.selectedIds = new ArrayList<>();
    }

    /**
     * The click has already toggled the box, so isChecked is the new state. Checking appends the
     * id; unchecking removes its first match and lowers the count, floored at 0, before a full
     * redraw.
     */
    private void onItemChecked(CheckBox cb, AskBean.ListBean bean, View v) {
        if (cb.isChecked()) {
            //添加Id
            selectedIds.add(bean.getId());
            bean.setSelected(true);
            selectedCount++;
        } else {
            //删除Id
            selectedIds.remove(bean.getId());
            bean.setSelected(false);
            selectedCount--;
            if (selectedCount <= 0) {
                selectedCount = 0;
            }
        }
        notifyDataSetChanged();
    }

    public void setEdit(boolean isEdit) {
        this.editMode = isEdit;
        notifyDataSetChanged();
    }

    public void setSelectedAll(boolean allSelected) {
        this.allSelected = allSelected;
        // Ids are added only when absent and removed only when present, so ids of beans not in
        // asks stay in the list, and selecting all twice adds each id once.
        for (AskBean.ListBean bean : asks) {
            bean.setSelected(allSelected);
            //全选添加Id
            if (allSelected) {
                if (!selectedIds.contains(bean.getId())) {
                    selectedIds.add(bean.getId());
                }
            } else {
                //删除Id
                if (selectedIds.contains(bean.getId())) {
                    selectedIds.remove(bean.getId());
                }
            }
        }
        if (!allSelected) {
            selectedCount = 0;
        } else {
            // The count becomes getItemCount, the number of rows shown, not the size of
            // selectedIds.
            selectedCount = getItemCount();
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AskBean.ListBean items) {
        CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_item_frag_ask);
        // The root's layout params are rebuilt on each bind. Outside edit mode the right margin is
        // 0. In edit mode the box is measured with unspecified size, and the root gets a negative
        // right margin of the box width plus the box's own right margin, e.g. -(40 + 10) = -50 px.
        if (!editMode) {
            checkBox.setVisibility(View.GONE);
            LinearLayout.LayoutParams clp = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            marginParams = (ViewGroup.MarginLayoutParams) checkBox.getLayoutParams();
            clp.rightMargin = 0;
            helper.getView(R.id.ll_root_item_frag_ask).setLayoutParams(clp);
        } else {
            checkBox.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams crp = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            marginParams = (ViewGroup.MarginLayoutParams) checkBox.getLayoutParams();
            checkBox.measure(0, 0);
            int width = checkBox.getMeasuredWidth();
            crp.rightMargin = -(width + marginParams.rightMargin);
            helper.getView(R.id.ll_root_item_frag_ask).setLayoutParams(crp);
        }
        //设置选中状态
        checkBox.setChecked(items.isSelected());
        //监听选择改变
        checkBox.setOnClickListener(v -> onItemChecked(checkBox, items, v));
        //全选监听判断
        if (selectedCount == 1 && listener != null) {
            // Runs on every row bind, so one redraw calls the listener once per bound row, always
            // with the same shared selectedIds list.
            listener.onSingleSelectedListener(selectedIds);
        } else if (selectedCount > 1 && listener != null) {
            listener.onMultipleSelectedListener(selectedCount, selectedIds);
        } else if (selectedCount == 0 && listener != null) {
            listener.onNoSelectedListener();
        }
        String img = items.getImg();
        // A cover shows only when img is non-empty. Otherwise the view is removed from layout,
        // which also hides a cover a recycled holder left visible.
        if (StringUtil.isNotEmpty(img)) {
            helper.getView(R.id.iv_cover_item_frag_ask).setVisibility(View.VISIBLE);
            ImageLoader.load(context, items.getImg(), (ImageView) helper.getView(R.id.iv_cover_item_frag_ask));
        } else {
            helper.getView(R.id.iv_cover_item_frag_ask).setVisibility(View.GONE);
        }
        // The time text starts with " · 提问时间：", followed by add_time formatted as yyyy-MM-dd by
        // TimeUtils.formatPhpDate.
        helper.setText(R.id.tv_title_item_frag_ask, items.getTitle())
                .setText(R.id.tv_time_item_frag_ask, " · 提问时间：" + TimeUtils.formatPhpDate(items.getAdd_time(), "yyyy-MM-dd"));
        //回答数(0未回答 其他为回答数量)
        int askNumber = 0;
        // A value that is not a valid integer, including null, throws NumberFormatException, which
        // is caught and leaves 0. So "3" shows "3回答", while "abc" or "0" shows the getType() text
        // instead.
        try {
            askNumber = Integer.parseInt(items.getAsk_number());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (askNumber == 0) {
            helper.setText(R.id.tv_answer_num_item_frag_ask, items.getType());
        } else {
            helper.setText(R.id.tv_answer_num_item_frag_ask, askNumber + "回答");
        }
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
     * Only one listener is kept, and a later call replaces it. Passing null stops the reports,
     * since convert checks for null before each call.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
