/*
 * RecyclerView adapter that lists areas with their title and phone number and reports row taps by
 * position to an optional listener. onCreateViewHolder inflates a row, and the holder binds its
 * views through Butter Knife. onBindViewHolder fills both texts from the list and attaches a click
 * handler that forwards to the listener only if one is set. A null list is shown as zero rows.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.ChooseAreaBean;

import java.util.List;

public class HotAreaAdapter extends RecyclerView.Adapter<HotAreaAdapter.ViewHolder> {

    private Context context;
    private List<ChooseAreaBean.ListBean> items;

    public HotAreaAdapter(Context context, @Nullable List<ChooseAreaBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself, while the layout params still
        // come from parent.
        View layout = LayoutInflater.from(context).inflate(R.layout.item_hot_area, parent, false);
        ViewHolder holder = new ViewHolder(layout);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvAreaItemHotArea.setText(items.get(position).getTitle());
        holder.tvPhoneItemHotArea.setText(items.get(position).getNumber_tel());
        // The listener receives the position captured at bind time, e.g. 3 for the fourth row.
        holder.itemView.setOnClickListener(view -> onItemClicked(position, view));
    }

    private void onItemClicked(int position, View view) {
        if (listener != null) {
            listener.onItemClickListener(position);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_area_item_hot_area)
        TextView tvAreaItemHotArea;
        @BindView(R.id.tv_phone_item_hot_area)
        TextView tvPhoneItemHotArea;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This stays null until setOnItemClickListener is called, and taps made before then are
     * ignored.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
