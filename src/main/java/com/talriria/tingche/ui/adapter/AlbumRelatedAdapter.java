/*
 * Binds related-course rows from a video detail response. Each row shows a media type icon, a
 * title and description with fallback texts, a tag badge, an access label with its background, the
 * update date, the author and the cover. Everything comes from the bean, and no click handling is
 * set here. The cover loads through the context given to the constructor.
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

public class AlbumRelatedAdapter extends BaseQuickAdapter<VideoDetailBean.SelectedCoursesBean, BaseViewHolder> {
    private Context context;

    public AlbumRelatedAdapter(Context context, int layoutResId, List<VideoDetailBean.SelectedCoursesBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoDetailBean.SelectedCoursesBean selectedCoursesBean) {

        // Type "2" means video; any other value shows the audio icon.
        if ("2".equals(selectedCoursesBean.getAlbum_types())) {
            helper.setImageResource(R.id.iv_media_type_item_frag_course, R.drawable.iv_my_creation_video);
        } else {
            helper.setImageResource(R.id.iv_media_type_item_frag_course, R.drawable.iv_my_creation_voice);
        }

        // Empty titles and descriptions are replaced by fixed placeholder texts so rows never show
        // blank fields.
        if (!StringUtil.isEmpty(selectedCoursesBean.getItem_name_chang())) {
            helper.setText(R.id.tv_title_item_frag_course, selectedCoursesBean.getItem_name_chang());
        } else {
            helper.setText(R.id.tv_title_item_frag_course, "未知标题");
        }

        if (!StringUtil.isEmpty(selectedCoursesBean.getMemo_sum())) {
            helper.setText(R.id.tv_content_item_frag_course, selectedCoursesBean.getMemo_sum());
        } else {
            helper.setText(R.id.tv_content_item_frag_course, "没有内容");
        }

        // The badge is made visible first so that a recycled row hidden earlier shows again; tags
        // 1, 2 and 3 pick the VIP, new and hot images, and any other value hides it.
        helper.setVisible(R.id.iv_state_item_frag_course, true);
        if ("1".equals(selectedCoursesBean.getIs_tag())) {
            helper.setImageResource(R.id.iv_state_item_frag_course, R.drawable.iv_my_creation_vip);
        } else if ("2".equals(selectedCoursesBean.getIs_tag())) {
            helper.setImageResource(R.id.iv_state_item_frag_course, R.drawable.iv_my_creation_new);
        } else if ("3".equals(selectedCoursesBean.getIs_tag())) {
            helper.setImageResource(R.id.iv_state_item_frag_course, R.drawable.iv_my_creation_hot);
        } else {
            helper.setVisible(R.id.iv_state_item_frag_course, false);
        }

        // Access code 1 shows VIP and 2 shows paid; anything else, null included, shows free.
        if ("1".equals(selectedCoursesBean.getIs_vip())) {
            helper.setText(R.id.btn_watch_limit, "VIP");
            helper.setBackgroundRes(R.id.btn_watch_limit, R.drawable.shape_vip_span_bg);
        } else if ("2".equals(selectedCoursesBean.getIs_vip())) {
            helper.setText(R.id.btn_watch_limit, "付费");
            helper.setBackgroundRes(R.id.btn_watch_limit, R.drawable.shape_pay_span_bg);
        } else {
            helper.setText(R.id.btn_watch_limit, "免费");
            helper.setBackgroundRes(R.id.btn_watch_limit, R.drawable.shape_free_span_bg);
        }


        // setText returns the helper, so the author text is chained onto the same call.
        helper.setText(R.id.tv_time_item_frag_course, "更新时间：" + TimeUtils.formatPhpDateHidden(selectedCoursesBean.getCreate_time(), "yyyy-MM-dd"))
                .setText(R.id.tv_author_item_frag_course, "作者：" + selectedCoursesBean.getAuthor_name());

        ImageLoader.load(context, selectedCoursesBean.getMaterial_pic_path(), (ImageView) helper.getView(R.id.iv_cover_item_frag_course));
    }

}
