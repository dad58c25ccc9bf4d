/*
 * Binds case items, each an audio or video lesson, to list rows and starts playback on click.
 * convert reads every field up front and writes a value to every view on each bind. Empty fields
 * fall back to an empty string, a zero count, a cleared image or a cleared label, so a recycled
 * row shows nothing from its previous item. The click handler checks connectivity first, then
 * starts the audio player for type 1 and the Kotlin video player otherwise, reading the item's
 * fields again at click time.
 */
package com.talriria.tingche.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.utils.ToastHelper;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.bean.v1.basictypebean.Case;
import com.talriria.tingche.kt.ui.activity.VideoPlayActivity;
import com.talriria.tingche.ui.activity.AudioPlayActivity;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.NetWorkUtil;

import java.util.List;

/**
 * 案例列表 adapter
 */
public class TypeTwolistAdapter extends BaseQuickAdapter<Case, BaseViewHolder> {

    public TypeTwolistAdapter(int layoutResId, @Nullable List<Case> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Case item) {
        helper.setVisible(R.id.view_cutting_line,true);
        String title = item.getItem_name_chang();//标题
        String memo = item.getMemo_sum(); //内容
        String pic = item.getMaterial_pic_path(); //封面图
        String create_time = item.getCreate_time(); //发布时间
        String play = item.getPlay(); //播放量
        String istag = item.getIs_tag(); // 是否新品
        String is_vip = item.getIs_vip(); //vip？免费？
        String types = item.getTypes(); //音频？视频？
        String video_id = item.getVideo_id();
        String material_id = String.valueOf(item.getMaterial_id());
        String likeNum = item.getUser_collection(); //收藏量
        helper.setText(R.id.tv_title, StringUtil.isEmpty(title) ? "" : title);

        //设置课程简介信息
        helper.setText(R.id.tv_item_content, StringUtil.isEmpty(memo) ? "" : memo);

        //设置播放量
        helper.setText(R.id.tv_item_play_time, StringUtil.isEmpty(play) ? "0" : play);

        //设置收藏量
        helper.setText(R.id.tv_item_like_num,StringUtil.isEmpty(likeNum) ? "0" : likeNum);

        //设置提交时间
        String stime = TimeUtils.formatPhpDateHidden(create_time,null);
        helper.setText(R.id.tv_item_submit_time, StringUtil.isEmpty(stime) ?  "" : stime);

        //课程图片
        if (!StringUtil.isEmpty(pic)){
            // Without a cover path the image drawable is cleared to null instead, so a recycled
            // row does not show an earlier cover.
            ImageLoader.load(mContext, pic, (ImageView)helper.getView(R.id.iv_item_cover));
        }else {
            ((ImageView)helper.getView(R.id.iv_item_cover)).setImageDrawable(null);
        }
        //设置为音频或视频
        if ("1".equals(types)) {//音频
            // Type 1 leaves iv_type unselected, and any other value, null included, selects it;
            // this selected state is the only thing the row changes to tell audio from video.
            helper.getView(R.id.iv_type).setSelected(false);
        }else {//视频
            helper.getView(R.id.iv_type).setSelected(true);
        }
        //设置新品标志
        if("3".equals(istag)){
            ImageLoader.loadLocal(mContext,R.drawable.iv_my_creation_new, (ImageView)helper.getView(R.id.iv_item_state));
            helper.setVisible(R.id.iv_item_state,true);
        }else{
            helper.setVisible(R.id.iv_item_state,false);
        }

        //显示VIP、付费或免费标志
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
            // Any other value, including null mapped to an empty string, blanks the label and
            // passes resource 0, which removes the view's background.
            default:
                helper.setText(R.id.btn_watch_limit, "");
                helper.setBackgroundRes(R.id.btn_watch_limit, 0);
                break;
        }

        //布局点击事件
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {

                // When offline, neither player is started and the net_error string is shown as a
                // toast.
                if (NetWorkUtil.isNetworkConnected()){
                    if ("1".equals(item.getTypes())) {
                        // The material id becomes a string by concatenation with an empty string.
                        // Both players get "1" before the title; the audio player's last argument
                        // is false, the video player's is true.
                        AudioPlayActivity.startActivity(mContext,item.getVideo_id(),item.getMaterial_id()+"","1",item.getItem_name_chang(),false);
                    }else {
                        VideoPlayActivity.Companion.launch(mContext,item.getVideo_id(),item.getMaterial_id()+"","1",item.getItem_name_chang(),true);
                    }
                }else {
                    ToastHelper.getInstance().show(mContext.getResources().getString(R.string.net_error));
                }
            }
        });
    }
}
