/*
 * Lists album episodes in a RecyclerView, one row per entry, with a running number, title, play
 * count and creation date. The number comes from the page set through setPage and the row
 * position. Row taps go to an optional OnItemClickListener along with the adapter, the item view
 * and the position. The list given to the constructor is kept by reference and may be null, which
 * shows as an empty list.
 */
package com.talriria.tingche.ui.adapter;

import android.annotation.SuppressLint;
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
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.AlbumDetailBean;

import java.util.List;

public class AlbumChooseCaseAdapter extends RecyclerView.Adapter<AlbumChooseCaseAdapter.ViewHolder> {

    private List<AlbumDetailBean.ListBean> albums;
    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * Page index used only for numbering; the formula below counts ten rows per page.
     */
    private int page = 0;

    public AlbumChooseCaseAdapter(Context context, @Nullable List<AlbumDetailBean.ListBean> albums) {
        this.context = context;
        this.albums = albums;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // two-digit numbering for the first page
        if (page == 0 && position < 9) {
            holder.mTvCourseItemCourseVideoDetail.setText("0" + (page * 10 + position + 1));
        } else {
            // Later pages are offset by ten per page: page 2, position 3 gives 2*10+3+1 = 24.
            holder.mTvCourseItemCourseVideoDetail.setText((page * 10 + position + 1) + "");
        }
        holder.mTvTitleItemCourseVideoDetail.setText(albums.get(position).getTitle());
        holder.mTvPlayNumItemCourseVideoDetail.setText(albums.get(position).getPlay());
        holder.mTvDateItemCourseVideoDetail.setText(TimeUtils.formatPhpDateHidden(albums.get(position).getCreat_time(), "yyyy-MM-dd"));
        // The collection count view in the shared item layout is always hidden here; it is found
        // by id because the holder has no bound field for it.
        holder.getView(R.id.tv_collection_num_item_course_video_detail).setVisibility(View.GONE);

        // The position is captured at bind time, so the listener reports the position as of the
        // row's last bind.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(holder, position, v));

    }



    private void dispatchItemClick(ViewHolder holder, int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClickListener(AlbumChooseCaseAdapter.this, holder.itemView, position);
        }
    }

    /**
     * Rebinds every row so that all visible numbers reflect the new page.
     */
    public void setPage(int page) {
        this.page = page;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_video_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called against it.
        return albums == null ? 0 : albums.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_course_item_course_video_detail)
        TextView mTvCourseItemCourseVideoDetail;
        @BindView(R.id.tv_title_item_course_video_detail)
        TextView mTvTitleItemCourseVideoDetail;
        @BindView(R.id.tv_play_num_item_course_video_detail)
        TextView mTvPlayNumItemCourseVideoDetail;
        @BindView(R.id.tv_date_item_course_video_detail)
        TextView mTvDateItemCourseVideoDetail;

        View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields through the matching binding class before rootView
            // is stored for getView lookups.
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }

        public View getView(int viewId) {
            return rootView.findViewById(viewId);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(RecyclerView.Adapter adapter, View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

}
