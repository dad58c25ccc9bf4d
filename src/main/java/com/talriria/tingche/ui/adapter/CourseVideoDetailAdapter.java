/*
 * Shows one page of a course's episodes, five per page, each with a running episode number, title,
 * play and collection counts and a date. The page field turns a row index into its episode number.
 * selectedPosition is an index over all episodes and highlights the one row that matches on the
 * current page. Rows read dataList by their own position, so it has to hold the current page's
 * episodes. A tap passes the row position and its item to the registered OnItemClickListener.
 */
package com.talriria.tingche.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.bean.VideoDetailBean;

import java.util.List;

public class CourseVideoDetailAdapter extends RecyclerView.Adapter<CourseVideoDetailAdapter.ViewHolder> {

    /**
     * Zero-based page index. The shown number is page*5 + row + 1.
     */
    private int page=0;//当前页  回显记住页面

    private  int layoutId;
    private List<VideoDetailBean.ListBean> dataList;
    private OnItemClickListener onItemClickListener;
    private final Context context;
    /**
     * Zero-based index across all pages: /5 gives its page and %5 gives its row.
     */
    private int selectedPosition=0;

    /**
     * Both setters redraw every row, because the numbering and the highlight depend on these
     * values.
     */
    public void setPage(int page) {
        this.page = page;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public CourseVideoDetailAdapter(Context context, int layoutId, List<VideoDetailBean.ListBean> dataList) {
        this.layoutId = layoutId;
        this.context =   context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(itemView,context);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int pos0 = holder.getAdapterPosition();
        TextView tvCourse = (TextView) holder.getView(R.id.tv_course_item_course_video_detail);
        // Single-digit numbers get a leading zero. Page 0 shows 01 to 05. Page 1 shows 06 to 09,
        // then 10 at row 4 without the zero. Page 2 and later add no prefix, for example 11 to 15.
        if (page<=1){
            if (page==1&&pos0==4){
                tvCourse.setText(""+((page*5)+pos0+1));
            }else{
                tvCourse.setText("0"+((page*5)+pos0+1));
            }
        }else{
            tvCourse.setText(""+((page*5)+pos0+1));
        }

        // selectedPosition 7 lies on page 1 at row 2, so the third row is highlighted on page 1
        // and no row is on any other page.
        if (selectedPosition/5==page&&selectedPosition%5==pos0){
            holder.setTextColor(R.id.tv_course_item_course_video_detail,Color.parseColor("#ff8800"));
            holder.setTextColor(R.id.tv_title_item_course_video_detail,Color.parseColor("#ff6600"));
        }else{
            holder.setTextColor(R.id.tv_course_item_course_video_detail,Color.parseColor("#dddddd"));
            holder.setTextColor(R.id.tv_title_item_course_video_detail,Color.parseColor("#333333"));
        }
        holder.setText(R.id.tv_title_item_course_video_detail,dataList.get(pos0).getTitle());
        holder.setText(R.id.tv_play_num_item_course_video_detail, dataList.get(pos0).getPlay());
        holder.setText(R.id.tv_collection_num_item_course_video_detail, dataList.get(pos0).getUser_collection());
        holder.setText(R.id.tv_date_item_course_video_detail, TimeUtils.formatPhpDateHidden(dataList.get(pos0).getCreat_time(), "yyyy-MM-dd"));

        // The position and item are captured at bind time. The listener field is read at click
        // time, so a listener set after binding still receives taps.
        holder.rootView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View view) {
                if (onItemClickListener!=null)onItemClickListener.onItemClickListener(CourseVideoDetailAdapter.this,holder.rootView,pos0,dataList.get(pos0));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Looks up views by id on every call instead of caching them. setText and setTextColor cast to
     * TextView, so the ids they receive must be text views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        Context context;
        public ViewHolder(View itemView,Context context) {
            super(itemView);
            rootView=itemView;
            this.context = context;
        }

        public void setText(@IdRes int viewId, String value) {
            TextView view = (TextView)rootView.findViewById(viewId);
            view.setText(value);
        }
        public void setTextColor(@IdRes int viewId, int color) {
            TextView view = (TextView)rootView.findViewById(viewId);
            view.setTextColor(color);
        }

        public View getView(@IdRes int viewId) {

            return  rootView.findViewById(viewId);
        }
    }

    public int getPage() {
        return page;
    }
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(CourseVideoDetailAdapter adapter, View onClickView, int position, VideoDetailBean.ListBean listBean);
    }
}
