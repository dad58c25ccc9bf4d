/*
 * Lists news items with a title, a summary, view and comment counts, a submit time and an optional
 * cover image, and opens the item's share page when tapped. updateList replaces the base data in
 * place, while updateMore appends a page to it, and both then redraw every row. In convert every
 * text view is set on each bind, to empty text when data is missing. The click handler builds a
 * share URL from the material id and launches the web page activity with the title, summary and
 * picture.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.bean.v1.basictypebean.News;
import com.talriria.tingche.kt.ext.AppFunctionHelper;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

public class LatestNewsAdapter extends BaseQuickAdapter<News, BaseViewHolder> {

    public LatestNewsAdapter(Context context, int layoutResId, List<News> data) {
        super(layoutResId, data);
    }

    /**
     * Clearing runs before the copy, so list must be a separate object from mData.
     */
    public void updateList(List<News> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Used for paging, where new items follow the existing ones, e.g. 10 rows plus a page of 10
     * gives 20.
     */
    public void updateMore(List<News> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, News item) {

        String title = item.getItem_name_chang();
        String content = item.getMemo_sum();
        String picPath = item.getMaterial_pic_path();
        String create_time = item.getCreate_time();
        String count = item.getCount();
        String watch_num = item.getBrowse();


        // Null fields show as empty text, so a reused row keeps nothing from an earlier bind.
        if (title != null) {
            helper.setText(R.id.tv_title, title);
        } else {
            helper.setText(R.id.tv_title, "");
        }
        if (content != null) {
            helper.setText(R.id.tv_content, content);
        } else {
            helper.setText(R.id.tv_content, "");
        }
        if (!StringUtil.isEmpty(watch_num)) {
            helper.setText(R.id.tv_watch_num, watch_num);
        } else {
            helper.setText(R.id.tv_watch_num, "");
        }
        if (!StringUtil.isEmpty(count)) {
            helper.setText(R.id.tv_comment_num, count);
        } else {
            helper.setText(R.id.tv_comment_num, "");
        }
        if (!StringUtil.isEmpty(create_time)) {
            // The formatter may return null, which is shown as empty text.
            String text = TimeUtils.formatPhpDateHidden(create_time, null);
            helper.setText(R.id.tv_item_submit_time, text == null ? "" : text);
        } else {
            helper.setText(R.id.tv_item_submit_time, "");
        }

        //如果没有图片的话，不显示背景，只显示文字
        if (!StringUtil.isEmpty(picPath)) {
            helper.setVisible(R.id.rl_bg, true);
            ImageView iv_item_cover = helper.getView(R.id.iv_item_cover);
            ImageLoader.load(mContext, picPath, iv_item_cover);
        } else {
            // setGone with false sets the frame to gone, so it takes no space. The cover image
            // keeps whatever it last loaded and is only hidden.
            helper.setGone(R.id.rl_bg, false);
        }


        // The id and title are read from item when the tap happens, while content and picPath were
        // captured when the row was bound.
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                String id = item.getMaterial_id();
                String title = item.getItem_name_chang();
                String shareUrl = AppFunctionHelper.Companion.generateShareUrl(id);
                H5Activity.launch(mContext, title, shareUrl, true, content, picPath, true);
            }
        });
    }
}
