/*
 * Binds one album to each row of a BaseQuickAdapter list. convert reads the album's fields and
 * fills the title, cover, access label, state badge, upload time and media-type icon. It then
 * attaches a click handler that opens the album's detail screen. mContext is the adapter's context
 * from BaseQuickAdapter and is used for every image load and for the launch.
 */
package com.talriria.tingche.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.bean.v1.basictypebean.Album;
import com.talriria.tingche.ui.activity.AlbumDetailActivity;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

/**
 * 专辑列表 adapter
 */
public class TypeOnelistAdapter extends BaseQuickAdapter<Album, BaseViewHolder> {

    public TypeOnelistAdapter(int layoutResId, @Nullable List<Album> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Album item) {
        String title = item.getItem_name_chang();//标题
        String materiallPic = item.getMaterial_pic_path();
        String isTag = item.getIs_tag();
        String is_vip = item.getIs_vip();
        String create_time = item.getCreate_time();
        String album_types = item.getAlbum_types();
        String material_id = item.getMaterial_id();

        // The cover is requested only when a path exists; an empty or null path leaves the image
        // view untouched.
        if (!TextUtils.isEmpty(materiallPic)){
            ImageLoader.load(mContext, materiallPic, (ImageView)helper.getView(R.id.iv_module_bg));
        }

        helper.setText(R.id.tv_course_name, TextUtils.isEmpty(title) ? "暂无标题" : title);

        // A switch on a null String throws NullPointerException, so null is mapped to an empty
        // string first. For example, is_vip "2" shows the 付费 label on the pay background, and any
        // value other than 1, 2 or 3 changes nothing.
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

        // Only tag values 2 and 3 show a badge; any other value, including null, hides the badge
        // view so a reused row does not keep an earlier one.
        if("2".equals(isTag)){//热门
            ImageLoader.loadLocal(mContext,R.drawable.iv_my_creation_hot, (ImageView)helper.getView(R.id.iv_course_state));
            helper.setVisible(R.id.iv_course_state,true);
        }else if("3".equals(isTag)){//新品
            ImageLoader.loadLocal(mContext,R.drawable.iv_my_creation_new, (ImageView)helper.getView(R.id.iv_course_state));
            helper.setVisible(R.id.iv_course_state,true);
        }else{
            helper.setVisible(R.id.iv_course_state,false);
        }
        helper.setText(R.id.tv_add_time, TimeUtils.formatPhpDateHidden(create_time,null));//提交时间
        // 处理音频图标
        if("1".equals(album_types)){
            ImageLoader.loadLocal(mContext,R.drawable.iv_my_creation_voice, (ImageView)helper.getView(R.id.iv_type));
        }else{
            ImageLoader.loadLocal(mContext,R.drawable.iv_my_creation_video, (ImageView)helper.getView(R.id.iv_type));
        }

        //布局点击事件
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // The id is read from the item when the click happens and is passed with true to
                // AlbumDetailActivity.launch.
                String material_id = item.getMaterial_id();
                AlbumDetailActivity.launch(mContext,material_id,true);

            }
        });

    }
}
