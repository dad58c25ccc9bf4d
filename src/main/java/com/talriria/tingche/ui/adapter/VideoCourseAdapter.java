/*
 * Shows a list of strings as selectable items in a RecyclerView and reports taps to one listener.
 * selectedPosition marks the highlighted row, and setSelectedPosition changes it and rebinds every
 * row. onBindViewHolder paints the selected row with the selected background and #ffffff text, and
 * every other row with the normal background and #333333 text. A tap does not change the selection
 * by itself; it only reports the position, and the caller decides whether to call
 * setSelectedPosition.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;

import java.util.List;

public class VideoCourseAdapter extends RecyclerView.Adapter<VideoCourseAdapter.ViewHolder> {
    private List<String> items;
    private Context context;
    private int layoutId;
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectedPosition = 0;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener{
        void onItemClickListener(int position);
    }

    public VideoCourseAdapter(Context context, int layoutId, List<String> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    public void setSelectedPosition(int position){
        selectedPosition = position;
        // A full refresh is used because both the old and the new selected rows must be rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (position == selectedPosition){
            holder.setBackgroundRes(R.id.tv_video_course_item,R.drawable.shape_pay_vip_selected);
            holder.setTextColor(R.id.tv_video_course_item,Color.parseColor("#ffffff"));
        }else {
            holder.setBackgroundRes(R.id.tv_video_course_item,R.drawable.shape_pay_vip_normal);
            holder.setTextColor(R.id.tv_video_course_item,Color.parseColor("#333333"));
        }
        holder.setText(R.id.tv_video_course_item, items.get(position));
        holder.itemRoot.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                if (itemClickListener != null){
                    // Reports the position this row had when it was bound; nothing is reported
                    // when no listener has been set.
                    itemClickListener.onItemClickListener(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(itemView,context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        Context context;
        View itemRoot;

        public ViewHolder(View itemView,Context context) {
            super(itemView);
            this.itemRoot = itemView;
            this.context = context;
        }

        public void setBackgroundRes(int view ,int res){
            // Each helper looks the view up by id inside the row on every call.
            itemRoot.findViewById(view).setBackgroundResource(res);
        }

        public void setText(int view,String text){
            ((TextView)itemRoot.findViewById(view)).setText(text);
        }

        public void setTextColor(int view,int color){
            ((TextView)itemRoot.findViewById(view)).setTextColor(color);
        }

    }

    public void setOnItemClickListener(OnItemClickListener ItemClickListener){
        itemClickListener = ItemClickListener;
    }
}
