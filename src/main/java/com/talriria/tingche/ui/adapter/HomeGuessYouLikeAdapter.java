/*
 * Shows recommended cases with cover, media type icon, title, summary, play and collection counts
 * and submit time. updateList replaces the list and updateMore appends a page, both followed by a
 * full redraw. Rows get no click handling in this adapter.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.v1.basictypebean.Case;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

public class HomeGuessYouLikeAdapter extends BaseQuickAdapter<Case, BaseViewHolder> {
    public HomeGuessYouLikeAdapter(Context context, int layoutResId, List<Case> caseList) {
        super(layoutResId, caseList);
    }

    public void updateList(List<Case> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void updateMore(List<Case> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Case caseItem) {
        // In this library's holder, setGone with false sets the view to GONE, so ll_empty is
        // hidden on every filled row.
        helper.setGone(R.id.ll_empty, false);
        String video_title = caseItem.getItem_name_chang();
        String video_desc = caseItem.getMemo_sum();
        String video_play = caseItem.getPlay();
        String video_collect = caseItem.getUser_collection();
        String time = caseItem.getCreate_time();
        String cover = caseItem.getMaterial_pic_path();
        ImageView ivCover = (ImageView) helper.getView(R.id.iv_item_cover);
        ImageLoader.load(mContext, cover, ivCover);
        // "1" shows the icon unselected, "2" shows it selected, and any other value, null
        // included, hides it.
        String type = caseItem.getVideo_type();
        if ("1".equals(type)) {
            helper.setVisible(R.id.iv_media_type_item_frag_case, true);
            helper.getView(R.id.iv_media_type_item_frag_case).setSelected(false);
        } else if ("2".equals(type)) {
            helper.setVisible(R.id.iv_media_type_item_frag_case, true);
            helper.getView(R.id.iv_media_type_item_frag_case).setSelected(true);
        } else {
            helper.setVisible(R.id.iv_media_type_item_frag_case, false);
        }

        helper.setText(R.id.tv_title, StringUtil.isEmpty(video_title) ? "" : video_title);
        helper.setText(R.id.tv_item_content, StringUtil.isEmpty(video_desc) ? "" : video_desc);
        // Counts fall back to "0" when empty, whereas the title and summary fall back to blank.
        helper.setText(R.id.tv_item_play_time, StringUtil.isEmpty(video_play) ? "0" : video_play);
        helper.setText(R.id.tv_item_like_num, StringUtil.isEmpty(video_collect) ? "0" : video_collect);
        helper.setText(R.id.tv_item_submit_time, TimeUtils.formatPhpDateHidden(time, null));

    }

}
