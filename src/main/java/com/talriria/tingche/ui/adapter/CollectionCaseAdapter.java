/*
 * Binds collected case items into list rows and tracks which rows the user has ticked in edit
 * mode. convert fills each row from its bean, shows or hides the checkbox according to editMode,
 * and shows a date header only when the row's formatted day differs from the bean before it.
 * onItemChecked and setSelectedAll share three pieces of selection state: each bean's selected
 * flag, the selectedIds list of collection ids and selectedCount. After changing them, both
 * methods report the result to the OnItemSelectedListener as one, several or no selected rows.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.CollectionCaseBean;
import com.talriria.tingche.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CollectionCaseAdapter extends BaseQuickAdapter<CollectionCaseBean.ListBean, BaseViewHolder> {
    /**
     * Read by convert on every bind, so rows pick up a new value only after setEdit's redraw.
     */
    private boolean editMode;
    private boolean selectedAll;
    /**
     * Kept in step with selectedIds by onItemChecked and setSelectedAll, and it alone decides
     * which listener callback fires.
     */
    private int selectedCount = 0;
    /**
     * The list given to the constructor; setSelectedAll walks it, and convert looks up the
     * previous row in it by layout position.
     */
    private List<CollectionCaseBean.ListBean> beans;

    /**
     * Collection ids of the ticked beans in tick order; this same list instance is handed to every
     * listener callback.
     */
    private ArrayList<String> selectedIds;
    private Context context;
    private OnItemSelectedListener itemSelectedListener;
    /**
     * Refreshed from the checkbox on every bind; only its rightMargin is used, to size the row's
     * negative margin.
     */
    private ViewGroup.MarginLayoutParams checkBoxLayoutParams;

    public CollectionCaseAdapter(Context context, int resId, List<CollectionCaseBean.ListBean> beans) {
        super(resId, beans);
        this.context = context;
        this.beans = beans;
        this.selectedIds = new ArrayList<>();
    }

    /**
     * Changes state only when the tick changes membership: checking an id already in selectedIds
     * or unchecking one not in it leaves the count alone, so a repeated event cannot count a row
     * twice. The callback is then chosen from the new count. Example: ticking A then B gives count
     * 2 and onMultipleSelectedListener(2, [A, B]); unticking A gives count 1 and
     * onSingleSelectedListener with A's status, because the status always comes from the item
     * whose box just changed.
     */
    private void onItemChecked(CollectionCaseBean.ListBean item, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (!selectedIds.contains(item.getCollection_id())) {
                item.setSelected(true);
                if (!selectedIds.contains(item.getCollection_id())) {
                    selectedIds.add(item.getCollection_id());
                }
                selectedCount++;
            }
        } else {
            if (selectedIds.contains(item.getCollection_id())) {
                item.setSelected(false);
                if (selectedIds.contains(item.getCollection_id())) {
                    selectedIds.remove(item.getCollection_id());
                }
                // Floors the count at zero so the dispatch below never sees a negative value.
                if (selectedCount > 0) {
                    selectedCount--;
                } else {
                    selectedCount = 0;
                }
            }
        }
        if (selectedCount == 1) {
            if (itemSelectedListener != null) {
                try {
                    // is_status is parsed as an int; a null or non-numeric value throws
                    // NumberFormatException and the listener gets -1 as the status instead.
                    itemSelectedListener.onSingleSelectedListener(Integer.parseInt(item.getIs_status()), selectedIds);
                } catch (NumberFormatException e) {
                    itemSelectedListener.onSingleSelectedListener(-1, selectedIds);
                    e.printStackTrace();
                }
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
     * Every row has to be rebound, because convert is where the checkbox is shown or hidden and
     * the row's margin is reset.
     */
    public void setEdit(boolean edit) {
        editMode = edit;
        notifyDataSetChanged();
    }

    /**
     * Marks every bean and syncs selectedIds with it. Deselecting removes only the ids of the
     * current beans. The listener then gets the new selection, as after a tick, so the host can
     * delete what select-all chose.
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
            // The count comes from getItemCount(), not from selectedIds. Because the branch below
            // tests only for more than zero, even a one-row list reports select-all through
            // onMultipleSelectedListener, never onSingleSelectedListener.
            selectedCount = getItemCount();
        }
        // Redrawing before the callback makes every checkbox match its bean's flag by the time the
        // host reacts.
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
        // Only an is_status of exactly "1" hides the state label. Any other value, null included,
        // shows it with the "已下线" text.
        if ("1".equals(item.getIs_status())) {
            holder.setVisible(R.id.tv_work_state_item_frag_collection_case, false)
                    .setVisible(R.id.tv_work_state_item_frag_collection_case, false);
        } else {
            holder.setVisible(R.id.tv_work_state_item_frag_collection_case, true)
                    .setText(R.id.tv_work_state_item_frag_collection_case, "已下线");
        }
        CheckBox checkbox = holder.getView(R.id.cb_item_frag_collection_case);
        // Outside edit mode, the checkbox is gone and the row root's right margin is zero.
        if (!editMode) {
            checkbox.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            checkBoxLayoutParams = (ViewGroup.MarginLayoutParams) checkbox.getLayoutParams();
            lp.rightMargin = 0;
            holder.getView(R.id.ll_root_item_frag_collection_case).setLayoutParams(lp);
        } else {
            checkbox.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            checkBoxLayoutParams = (ViewGroup.MarginLayoutParams) checkbox.getLayoutParams();
            // A negative right margin equal to the checkbox width plus its own right margin widens
            // the root by that amount. Example: width 60 px and margin 10 px give -70. Before the
            // checkbox has been laid out its width is 0, so only its margin counts.
            lp.rightMargin = -(checkbox.getWidth() + checkBoxLayoutParams.rightMargin);
            holder.getView(R.id.ll_root_item_frag_collection_case).setLayoutParams(lp);
        }

        // "2" shows the video icon and "1" the voice icon. Any other value sets no icon, so the
        // row keeps the icon it last showed.
        if ("2".equals(item.getTypes())) {
            holder.setImageResource(R.id.iv_media_type_item_frag_collection_case, R.drawable.iv_my_creation_video);
        } else if ("1".equals(item.getTypes())) {
            holder.setImageResource(R.id.iv_media_type_item_frag_collection_case, R.drawable.iv_my_creation_voice);
        }
        //复用的条目不能触发上一个条目的监听
        checkbox.setOnCheckedChangeListener(null);
        checkbox.setChecked(item.isSelected());
        // The lambda captures this bind's item, so a tick updates the bean now shown in the row,
        // not the one the row showed before.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> onItemChecked(item, buttonView, isChecked));
        // A null or empty name falls back to the "未知标题" placeholder, and an empty summary to
        // "没有内容", so a reused row never keeps another item's text.
        if (!TextUtils.isEmpty(item.getItem_name_chang())) {
            holder.setText(R.id.tv_title_item_frag_collection_case, item.getItem_name_chang());
        } else {
            holder.setText(R.id.tv_title_item_frag_collection_case, "未知标题");
        }
        if (!TextUtils.isEmpty(item.getMemo_sum())) {
            holder.setText(R.id.tv_content_item_frag_collection_case, item.getMemo_sum());
        } else {
            holder.setText(R.id.tv_content_item_frag_collection_case, "没有内容");
        }
        //设置播放数量
        if (StringUtil.isNotEmpty(item.getPlay())) {
            holder.setText(R.id.tv_play_num_item_frag_collection_case, item.getPlay());
        } else {
            holder.setText(R.id.tv_play_num_item_frag_collection_case, "0");
        }

        //设置喜欢数量
        if (StringUtil.isNotEmpty(item.getUser_collection())) {
            holder.setText(R.id.tv_like_num_item_frag_collection_case, item.getUser_collection());
        } else {
            holder.setText(R.id.tv_like_num_item_frag_collection_case, "0");
        }

        // With no cover path the drawable is cleared, so a reused row does not go on showing
        // another item's cover.
        if (StringUtil.isNotEmpty(item.getPic_path())) {
            ImageLoader.load(context, item.getPic_path(), (ImageView) holder.getView(R.id.iv_cover_item_frag_collection_case));
        } else {
            ((ImageView) holder.getView(R.id.iv_cover_item_frag_collection_case)).setImageDrawable(null);
        }

        if ("1".equals(item.getIs_tag())) {
            holder.setImageResource(R.id.iv_type_item_frag_collection_case, R.drawable.iv_my_creation_vip);
        } else if ("2".equals(item.getIs_tag())) {
            holder.setImageResource(R.id.iv_type_item_frag_collection_case, R.drawable.iv_my_creation_new);
        } else if ("3".equals(item.getIs_tag())) {
            holder.setImageResource(R.id.iv_type_item_frag_collection_case, R.drawable.iv_my_creation_hot);
        } else {
            holder.setVisible(R.id.iv_type_item_frag_collection_case, false);
        }
        holder.setVisible(R.id.iv_type_item_frag_collection_case, false);

        TextView viewById = holder.getView(R.id.tv_collection_time_item_frag_collection_case);
        //与上一条同一天时隐藏日期标题
        if (holder.getLayoutPosition() == 0) {
            viewById.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_collection_time_item_frag_collection_case, TimeUtils.formatTimeToString(item.getCollection_add_time()));
        } else if (holder.getLayoutPosition() > 0 && TimeUtils.formatTimeToString(item.getCollection_add_time()).equals(TimeUtils.formatTimeToString(beans.get(holder.getLayoutPosition() - 1).getCollection_add_time()))) {
            viewById.setVisibility(View.GONE);
        } else {
            viewById.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_collection_time_item_frag_collection_case, TimeUtils.formatTimeToString(item.getCollection_add_time()));
        }
        // The time field always gets the full yyyy-MM-dd date, whether or not the header is
        // visible.
        holder.setText(R.id.tv_time_item_frag_collection_case, TimeUtils.formatPhpDateHidden(item.getCollection_add_time(), "yyyy-MM-dd"));
        // Only the exact label "今天" gets the orange text and shape_collection_time_bg. Every other
        // label gets grey text and the gray background.
        if (TimeUtils.formatTimeToString(item.getCollection_add_time()).equals("今天")) {
            viewById.setTextColor(Color.parseColor("#ff6600"));
            viewById.setBackgroundResource(R.drawable.shape_collection_time_bg);
        } else {
            viewById.setTextColor(Color.parseColor("#666666"));
            viewById.setBackgroundResource(R.drawable.shape_collection_time_gray_bg);
        }
    }

    /**
     * Holds a single listener and replaces any earlier one; with null, selection changes are
     * tracked but not reported.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    /**
     * Status is the changed row's is_status as an int, or -1 when it does not parse; count is the
     * new selectedCount. Every callback receives the adapter's own selectedIds list.
     */
    public interface OnItemSelectedListener {

        void onSingleSelectedListener(int status, ArrayList<String> selectedIds);

        void onMultipleSelectedListener(int count, ArrayList<String> selectedIds);

        void onNoSelectedListener();
    }

}
