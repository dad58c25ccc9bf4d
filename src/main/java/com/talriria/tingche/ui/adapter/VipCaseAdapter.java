/*
 * Binds a Case to a content card: title, summary, play count, like count, creation time formatted
 * by TimeUtils.formatPhpDateHidden, cover, media-type icon state, a "new" badge and a watch-limit
 * label. Each text falls back to an empty string, so a recycled row never shows a previous item's
 * text.
 */
package com.talriria.tingche.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.v1.basictypebean.Case;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

public class VipCaseAdapter extends BaseQuickAdapter<Case, BaseViewHolder> {
    public VipCaseAdapter(int layoutResId, List<Case> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Case item) {
        String title = item.getItem_name_chang();
        String content = item.getMemo_sum();
        String pic_path = item.getMaterial_pic_path();
        String ctime = item.getCreate_time();
        String like_num = item.getUser_collection();
        String player_num = item.getPlay();
        String isTag = item.getIs_tag();
        String vipStatus = item.getIs_vip();
        String playType = item.getTypes();
        item.getVideo_id();
        item.getMaterial_id();
        helper.setText(R.id.tv_title, TextUtils.isEmpty(title) ? "" : title);
        helper.setText(R.id.tv_item_content, TextUtils.isEmpty(content) ? "" : content);
        helper.setText(R.id.tv_item_play_time, TextUtils.isEmpty(player_num) ? "" : player_num);
        helper.setText(R.id.tv_item_like_num, TextUtils.isEmpty(like_num) ? "" : like_num);
        String dateTime = TimeUtils.formatPhpDateHidden(ctime, null);
        helper.setText(R.id.tv_item_submit_time, TextUtils.isEmpty(dateTime) ? "" : dateTime);
        // An empty path clears the drawable instead of loading one, so the recycled ImageView does
        // not keep the last cover.
        if (!TextUtils.isEmpty(pic_path)) {
            ImageLoader.load(mContext, pic_path, ((ImageView) helper.getView(R.id.iv_item_cover)));
        } else {
            ((ImageView) helper.getView(R.id.iv_item_cover)).setImageDrawable(null);
        }
        // The type icon is driven by the view's selected state: not selected for type "1",
        // selected for any other value, null included.
        if ("1".equals(playType)) {
            helper.getView(R.id.iv_type).setSelected(false);
        } else {
            helper.getView(R.id.iv_type).setSelected(true);
        }
        // Only tag "3" loads and shows the badge; every other tag hides it.
        if ("3".equals(isTag)) {
            ImageLoader.loadLocal(mContext, R.drawable.iv_my_creation_new, (ImageView) helper.getView(R.id.iv_item_state));
            helper.setVisible(R.id.iv_item_state, true);
        } else {
            helper.setVisible(R.id.iv_item_state, false);
        }

        // A null is mapped to "" because switching on a null String throws NullPointerException.
        // "1" shows VIP, "2" shows paid and "3" shows free, each with its own background.
        switch (vipStatus == null ? "" : vipStatus) {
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

            // Any other value blanks the label and removes its background through resource id 0,
            // clearing whatever a recycled row showed.
            default:
                helper.setText(R.id.btn_watch_limit, "");
                helper.setBackgroundRes(R.id.btn_watch_limit, 0);
                break;
        }

    }

}
