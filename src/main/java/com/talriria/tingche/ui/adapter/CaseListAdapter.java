/*
 * Binds Case items to rows showing title, summary, play and like counts, submit time, cover, media
 * type, a "new" tag icon and a watch-limit label. Missing text fields are shown as empty strings
 * instead of placeholders. The list can be replaced or extended through updateList and updateMore,
 * each of which redraws every row.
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

public class CaseListAdapter extends BaseQuickAdapter<Case, BaseViewHolder> {


    private Context context;
    /**
     * This is the same list object handed to super, and both update methods edit it in place
     * rather than swapping in a new list.
     */
    private List<Case> cases;

    public CaseListAdapter(Context context, int layoutResId, List<Case> data) {
        super(layoutResId, data);
        this.context = context;
        this.cases = data;
    }

    /**
     * Replaces all items with new_datas; the order is kept as given.
     */
    public void updateList(List<Case> new_datas) {
        cases.clear();
        cases.addAll(new_datas);
        notifyDataSetChanged();
    }

    /**
     * Appends new_datas after the current items, as when a further page is loaded.
     */
    public void updateMore(List<Case> new_datas) {
        cases.addAll(new_datas);
        notifyDataSetChanged();
    }

    /**
     * Every view is set on each bind except the watch-limit label, which is left as it was for
     * is_vip values outside "1" to "3".
     */
    @Override
    protected void convert(BaseViewHolder helper, Case item) {

        String item_name_chang = item.getItem_name_chang();
        String memo_sum = item.getMemo_sum();
        String meterial_pic_path = item.getMaterial_pic_path();
        String create_time = item.getCreate_time();
        String click = item.getClick();//播放量
        String user_collection = item.getUser_collection();//点赞量
        String is_tag = item.getIs_tag();//是否有推荐、最新或热门标识
        String is_vip = item.getIs_vip();//是否有vip标识（会员、付费、免费）
        String types = item.getTypes();//音视频类型

        helper.setText(R.id.tv_title, StringUtil.isEmpty(item_name_chang) ? "" : item_name_chang);
        helper.setText(R.id.tv_item_content, StringUtil.isEmpty(memo_sum) ? "" : memo_sum);
        helper.setText(R.id.tv_item_play_time, StringUtil.isEmpty(click) ? "" : click);
        helper.setText(R.id.tv_item_like_num, StringUtil.isEmpty(user_collection) ? "" : user_collection);
        String time = TimeUtils.formatPhpDateHidden(create_time, null);
        helper.setText(R.id.tv_item_submit_time, StringUtil.isEmpty(time) ? "" : time);
        // With no cover path nothing is loaded and the cover is cleared, so a recycled row does
        // not keep the cover it showed before.
        if (!StringUtil.isEmpty(meterial_pic_path)) {
            ImageLoader.load(context, meterial_pic_path, (ImageView) helper.getView(R.id.iv_item_cover));
        } else {
            ((ImageView) helper.getView(R.id.iv_item_cover)).setImageDrawable(null);
        }
        // The type icon is chosen through the selected state: "1" (audio) unselects it, and any
        // other value, null included, selects it.
        if ("1".equals(types)) {//音频
            helper.getView(R.id.iv_type).setSelected(false);
        } else {
            helper.getView(R.id.iv_type).setSelected(true);
        }

        // Only tag "3" shows the "new" icon. An empty or null tag hides the icon.
        if (!StringUtil.isEmpty(is_tag)) {
            if ("3".equals(is_tag)) {
                ImageLoader.loadLocal(context, R.drawable.iv_my_creation_new, (ImageView) helper.getView(R.id.iv_item_state));
                helper.setVisible(R.id.iv_item_state, true);
            } else {
                helper.setVisible(R.id.iv_item_state, false);
            }
        } else {
            helper.setVisible(R.id.iv_item_state, false);
        }

        // A null is_vip is treated as an empty value, because switching on a null String throws
        // NullPointerException. Values other than 1 to 3 leave the label unchanged.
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

    }
}
