/*
 * Renders news search results with title, summary, view count, comment count, submit time and an
 * optional cover. Tapping a row opens the news detail page in `H5Activity` through a URL built
 * from the material id. The constructor's list is kept as `newsList`, and `updateList` and
 * `updateMore` mutate it before redrawing.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.v1.basictypebean.News;
import com.talriria.tingche.ui.activity.H5Activity;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

public class SearchNewsListAdapter extends BaseQuickAdapter<News, BaseViewHolder> {

    /**
     * `updateList` and `updateMore` change this constructor list in place. If the constructor
     * received null, it stays null and those methods throw.
     */
    private final List<News> newsList;
    private Context context;

    public SearchNewsListAdapter(Context context, int resource, @Nullable List<News> data) {
        super(resource, data);
        this.context = context;
        this.newsList = data;

    }




    /**
     * 搜索更新
     */
    public void updateList(List<News> data) {
        // Clearing first makes this a full replacement for a new query. Passing `newsList` itself
        // as `data` would leave the list empty.
        newsList.clear();
        newsList.addAll(data);
        notifyDataSetChanged();

    }

    /**
     * 更多
     */
    public void updateMore(List<News> data) {
         // Adds the next page to the end; the whole list is redrawn rather than only the new
         // range.
         newsList.addAll(data);
        notifyDataSetChanged();


    }


    @Override
    protected void convert(BaseViewHolder helper, News item) {
        String item_name_chang = item.getItem_name_chang();
        String memo_sum = item.getMemo_sum();
        String click = item.getClick();
        String count = item.getCount();
        String create_time = item.getCreate_time();
        String picPath = item.getMaterial_pic_path();

        // The divider is forced visible on each bind.
        helper.setVisible(R.id.view_cutting_line, true);

        if (!TextUtils.isEmpty(item_name_chang)) {
            helper.setText(R.id.tv_title, item_name_chang);
        }
        if (!TextUtils.isEmpty(memo_sum)) {
            helper.setText(R.id.tv_content, memo_sum);
        }
        if (!TextUtils.isEmpty(click)) {
            helper.setText(R.id.tv_watch_num, click);
        }
        if (!TextUtils.isEmpty(count)) {
            helper.setText(R.id.tv_comment_num, count);
        }

        if (!TextUtils.isEmpty(create_time)) {
            // A null formatted date is shown as an empty string rather than "null".
            String s = TimeUtils.formatPhpDateHidden(create_time, null);
            helper.setText(R.id.tv_item_submit_time, s == null ? "" : s);
        }
        if (!TextUtils.isEmpty(picPath)) {
            // The flag passed to `setGone` is true when there is a cover path and false otherwise,
            // so rows without a picture collapse the image view instead of leaving a blank gap.
            helper.setGone(R.id.iv_item_cover,true);
            ImageLoader.load(context,picPath, (ImageView) helper.getView(R.id.iv_item_cover));
        }else{
            helper.setGone(R.id.iv_item_cover,false);
        }

        // The listener captures `memo_sum` and `picPath` from this bind and passes them to the H5
        // page along with the title and URL.
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                String material_id = item.getMaterial_id();
                String item_name_chang = item.getItem_name_chang();
                // Both the id and the title must be non-empty, otherwise the tap does nothing.
                if (StringUtil.isNotEmpty(material_id) && StringUtil.isNotEmpty(item_name_chang)) {
                    // Builds the detail URL by appending a query string: for id 42 it becomes the
                    // `getNewsDetail()` value followed by "?material_id=42".
                    String mWeb = Api.getInstance().getNewsDetail() + "?" + "material_id" + "=" + material_id;
                    H5Activity.launch(context, item_name_chang, mWeb, true, memo_sum, picPath, true);
                }
            }
        });


    }
}
