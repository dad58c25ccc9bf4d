/*
 * Shows industry news rows with title, description, view count, comment count and update time. The
 * time arrives as text holding a number of seconds and is turned into a date string for display.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.NewsBean;

import java.util.List;

public class HomeIndustryNewsAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {
    private Context context;
    private List<NewsBean> newsList;

    public HomeIndustryNewsAdapter(Context context, int layoutResId, List<NewsBean> newsList) {
        super(layoutResId, newsList);
        this.context = context;
        this.newsList = newsList;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean newsBean) {
        String newsTitle = newsBean.getTitle();
        String newsContent = newsBean.getDescription();
        String newsWatchNum = newsBean.getOnclick();
        String newsCommentNum = newsBean.getCount();
        String newsUpdateTime = null;
        try {
            // Seconds times 1000 give milliseconds, so "1000" becomes 1000000 before formatting.
            // Any parse failure, such as null or non-numeric text, is caught and leaves the time
            // blank.
            newsUpdateTime = TimeUtils.reverseMillesToDate(Long.parseLong(newsBean.getTime()) * 1000);
        } catch (Exception e) {
            e.printStackTrace();
            newsUpdateTime = "";
        }

        // These fields are set as they come, with no empty checks.
        helper.setText(R.id.tv_title, newsTitle);
        helper.setText(R.id.tv_content, newsContent);
        helper.setText(R.id.tv_watch_num, newsWatchNum);
        helper.setText(R.id.tv_comment_num, newsCommentNum);
        helper.setText(R.id.tv_item_submit_time, newsUpdateTime);
    }

}
