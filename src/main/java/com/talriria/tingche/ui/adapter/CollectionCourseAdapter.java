/*
 * Binds collected course items into list rows and tracks which rows are ticked in edit mode, keyed
 * by each bean's order id. convert draws the checkbox, media, tag and price badges, cover, texts
 * and a per-day header, and hooks the checkbox to onCheckBoxClicked. That handler and
 * setSelectedAll update each bean's selected flag, selectedIds and selectedCount, then tell the
 * OnItemSelectedListener whether one, several or no rows are selected. Every click redraws the
 * whole list, so all checkboxes are re-read from the bean flags.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.CollectionCourseBean;
import com.talriria.tingche.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CollectionCourseAdapter extends BaseQuickAdapter<CollectionCourseBean.ListBean, BaseViewHolder> {
    /**
     * Read by convert on every bind, so it takes effect after setEdit's redraw.
     */
    private boolean editMode;
    private boolean selectedAll;
    /**
     * Drives the listener dispatch in onCheckBoxClicked and setSelectedAll; it is kept in step
     * with selectedIds.
     */
    private int selectedCount = 0;
    /**
     * The list passed to the constructor; setSelectedAll walks it, and convert reads the previous
     * row from it by layout position.
     */
    private List<CollectionCourseBean.ListBean> beans;

    /**
     * Order ids of the ticked beans; the same list instance is passed to every listener callback.
     */
    private ArrayList<String> selectedIds;
    private Context context;
    private OnItemSelectedListener itemSelectedListener;
    private ViewGroup.MarginLayoutParams checkBoxLayoutParams;

    /**
     * data may be null as annotated, but setSelectedAll iterates beans directly, so it needs a
     * list to have been given.
     */
    public CollectionCourseAdapter(Context context, int layoutResId, @Nullable List<CollectionCourseBean.ListBean> data) {
        super(layoutResId, data);
        this.beans = data;
        this.context = context;
        this.selectedIds = new ArrayList<>();
    }

    /**
     * Runs after a click, when the CheckBox has already toggled, so isChecked() is the new state.
     * A check adds the id once, but the count rises on every checked click; an uncheck removes the
     * id and lowers the count, floored at zero. Example: ticking two rows gives count 2 and
     * onMultipleSelectedListener; unticking one gives 1 and onSingleSelectedListener(-1, ids). The
     * single callback always gets -1 as status here.
     */
    private void onCheckBoxClicked(CheckBox checkBox, CollectionCourseBean.ListBean item, View view) {
        if (checkBox.isChecked()) {
            item.setSelected(true);
            if (!selectedIds.contains(item.getOrder_id())) {
                selectedIds.add(item.getOrder_id());
            }
            selectedCount++;
        } else {
            item.setSelected(false);
            if (selectedIds.contains(item.getOrder_id())) {
                selectedIds.remove(item.getOrder_id());
            }
            selectedCount--;
            if (selectedCount <= 0) {
                selectedCount = 0;
            }
        }
        if (selectedCount == 1) {
            if (itemSelectedListener != null) {
                itemSelectedListener.onSingleSelectedListener(-1,selectedIds);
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
        // The whole list is redrawn after each click so every checkbox is rebound from its bean
        // flag.
        notifyDataSetChanged();
    }

    /**
     * Redraws so convert can show or hide each checkbox and reset the row margins.
     */
    public void setEdit(boolean edit) {
        editMode = edit;
        notifyDataSetChanged();
    }

    /**
     * Marks every bean and syncs selectedIds with it. Deselecting removes only the ids of the
     * current beans. The listener then gets the new selection, as after a tick.
     */
    public void setSelectedAll(boolean selectedAll) {
        this.selectedAll = selectedAll;
        for (CollectionCourseBean.ListBean bean :
                beans) {
            bean.setSelected(selectedAll);
            if (selectedAll && !selectedIds.contains(bean.getOrder_id())) {
                selectedIds.add(bean.getOrder_id());
            } else if (!selectedAll) {
                if (selectedIds.contains(bean.getOrder_id())) {
                    selectedIds.remove(bean.getOrder_id());
                }
            }
        }
        if (!selectedAll) {
            selectedCount = 0;
        } else {
            // The count becomes getItemCount(). Since the callback below tests only for more than
            // zero, a one-row select-all still goes to onMultipleSelectedListener.
            selectedCount = getItemCount();
        }
        // Rows are redrawn before the listener is told, so the boxes already match the flags.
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
    protected void convert(BaseViewHolder holder, CollectionCourseBean.ListBean item) {
        CheckBox checkbox = holder.getView(R.id.cb_item_frag_collection_course);
        // Outside edit mode, the checkbox is hidden and the row root gets a zero right margin.
        if (!editMode) {
            checkbox.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            checkBoxLayoutParams = (ViewGroup.MarginLayoutParams) checkbox.getLayoutParams();
            lp.rightMargin = 0;
            holder.getView(R.id.ll_root_item_frag_collection_course).setLayoutParams(lp);
        } else {
            checkbox.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            checkBoxLayoutParams = (ViewGroup.MarginLayoutParams) checkbox.getLayoutParams();
            // The root's right margin becomes minus the checkbox width plus its right margin.
            // Example: 60 px wide with a 10 px margin gives -70. An unmeasured checkbox has width
            // 0 and contributes only its margin.
            lp.rightMargin = -(checkbox.getWidth() + checkBoxLayoutParams.rightMargin);
            holder.getView(R.id.ll_root_item_frag_collection_course).setLayoutParams(lp);
        }
        // A click listener is not fired by setChecked, so restoring the bean's state here cannot
        // trigger onCheckBoxClicked for a reused row.
        checkbox.setChecked(item.isSelected());
        // The lambda captures this bind's checkbox and item, so a click updates the bean now shown
        // in the row.
        checkbox.setOnClickListener(view -> onCheckBoxClicked(checkbox, item, view));

        // Only "2" (video) and "1" (voice) set an icon; other values keep whatever the reused row
        // showed.
        if ("2".equals(item.getTypes())) {
            holder.setImageResource(R.id.iv_media_type_item_frag_collection_course, R.drawable.iv_my_creation_video);
        } else if ("1".equals(item.getTypes())) {
            holder.setImageResource(R.id.iv_media_type_item_frag_collection_course, R.drawable.iv_my_creation_voice);
        }

        if ("1".equals(item.getIs_tag())) {
            holder.setImageResource(R.id.iv_hot_item_frag_collection_course, R.drawable.iv_my_creation_vip);
        } else if ("2".equals(item.getIs_tag())) {
            holder.setImageResource(R.id.iv_hot_item_frag_collection_course, R.drawable.iv_my_creation_new);
        } else if ("3".equals(item.getIs_tag())) {
            holder.setImageResource(R.id.iv_hot_item_frag_collection_course, R.drawable.iv_my_creation_hot);
        } else {
            holder.setVisible(R.id.iv_hot_item_frag_collection_course, false);
        }
        holder.setVisible(R.id.iv_hot_item_frag_collection_course, false);

        // is_vip "1" gives the VIP badge and "2" the paid badge; any other value, null included,
        // falls to the free badge text and background.
        if ("1".equals(item.getIs_vip())) {
            holder.setText(R.id.btn_watch_limit_item_frag_collection_course, "VIP");
            holder.setBackgroundRes(R.id.btn_watch_limit_item_frag_collection_course, R.drawable.shape_vip_span_bg);
        } else if ("2".equals(item.getIs_vip())) {
            holder.setText(R.id.btn_watch_limit_item_frag_collection_course, "付费");
            holder.setBackgroundRes(R.id.btn_watch_limit_item_frag_collection_course, R.drawable.shape_pay_span_bg);
        } else {
            holder.setText(R.id.btn_watch_limit_item_frag_collection_course, "免费");
            holder.setBackgroundRes(R.id.btn_watch_limit_item_frag_collection_course, R.drawable.shape_free_span_bg);
        }

        // An empty path loads nothing, so the cover is cleared instead.
        if (StringUtil.isNotEmpty(item.getPic_path())) {
            ImageLoader.load(context, item.getPic_path(), (ImageView) holder.getView(R.id.iv_cover_item_frag_collection_course));
        } else {
            ((ImageView) holder.getView(R.id.iv_cover_item_frag_collection_course)).setImageDrawable(null);
        }
        // These fields are set without placeholders, and the author and update-time lines always
        // carry their prefixes; the update time is formatted as yyyy-MM-dd.
        holder.setText(R.id.tv_title_item_frag_collection_course, item.getItem_name_chang())
                .setText(R.id.tv_item_content_item_frag_collection_course, item.getMemo_sum())
                .setText(R.id.tv_author_item_frag_collection_course, "作者：" + item.getAuthor_name())
                .setText(R.id.tv_time_item_frag_collection_course, "更新时间：" + TimeUtils.formatPhpDateHidden(item.getAdd_time(), "yyyy-MM-dd"));

        TextView viewById = holder.getView(R.id.tv_collection_time_item_frag_collection_course);
        //与上一条同一天时隐藏日期标题
        if (holder.getLayoutPosition() == 0) {
            viewById.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_collection_time_item_frag_collection_course, TimeUtils.formatTimeToString(item.getAdd_time()));
        } else if (holder.getLayoutPosition() > 0 && TimeUtils.formatTimeToString(item.getAdd_time()).equals(TimeUtils.formatTimeToString(beans.get(holder.getLayoutPosition() - 1).getAdd_time()))) {
            viewById.setVisibility(View.GONE);
        } else {
            viewById.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_collection_time_item_frag_collection_course, TimeUtils.formatTimeToString(item.getAdd_time()));
        }
        // Comparing from the literal side keeps a null label from throwing; only "今天" gets the
        // orange text and background.
        if ("今天".equals(TimeUtils.formatTimeToString(item.getAdd_time()))) {
            viewById.setTextColor(Color.parseColor("#ff6600"));
            viewById.setBackground(context.getResources().getDrawable(R.drawable.shape_collection_time_bg));
        } else {
            viewById.setTextColor(Color.parseColor("#666666"));
            viewById.setBackground(context.getResources().getDrawable(R.drawable.shape_collection_time_gray_bg));
        }

    }

    /**
     * Keeps one listener and replaces the previous one; null silences the callbacks.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    /**
     * onSingleSelectedListener always receives -1 from this adapter; count is the new
     * selectedCount, and every callback gets the adapter's own selectedIds.
     */
    public interface OnItemSelectedListener {

        void onSingleSelectedListener(int status, ArrayList<String> selectedIds);

        void onMultipleSelectedListener(int count, ArrayList<String> selectedIds);

        void onNoSelectedListener();
    }

}
