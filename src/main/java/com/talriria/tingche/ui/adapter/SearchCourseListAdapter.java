/*
 * Lists album search results with title, summary, author, update time, cover and a status tag.
 * Tapping a row opens `AlbumDetailActivity` for that album. `updateList` replaces the rows for a
 * new query, `updateMore` appends a page, and both redraw the whole list.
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
import com.talriria.tingche.http.bean.v1.basictypebean.Album;
import com.talriria.tingche.ui.activity.AlbumDetailActivity;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

public class SearchCourseListAdapter extends BaseQuickAdapter<Album, BaseViewHolder> {

    public SearchCourseListAdapter(Context context, int layoutResId, List<Album> data) {
        super(layoutResId, data);
    }


    /**
     * Clears then refills `mData`. Passing the adapter's own list here would empty it.
     */
    public void updateList(List<Album> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends the next page of results and refreshes every row.
     */
    public void updateMore(List<Album> data) {
        mData.addAll(data);
        notifyDataSetChanged();

    }

    @Override
    protected void convert(BaseViewHolder helper, Album item) {

        String item_name_chang = item.getItem_name_chang();
        String memo_sum = item.getMemo_sum();
        String create_time = item.getCreate_time();
        String author_name = item.getAuthor_name();
        String is_tag = item.getIs_tag();
        String material_pic_path = item.getMaterial_pic_path();
        //专辑标题
        helper.setText(R.id.tv_title, "");
        if (!StringUtil.isEmpty(item_name_chang)) {
            helper.setText(R.id.tv_title, item_name_chang);
        }

        //专辑描述
        helper.setText(R.id.tv_item_content, "");
        if (!StringUtil.isEmpty(memo_sum)) {
            helper.setText(R.id.tv_item_content, memo_sum);
        }
        //主播昵称
        helper.setText(R.id.tv_author, "");
        if (!StringUtil.isEmpty(author_name)) {
            helper.setText(R.id.tv_author, author_name);
        }
        //时间
        if (!StringUtil.isEmpty(create_time)) {
            // Formats the PHP-style timestamp with a null pattern. A null result still shows the
            // "更新时间：" label with an empty value.
            String s = TimeUtils.formatPhpDateHidden(create_time, null);
            helper.setText(R.id.tv_add_time, "更新时间： " + (s == null ? "" : s));
        }

        //封面
        if (!StringUtil.isEmpty(material_pic_path)) {
            ImageLoader.load(mContext,material_pic_path, (ImageView) helper.getView(R.id.iv_item_cover));
        }
        // The type icon is marked selected on every row, so its selected-state drawable always
        // applies.
        helper.getView(R.id.iv_type).setSelected(true);
        //标签
        helper.setVisible(R.id.iv_item_state, true);
        if ("1".equals(is_tag)) {
            ImageLoader.loadLocal(mContext,R.drawable.iv_my_creation_vip, (ImageView) helper.getView(R.id.iv_item_state));
        } else if ("2".equals(is_tag)) {
            ImageLoader.loadLocal(mContext,R.drawable.iv_my_creation_hot, (ImageView) helper.getView(R.id.iv_item_state));

        } else if ("3".equals(is_tag)) {
            ImageLoader.loadLocal(mContext,R.drawable.iv_my_creation_new, (ImageView) helper.getView(R.id.iv_item_state));
        } else {
            helper.setVisible(R.id.iv_item_state, false);
        }

        // A new listener replaces the previous one on each bind. `material_id` is read at click
        // time from the item bound to this holder, and the detail screen is launched with the flag
        // `true`.
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                String material_id = item.getMaterial_id();
                AlbumDetailActivity.launch(mContext,material_id,true);
            }
        });
    }
}
