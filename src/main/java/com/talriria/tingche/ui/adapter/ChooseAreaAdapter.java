/*
 * Shows a list of areas with their phone codes, preceded by one extra row that hosts a nested
 * vertical list of hot areas. Row 0 binds a nested HotAreaAdapter; every later row maps to
 * areaList index position - 1 and shows a letter header only when it is the first entry carrying
 * that letter. Clicks from both kinds of row go to a single OnChooseAreaAdapterListener, which
 * receives nothing until setOnChooseAreaAdapterListener has been called. Area clicks arrive as
 * areaList indices and hot-area clicks as positions within the nested list.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.widget.RecycleViewDivider;
import com.talriria.tingche.http.bean.ChooseAreaBean;

import java.util.ArrayList;

/**
 * description:ChooseAreaAdapter
 */
public class ChooseAreaAdapter extends RecyclerView.Adapter<ChooseAreaAdapter.ViewHolder> {
    private Context context;

    /**
     * Replaced by a new instance each time row 0 is bound.
     */
    private HotAreaAdapter hotAreaAdapter;
    private ArrayList<ChooseAreaBean.ListBean> hotAreaList;
    private ArrayList<ChooseAreaBean.ListBean> areaList;

    private OnChooseAreaAdapterListener chooseAreaListener;

    /**
     * Either list may be null. With a null areaList only the hot-area row exists.
     */
    public ChooseAreaAdapter(Context context, @Nullable ArrayList<ChooseAreaBean.ListBean> hotAreaList, @Nullable ArrayList<ChooseAreaBean.ListBean> areaList) {
        this.context = context;
        this.hotAreaList = hotAreaList;
        this.areaList = areaList;
    }

    //给内层热门地区RV的每一项的点击事件
    private void notifyHotAreaClicked(int position) {
        if (chooseAreaListener != null) chooseAreaListener.innerHotAreaAdapterListener(position);
    }

    //返回首字母（大写）为该值的第一项的下标，没有则返回-1
    public int getPositionForSection(int section) {
        // Scans from the start so the lowest matching index wins. For example, with letters [A, A,
        // B] and section 'B', the scan returns 2.
        for (int i = 0; i < areaList.size(); i++) {
            String firstChar = areaList.get(i).getLetter().toUpperCase();
            // The char is compared numerically with the int section code.
            if (firstChar.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Row 0 always hosts the hot-area block and hides the plain-area parts.
        if (position == 0) {
            holder.llHotCompanyItemChooseArea.setVisibility(View.VISIBLE);
            holder.viewLineItemChooseArea.setVisibility(View.GONE);
            holder.llAllCompanyItemChooseArea.setVisibility(View.GONE);
            //设置内层RecyclerView
            holder.myRvContentItemChooseArea.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            // The holder may be rebound to row 0, so the divider is added only once. Without this
            // check, every rebind would stack another divider.
            if (holder.myRvContentItemChooseArea.getItemDecorationCount() == 0) {
                holder.myRvContentItemChooseArea.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, 1, R.color.divider_color));
            }
            //创建并设置Adapter
            hotAreaAdapter = new HotAreaAdapter(context, hotAreaList);
            holder.myRvContentItemChooseArea.setAdapter(hotAreaAdapter);
            //设置内层每一项的点击事件
            hotAreaAdapter.setOnItemClickListener(hotPosition -> notifyHotAreaClicked(hotPosition));
        } else {
            // Every other row is shifted by one because of the hot-area row. For example, row 3
            // shows areaList[2].
            holder.llHotCompanyItemChooseArea.setVisibility(View.GONE);
            holder.llAllCompanyItemChooseArea.setVisibility(View.VISIBLE);

            holder.tvAreaItemChooseArea.setText(areaList.get(position - 1).getTitle());
            holder.tvPhoneCodeItemChooseArea.setText(areaList.get(position - 1).getNumber_tel());

            // The header is shown when this entry is the first one with its letter. With letters
            // [A, A, B], row 2 (index 1) resolves to index 0 for 'A', so it gets a divider line;
            // row 3 (index 2) resolves to 2, so it gets the "B" header.
            if (position - 1 == getPositionForSection(getSectionForPosition(position - 1))) {
                holder.tvAlphaItemChooseArea.setVisibility(View.VISIBLE);
                holder.viewLineItemChooseArea.setVisibility(View.GONE);
                holder.tvAlphaItemChooseArea.setText(areaList.get(position - 1).getLetter());
            } else {
                // Both views are set in each branch because recycled holders keep their previous
                // visibility.
                holder.viewLineItemChooseArea.setVisibility(View.VISIBLE);
                holder.tvAlphaItemChooseArea.setVisibility(View.GONE);
            }
            //区域每一项的点击事件
            holder.itemView.setOnClickListener(v -> notifyAreaClicked(position,v));
        }
    }

    /**
     * The click lambda captured the adapter row, so subtracting 1 hands the listener an areaList
     * index.
     */
    private void notifyAreaClicked(int position, View v) {
        if (chooseAreaListener != null)
            chooseAreaListener.onChooseAreaAdapterListener(position - 1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_area, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count adds 1 for the hot-area row, which is shown even when areaList is null.
        return areaList != null ? areaList.size() + 1 : 1;
    }

    //获取item上的区域首字母
    public int getSectionForPosition(int position) {
        // Returns the raw character code of the letter's first char, which is then passed to
        // getPositionForSection.
        return areaList.get(position).getLetter().charAt(0);
    }

    /**
     * innerHotAreaAdapterListener receives positions in the nested hot list.
     * onChooseAreaAdapterListener receives areaList indices.
     */
    public interface OnChooseAreaAdapterListener {
        void innerHotAreaAdapterListener(int position);

        void onChooseAreaAdapterListener(int position);
    }

    //设置点击事件监听
    public void setOnChooseAreaAdapterListener(OnChooseAreaAdapterListener onItemClick) {
        this.chooseAreaListener = onItemClick;
    }

    /**
     * ButterKnife.bind fills the annotated fields from the inflated item view, so every id must
     * exist in item_choose_area.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewLine_item_choose_area)
        View viewLineItemChooseArea;
        @BindView(R.id.myRvContent_item_choose_area)
        RecyclerView myRvContentItemChooseArea;
        @BindView(R.id.llHotCompany_item_choose_area)
        LinearLayout llHotCompanyItemChooseArea;
        @BindView(R.id.tvAlpha_item_choose_area)
        TextView tvAlphaItemChooseArea;
        @BindView(R.id.tv_area_item_choose_area)
        TextView tvAreaItemChooseArea;
        @BindView(R.id.tv_phoneCode_item_choose_area)
        TextView tvPhoneCodeItemChooseArea;
        @BindView(R.id.llAllCompany_item_choose_area)
        LinearLayout llAllCompanyItemChooseArea;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
