/*
 * Binds each news entry to one row, showing its title, description, read and comment counts as
 * text, and its add time as a formatted date.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.dev.HomeNewsBean;

import java.util.List;

public class HomeNewsAdapter extends BaseQuickAdapter<HomeNewsBean.HomeNewsListBean, BaseViewHolder> {


    /**
     * The context argument is not stored; rows are built only from the layout id and the data list
     * given to the base adapter.
     */
    public HomeNewsAdapter(Context context, int layoutResId, List<HomeNewsBean.HomeNewsListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeNewsBean.HomeNewsListBean item) {

        String title = item.getTitle();
        String description = item.getDescription();
        int click_num = item.getClick_num();
        int count = item.getCount();
        String submit_time;
        try {
            // add_time holds whole seconds, and multiplying by 1000L in long arithmetic gives
            // milliseconds without int overflow, e.g. 1546214400 becomes 1546214400000. A null
            // value, a non-numeric value or one beyond int range makes parseInt throw, and the row
            // then shows the fixed date text.
            submit_time = TimeUtils.reverseMillesToDate(Integer.parseInt(item.getAdd_time()) * 1000L);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            submit_time = "2018-12-31";
        }


        helper.setText(R.id.item_news_title, title);
        helper.setText(R.id.item_news_content, description);
        // Concatenating with an empty string turns the int into text, so setText does not take it
        // as a string resource id.
        helper.setText(R.id.item_news_read_total, "" + click_num);
        helper.setText(R.id.item_news_comment_total, "" + count);
        helper.setText(R.id.item_news_submit_time, submit_time);

    }
}
