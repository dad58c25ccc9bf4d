/*
 * Binds a list of News items into rows of a vlayout section and opens an in-app web page for the
 * tapped item. update replaces the list and updateMore appends to it for paging, and both ask for
 * a full rebind. onBindViewHolder reads the item at the row position and writes its text fields,
 * using empty text for missing values. It then shows or collapses the cover area and attaches a
 * click handler that builds the detail address from the item's material id.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.v1.basictypebean.News;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.ui.adapter.delete.BaseDelegateAdapter;
import com.talriria.tingche.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class VlayoutTypeThreeAdapter extends BaseDelegateAdapter {
    /**
     * Backing list for every row; getItemCount reports its size instead of the count passed to the
     * constructor.
     */
    List<News> newsList = new ArrayList<>();
    public VlayoutTypeThreeAdapter(Context context, LayoutHelper layoutHelper, int layoutRes, int count, int viewType) {
        super(context, layoutHelper, layoutRes, count, viewType);
    }

    public void update(List<News> list) {
        newsList.clear();
        newsList.addAll(list);
        notifyDataSetChanged();
    }

    public void updateMore(List<News> list) {
        newsList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (newsList.size()>0 && position < newsList.size()) {
            holder.setVisible(R.id.view_cutting_line,true);
            News news = newsList.get(position);
            String item_name_chang = news.getItem_name_chang();
            String memo_sum = news.getMemo_sum();
            String material_pic_path = news.getMaterial_pic_path();

            String create_time = news.getCreate_time();
            String count = news.getCount();
            String click = news.getClick();
            if (item_name_chang != null) {
                holder.setText(R.id.tv_title, item_name_chang);
            } else {
                holder.setText(R.id.tv_title, "");
            }
            if (memo_sum != null) {
                holder.setText(R.id.tv_content, memo_sum);
            } else {
                holder.setText(R.id.tv_content, "");
            }
            // click and count go through StringUtil.isEmpty, while title and summary above only
            // fall back when they are null.
            if (!StringUtil.isEmpty(click)) {
                holder.setText(R.id.tv_watch_num, click);
            } else {
                holder.setText(R.id.tv_watch_num, "");
            }
            if (!StringUtil.isEmpty(count)) {
                holder.setText(R.id.tv_comment_num, count);
            } else {
                holder.setText(R.id.tv_comment_num, "");
            }

            if (!StringUtil.isEmpty(create_time)) {
                // The second argument is passed as null; a null result from the formatter is shown
                // as empty text.
                String dateHidden = TimeUtils.formatPhpDateHidden(create_time, null);
                holder.setText(R.id.tv_item_submit_time, dateHidden == null ? "" : dateHidden);
            } else {
                holder.setText(R.id.tv_item_submit_time, "");
            }
            // setGone with false marks the cover area GONE, so a row without a picture gives it no
            // space.
            if(!StringUtil.isEmpty(material_pic_path)){
                holder.setVisible(R.id.rl_bg,true);
                ImageLoader.load(mContext,material_pic_path,((ImageView)holder.getView(R.id.iv_item_cover)));
            }else{
                holder.setGone(R.id.rl_bg,false);
            }

            holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The item is read again by the position captured at bind time, so the click
                    // uses whatever item sits at that index when tapped.
                    News newsa = newsList.get(position);
                    String material_id = newsa.getMaterial_id();
                    String title = newsa.getItem_name_chang();
                    // For example, a material_id of 42 gives the detail address followed by
                    // ?material_id=42.
                    String url = Api.getInstance().getNewsDetail()+"?material_id="+material_id;
                    // The summary and picture path are the values read at bind time, while the
                    // title comes from the item just read.
                    H5Activity.launch(mContext,title,url,true,memo_sum,material_pic_path,true);
                }
            });
        }
    }



    @Override
    public int getItemCount() {
        // Overrides the base count, so the section has as many rows as news items and none when
        // the list is empty.
        return newsList.size();
    }
}
