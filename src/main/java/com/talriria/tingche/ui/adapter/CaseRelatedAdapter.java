/*
 * Binds the related-course entries of a video detail to rows with a type icon, title, summary, tag
 * icon, watch-limit label, submit time, counts and cover. Each field has a fallback branch, so no
 * view keeps a value from a recycled row except where the bound value itself is null.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.VideoDetailBean;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

public class CaseRelatedAdapter extends BaseQuickAdapter<VideoDetailBean.SelectedCoursesBean, BaseViewHolder> {


    private Context context;

    public CaseRelatedAdapter(Context context, int layoutResId, List<VideoDetailBean.SelectedCoursesBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Any types value other than "2", null included, gets the voice icon. The play and like counts
     * are passed to setText unparsed.
     */
    @Override
    protected void convert(BaseViewHolder helper, VideoDetailBean.SelectedCoursesBean item) {
        //音视频类型
        if ("2".equals(item.getTypes()))
            helper.setImageResource(R.id.iv_type, R.drawable.iv_my_creation_video);
        else
            helper.setImageResource(R.id.iv_type, R.drawable.iv_my_creation_voice);
        //标题
        if (!StringUtil.isEmpty(item.getItem_name_chang())) {
            // Empty or null titles show a placeholder, and the summary below does the same.
            helper.setText(R.id.tv_title, item.getItem_name_chang());
        } else {
            helper.setText(R.id.tv_title, "未知标题");
        }
        //简介
        if (!StringUtil.isEmpty(item.getMemo_sum())) {
            helper.setText(R.id.tv_item_content, item.getMemo_sum());
        } else {
            helper.setText(R.id.tv_item_content, "没有内容");
        }

        //进行是否推荐、最新、热门判断
        helper.setVisible(R.id.iv_item_state, true);
        // Tags "1", "2" and "3" pick the vip, new and hot icons.
        if ("1".equals(item.getIs_tag())) {//推荐
            helper.setImageResource(R.id.iv_item_state, R.drawable.iv_my_creation_vip);
        } else if ("2".equals(item.getIs_tag())) {//最新
            helper.setImageResource(R.id.iv_item_state, R.drawable.iv_my_creation_new);
        } else if ("3".equals(item.getIs_tag())) {//热门
            helper.setImageResource(R.id.iv_item_state, R.drawable.iv_my_creation_hot);
        } else {//无推荐、最新、热门
            // The icon is made visible before the checks above and hidden only here.
            helper.setVisible(R.id.iv_item_state, false);
        }
        //进行是否VIP、付费、免费判断
        if ("1".equals(item.getIs_vip())) {//VIP
            // Only "1" and "2" get their own label, and every other is_vip value, null included,
            // is shown as free.
            helper.setText(R.id.btn_watch_limit, "VIP");
            helper.setBackgroundRes(R.id.btn_watch_limit, R.drawable.shape_vip_span_bg);
        } else if ("2".equals(item.getIs_vip())) {//付费
            helper.setText(R.id.btn_watch_limit, "付费");
            helper.setBackgroundRes(R.id.btn_watch_limit, R.drawable.shape_pay_span_bg);
        } else {//免费
            helper.setText(R.id.btn_watch_limit, "免费");
            helper.setBackgroundRes(R.id.btn_watch_limit, R.drawable.shape_free_span_bg);
        }
        //投稿时间
        helper.setText(R.id.tv_item_submit_time, TimeUtils.formatPhpDateHidden(item.getCreate_time(), "yyyy-MM-dd"));
        //播放量
        helper.setText(R.id.tv_item_play_time, item.getPlay());
        //点赞量
        helper.setText(R.id.tv_item_like_num, item.getUser_collection());
        ImageLoader.load(context, item.getMaterial_pic_path(), (ImageView) helper.getView(R.id.iv_item_cover));
    }
}
