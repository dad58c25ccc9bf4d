/*
 * Binds watch-history rows and runs a multi-select edit mode over them. convert fills each row
 * from its ListBean, adds the last played time stored locally in the PlayerPlayedInfo table,
 * groups rows under a date label, and lays the row out for the current edit state. onItemChecked
 * and setSelectedAll change the shared selection state (each bean's selected flag, selectedId and
 * selectedNum) and then call notifyDataSetChanged. The rebind that follows runs convert again, and
 * convert is where OnItemSelectedListener hears the selection outcome.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.ScreenHelper;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.database.table.PlayerPlayedInfo;
import com.talriria.tingche.database.table.PlayerPlayedInfo_Table;
import com.talriria.tingche.http.bean.ViewHistoryBean;
import com.talriria.tingche.utils.ImageLoader;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

public class ViewHistoryAdapter extends BaseQuickAdapter<ViewHistoryBean.ListBean, BaseViewHolder> {
    private boolean editMode;
    private boolean selectAll;
    private ViewGroup.MarginLayoutParams checkBoxMarginLayoutParams;
    private OnItemSelectedListener itemSelectedListener;
    /**
     * Count of checked rows that decides which listener callback convert fires; onItemChecked
     * keeps it from going below zero.
     */
    private int selectedNum = 0;
    /**
     * The same list reference handed to the base adapter; the single-selection scan and the date
     * grouping index into it by layout position.
     */
    private List<ViewHistoryBean.ListBean> data;
    /**
     * history_id values of the checked rows, without duplicates; this same list object is passed
     * to the listener.
     */
    private ArrayList<String> selectedId;
    private Context context;

    public ViewHistoryAdapter(Context context, int layoutResId, @Nullable List<ViewHistoryBean.ListBean> data) {
        super(layoutResId, data);
        this.data = data;
        selectedId = new ArrayList<>();
        this.context = context;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ViewHistoryBean.ListBean item) {

        // Looks up a locally saved playback record matching both the material id and the video id.
        // When none exists, querySingle yields null and the last-watched line is hidden.
        PlayerPlayedInfo info = SQLite.select()
                .from(PlayerPlayedInfo.class)
                .where(PlayerPlayedInfo_Table.productionId.is(item.getMaterial_id()))
                .and(PlayerPlayedInfo_Table.id.is(item.getVideo_id()))
                .querySingle();
        if (info != null) {
            item.setLeftTime(info.getPlayedTime());
            helper.setVisible(R.id.tv_case_view_time_item_view_history, true);
            helper.setText(R.id.tv_case_view_time_item_view_history, "上次观看  " + TimeUtils.formatTimeXXmXXs(item.getLeftTime()));
        } else {
            helper.setVisible(R.id.tv_case_view_time_item_view_history, false);

        }
        final CheckBox box = helper.getView(R.id.cb_case_item_view_history);
        LinearLayout rootLayout = helper.getView(R.id.ll_case_root_item_view_history);
        View courseLayout = helper.getView(R.id.ll_course_root_item_view_history);
        courseLayout.setVisibility(View.GONE);
        ImageView ivCover = helper.getView(R.id.iv_case_cover_item_view_history);
        RelativeLayout rl = helper.getView(R.id.rl_cover_item_view_history);
        LinearLayout.LayoutParams coverParams = null;

        // Type "1" gets a 150x100 dp cover, no subtitle and the title from item_name_chang. Type
        // "4" gets a 100x100 dp cover, the title from getTitle and a subtitle naming the album.
        // Any other type leaves the cover size and subtitle as the recycled row had them.
        if ("1".equals(item.getType())) {
            coverParams = new LinearLayout.LayoutParams(ScreenHelper.dp2px(context, 150), ScreenHelper.dp2px(context, 100));
            helper.getView(R.id.tv_sub_title_item_view_history).setVisibility(View.GONE);
            helper.setText(R.id.tv_case_title_item_view_history, item.getItem_name_chang());

        } else if ("4".equals(item.getType())) {
            coverParams = new LinearLayout.LayoutParams(ScreenHelper.dp2px(context, 100), ScreenHelper.dp2px(context, 100));
            helper.setText(R.id.tv_sub_title_item_view_history, "所属专辑：" + item.getItem_name_chang())
                    .setText(R.id.tv_case_title_item_view_history, item.getTitle());
            helper.getView(R.id.tv_sub_title_item_view_history).setVisibility(View.VISIBLE);

        }
        if (coverParams != null) {
            rl.setLayoutParams(coverParams);
        }
        ImageLoader.load(context, item.getPic_path(), ivCover);
        helper.setText(R.id.tv_case_content_item_view_history, item.getMemo_sum());
        helper.getView(R.id.iv_case_state_item_view_history).setVisibility(View.VISIBLE);
        if ("2".equals(item.getTypes())) {
            helper.setImageResource(R.id.iv_media_type_case_item_view_history, R.drawable.iv_my_creation_video);
        } else {
            helper.setImageResource(R.id.iv_media_type_case_item_view_history, R.drawable.iv_my_creation_voice);
        }
        if ("1".equals(item.getIs_tag())) {
            helper.setImageResource(R.id.iv_case_state_item_view_history, R.drawable.iv_my_creation_vip);
        } else if ("2".equals(item.getIs_tag())) {
            helper.setImageResource(R.id.iv_case_state_item_view_history, R.drawable.iv_my_creation_new);
        } else if ("3".equals(item.getIs_tag())) {
            helper.setImageResource(R.id.iv_case_state_item_view_history, R.drawable.iv_my_creation_hot);
        } else {
            helper.getView(R.id.iv_case_state_item_view_history).setVisibility(View.GONE);
        }
        helper.getView(R.id.iv_case_state_item_view_history).setVisibility(View.GONE);
        rootLayout.setVisibility(View.VISIBLE);

        // Both branches build fresh root layout params, so a row recycled from the other mode does
        // not keep its old right margin.
        if (!editMode) {
            box.setVisibility(View.GONE);
            LinearLayout.LayoutParams rootLayoutRightMarginParams = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            checkBoxMarginLayoutParams = (ViewGroup.MarginLayoutParams) box.getLayoutParams();
            rootLayoutRightMarginParams.rightMargin = 0;
            rootLayout.setLayoutParams(rootLayoutRightMarginParams);
        } else {
            box.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams rootLayoutRightMarginParams = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // getWidth is zero until the box has been laid out, so on such a bind the offset is
            // only the box's right margin.
            checkBoxMarginLayoutParams = (ViewGroup.MarginLayoutParams) box.getLayoutParams();
            // shift the row so the check box slides out past the right edge
            rootLayoutRightMarginParams.rightMargin = -(box.getWidth()
                    + checkBoxMarginLayoutParams.rightMargin);
            rootLayout.setLayoutParams(rootLayoutRightMarginParams);
        }

        // The checked state is restored from the bean because the view is recycled. The click
        // listener is replaced on each bind, so clicks act on the current item.
        box.setChecked(item.isSelected());
        box.setOnClickListener(v -> onItemChecked(box, item, v));
        // Runs for every bound row after each notifyDataSetChanged, so one selection change can
        // reach the listener several times.
        if (selectedNum == 1 && itemSelectedListener != null) {
            int state = 0;
            // With one selection, the first bean flagged as selected in data supplies the state,
            // and item is only the fallback. Its is_tag is parsed as an int: "3" gives 3, while a
            // non-numeric tag leaves state at 0.
            ViewHistoryBean.ListBean selectedItem = item;
            for (ViewHistoryBean.ListBean bean : data) {
                if (bean.isSelected()) {
                    selectedItem = bean;
                    break;
                }
            }
            try {
                state = Integer.parseInt(selectedItem.getIs_tag());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            itemSelectedListener.onSingleSelectedListener(state, selectedId);
        } else if (selectedNum > 1 && itemSelectedListener != null) {
            itemSelectedListener.onMultipleSelectedListener(selectedNum, selectedId);
        } else if (selectedNum == 0 && itemSelectedListener != null) {
            itemSelectedListener.onNoSelectedListener();
        }
        TextView tvPlayTime = helper.getView(R.id.tv_play_time_item_view_history);

        // A date label shows at position 0. Further down it shows only where this row's formatted
        // day differs from the previous row's. For example, if two consecutive rows both format to
        // "今天", the label appears only above the first. A negative position falls through to
        // always showing it.
        if (helper.getLayoutPosition() == 0) {
            tvPlayTime.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_play_time_item_view_history, TimeUtils.formatTimeToString(item.getCreate_time()));
        } else if (helper.getLayoutPosition() > 0) {
            String currentTime = TimeUtils.formatTimeToString(item.getCreate_time());
            String lastTime = TimeUtils.formatTimeToString(data.get(helper.getLayoutPosition() - 1).getCreate_time());
            if (currentTime.equals(lastTime)) {
                tvPlayTime.setVisibility(View.GONE);
            } else {
                tvPlayTime.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_play_time_item_view_history, TimeUtils.formatTimeToString(item.getCreate_time()));
            }
        } else {
            tvPlayTime.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_play_time_item_view_history, TimeUtils.formatTimeToString(item.getCreate_time()));
        }
        // Rows whose day formats as "今天" (today) get an orange label on the highlighted
        // background; all other rows get a gray one.
        if (TimeUtils.formatTimeToString(data.get(helper.getLayoutPosition()).getCreate_time()).equals("今天")) {
            tvPlayTime.setTextColor(Color.parseColor("#ff6600"));
            tvPlayTime.setBackground(context.getResources().getDrawable(R.drawable.shape_collection_time_bg));
        } else {
            tvPlayTime.setTextColor(Color.parseColor("#666666"));
            tvPlayTime.setBackground(context.getResources().getDrawable(R.drawable.shape_collection_time_gray_bg));
        }
    }

    /**
     * Called after the CheckBox has already toggled, so isChecked is the new state. Checking adds
     * the id if it is absent and counts up; unchecking removes the id and counts down, clamped at
     * zero. notifyDataSetChanged then rebinds every row, and that rebind is what reports the new
     * count from convert.
     */
    private void onItemChecked(final CheckBox box, final ViewHistoryBean.ListBean
            item, View v) {
        if (box.isChecked()) {
            item.setSelected(true);
            if (!selectedId.contains(item.getHistory_id())) {
                selectedId.add(item.getHistory_id());
            }
            selectedNum += 1;
        } else {
            item.setSelected(false);
            if (selectedId.contains(item.getHistory_id())) {
                selectedId.remove(item.getHistory_id());
            }
            selectedNum -= 1;
            if (selectedNum <= 0) {
                selectedNum = 0;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row to switch check box visibility and row margins; selection flags stay as
     * they were.
     */
    public void setEdit(boolean isEdit) {
        this.editMode = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Sets every bean's flag and syncs selectedId without duplicates, then sets selectedNum to 0
     * or to getItemCount(). With 5 rows, selecting all gives 5, so the rebind reports
     * onMultipleSelectedListener(5, ids). With 1 row it reports the single-selection callback
     * instead.
     */
    public void setSelectedAll(boolean isAll) {
        this.selectAll = isAll;
        for (ViewHistoryBean.ListBean item : data) {
            item.setSelected(isAll);
            if (!isAll) {
                if (selectedId.contains(item.getHistory_id())) {
                    selectedId.remove(item.getHistory_id());
                }
            } else {
                if (!selectedId.contains(item.getHistory_id())) {
                    selectedId.add(item.getHistory_id());
                }
            }

        }
        if (!isAll) {
            selectedNum = 0;
        } else {
            selectedNum = getItemCount();
        }
        notifyDataSetChanged();
    }

    /**
     * convert picks one of these callbacks: exactly one selected row, with its parsed tag; more
     * than one, with the count; or none. The id list passed in is the adapter's live selectedId.
     */
    public interface OnItemSelectedListener {
        void onSingleSelectedListener(int state, ArrayList<String> selectedId);

        void onMultipleSelectedListener(int num, ArrayList<String> selectedId);

        void onNoSelectedListener();
    }
}
