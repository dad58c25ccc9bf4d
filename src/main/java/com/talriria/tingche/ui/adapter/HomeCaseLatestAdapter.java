/*
 * Shows the latest cases as rows with title, summary, play and collection counts, submit time,
 * cover, media type icon, a new-upload badge and a fee label. update replaces the list and
 * updateMore appends a page, both redrawing everything. Tapping a row reads the item at the row's
 * current position. Type "1" opens the audio player and any other type opens the video player,
 * each given the video id, material id and display name.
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
import com.talriria.tingche.http.bean.v1.basictypebean.Case;
import com.talriria.tingche.kt.ui.activity.VideoPlayActivity;
import com.talriria.tingche.ui.activity.AudioPlayActivity;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

public class HomeCaseLatestAdapter extends BaseQuickAdapter<Case, BaseViewHolder> {
    public HomeCaseLatestAdapter(Context context, int layoutResId, List<Case> datas) {
        super(layoutResId, datas);
    }

    public void update(List<Case> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void updateMore(List<Case> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Case caseItem) {
        helper.setVisible(R.id.view_cutting_line, true);
        String name = caseItem.getItem_name_chang();
        String introduction = caseItem.getMemo_sum();
        String pic_path = caseItem.getMaterial_pic_path();
        String create_time = caseItem.getCreate_time();
        String play = caseItem.getClick();
        String user_collection = caseItem.getUser_collection();
        String is_tag = caseItem.getIs_tag();
        String is_vip = caseItem.getIs_vip();
        String is_type = caseItem.getTypes();
        helper.setText(R.id.tv_title, StringUtil.isEmpty(name) ? "" : name);
        helper.setText(R.id.tv_item_content, StringUtil.isEmpty(introduction) ? "" : introduction);
        helper.setText(R.id.tv_item_play_time, StringUtil.isEmpty(play) ? "" : play);
        helper.setText(R.id.tv_item_like_num, StringUtil.isEmpty(user_collection) ? "" : user_collection);
        // An empty result from the time formatter is shown as blank text.
        String time = TimeUtils.formatPhpDateHidden(create_time, null);
        helper.setText(R.id.tv_item_submit_time, StringUtil.isEmpty(time) ? "" : time);
        // Clearing the drawable when there is no path keeps a recycled row from showing the
        // previous item's cover.
        if (!StringUtil.isEmpty(pic_path)) {
            ImageLoader.load(mContext, pic_path, (ImageView) helper.getView(R.id.iv_item_cover));
        } else {
            ((ImageView) helper.getView(R.id.iv_item_cover)).setImageDrawable(null);
        }
//        类型：1音频，其余视频
        if ("1".equals(is_type)) {
            // The icon's selected flag tells audio (false) from video (true).
            helper.getView(R.id.iv_type).setSelected(false);
        } else {
            helper.getView(R.id.iv_type).setSelected(true);
        }

//        标记为3时显示新上传角标
        if ("3".equals(is_tag)) {
            ImageLoader.loadLocal(mContext, R.drawable.iv_my_creation_new, (ImageView) helper.getView(R.id.iv_item_state));
            helper.setVisible(R.id.iv_item_state, true);
        } else {
            helper.setVisible(R.id.iv_item_state, false);
        }


//        收费类型：1会员 2付费 3免费
        switch (is_vip == null ? "" : is_vip) {
            case "1":
                helper.setText(R.id.btn_watch_limit, "VIP");
                helper.setBackgroundRes(R.id.btn_watch_limit, R.drawable.shape_vip_span_bg);
                break;
            case "2":
                helper.setText(R.id.btn_watch_limit, "付费");
                helper.setBackgroundRes(R.id.btn_watch_limit, R.drawable.shape_pay_span_bg);
                break;
            case "3":
                helper.setText(R.id.btn_watch_limit, "免费");
                helper.setBackgroundRes(R.id.btn_watch_limit, R.drawable.shape_free_span_bg);
                break;
        }

        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // Reads the item at the row's layout position at tap time, not the one captured at
                // bind time, so a tap follows the list as it stands when clicked.
                Case caseItem=mData.get(helper.getLayoutPosition());
                String videoId = caseItem.getVideo_id();
                // Appending "" turns the material id into text whatever its type; the audio call
                // prefixes "" again, which leaves the value unchanged.
                String materialId = caseItem.getMaterial_id() + "";
//        类型：1音频，其余视频
                if ("1".equals(caseItem.getTypes())) {
                    // Audio gets false as its last flag and video gets true; both get "1" as the
                    // third argument.
                    AudioPlayActivity.startActivity(mContext, videoId, "" + materialId, "1", caseItem.getItem_name_chang(),false);
                } else {
                    VideoPlayActivity.Companion.launch(mContext,  videoId, materialId, "1", caseItem.getItem_name_chang(), true);

                }
            }
        });
    }

}
