/*
 * A section for a vlayout delegate adapter that shows album cards. Each Album is bound to cover,
 * name, a watch-limit label, a hot or new badge, creation date and a voice or video icon, and a
 * tap opens the album detail screen. update replaces the adapter's own list and rebinds every row.
 * getItemCount follows that list, so the section stays empty until update is called.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.bean.v1.basictypebean.Album;
import com.talriria.tingche.ui.activity.AlbumDetailActivity;
import com.talriria.tingche.ui.adapter.delete.BaseDelegateAdapter;
import com.talriria.tingche.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class VlayoutTypeOneAdapter extends BaseDelegateAdapter {
    /**
     * Filled only by update, which copies the passed list, so the caller's list is not held.
     */
    List<Album> albums = new ArrayList<>();

    public VlayoutTypeOneAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int count,
                                 int viewTypeItem) {
        super(context, layoutHelper, layoutId, count, viewTypeItem);
    }

    public void update(List<Album> albums) {
        this.albums.clear();
        this.albums.addAll(albums);
        notifyDataSetChanged();
    }

    public void onBindViewHolder(BaseViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);
        // A position outside the list skips binding entirely.
        if (albums.size() > 0 && position < albums.size()) {
            Album album = albums.get(position);
            String name = album.getItem_name_chang();
            String cover = album.getMaterial_pic_path();
            String showHot = album.getIs_tag();
            String isVip = album.getIs_vip();
            String time = album.getCreate_time();
            String type = album.getAlbum_types();
            album.getMaterial_id();

            if (!TextUtils.isEmpty(cover)) {
                ImageLoader.load(mContext, cover, ((ImageView) viewHolder.getView(R.id.iv_module_bg)));
            }
            // A missing name shows "暂无标题" (no title yet).
            viewHolder.setText(R.id.tv_course_name,
                    TextUtils.isEmpty(name) ? "暂无标题" : name);
            // A null is mapped to "" because switching on a null String throws
            // NullPointerException. "1" shows VIP, "2" shows paid and "3" shows free, each with
            // its own background.
            switch (isVip == null ? "" : isVip) {
                case "1":
                    viewHolder.setText(R.id.btn_watch_limit, "VIP");
                    viewHolder.setBackgroundRes(R.id.btn_watch_limit, R.drawable.shape_vip_span_bg);
                    break;
                case "2":
                    viewHolder.setText(R.id.btn_watch_limit, "付费");
                    viewHolder.setBackgroundRes(R.id.btn_watch_limit, R.drawable.shape_pay_span_bg);
                    break;
                case "3":
                    viewHolder.setText(R.id.btn_watch_limit, "免费");
                    viewHolder.setBackgroundRes(R.id.btn_watch_limit, R.drawable.shape_free_span_bg);
                    break;

            }
            // Tag "2" shows the hot badge and "3" the new badge; any other value hides the badge
            // view.
            if ("2".equals(showHot)) {
                ImageLoader.loadLocal(mContext, R.drawable.iv_my_creation_hot,
                        (ImageView) viewHolder.getView(R.id.iv_course_state));
                viewHolder.setVisible(R.id.iv_course_state, true);
            } else if ("3".equals(showHot)) {
                ImageLoader.loadLocal(mContext, R.drawable.iv_my_creation_new,
                        (ImageView) viewHolder.getView(R.id.iv_course_state));
                viewHolder.setVisible(R.id.iv_course_state, true);
            } else {
                viewHolder.setVisible(R.id.iv_course_state, false);
            }
            viewHolder.setText(R.id.tv_add_time, TimeUtils.formatPhpDateHidden(time,null));
            // Album type "1" gets the voice icon; every other value, null included, gets the video
            // icon.
            if ("1".equals(type)) {
                ImageLoader.loadLocal(mContext, R.drawable.iv_my_creation_voice,
                        (ImageView) viewHolder.getView(R.id.iv_type));
            } else {
                ImageLoader.loadLocal(mContext, R.drawable.iv_my_creation_video,
                        (ImageView) viewHolder.getView(R.id.iv_type));
            }

            viewHolder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onViewClick(View view) {
                    // The album is looked up at click time by the position captured at bind.
                    // Because update rebinds every row, the position and the list stay in step.
                    String material_id = albums.get(position).getMaterial_id();
                    AlbumDetailActivity.launch(mContext, material_id, true);
                }
            });
        }
    }

    public int getItemCount() {
        return albums.size();
    }
}
