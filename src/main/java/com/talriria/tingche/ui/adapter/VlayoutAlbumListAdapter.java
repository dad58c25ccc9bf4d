/*
 * A list section for a vlayout delegate adapter that shows albums. It keeps its own copy of the
 * albums and binds each one to cover, title, author, summary, type icon and update date; a tap
 * opens the album detail screen. updateList replaces the contents and updateMore appends a page,
 * and both rebind everything. getItemCount follows the list size, not the count handed to the
 * constructor.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.bean.v1.basictypebean.Album;
import com.talriria.tingche.ui.activity.AlbumDetailActivity;
import com.talriria.tingche.ui.adapter.delete.BaseDelegateAdapter;
import com.talriria.tingche.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class VlayoutAlbumListAdapter extends BaseDelegateAdapter {
    /**
     * Owned by the adapter: the update methods copy the passed lists into it, so later changes to
     * the caller's list do not show here.
     */
    List<Album> albums = new ArrayList<>();

    public VlayoutAlbumListAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int count,
                                   int viewTypeItem) {
        super(context, layoutHelper, layoutId, count, viewTypeItem);
    }

    public void updateList(List<Album> albums) {
        this.albums.clear();
        this.albums.addAll(albums);
        notifyDataSetChanged();
    }

    public void updateMore(List<Album> albums) {
        this.albums.addAll(albums);
        notifyDataSetChanged();
    }

    public void onBindViewHolder(BaseViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);
        // A position outside the current list leaves the holder as the base class bound it.
        if (albums.size() > 0 && position < albums.size()) {
            Album album = albums.get(position);

            String cover = album.getMaterial_pic_path();
            if (!TextUtils.isEmpty(cover)) {
                ImageLoader.load(mContext, cover, ((ImageView) viewHolder.getView(R.id.iv_item_cover)));
            }
            String title = album.getItem_name_chang();
            viewHolder.setText(R.id.tv_title, TextUtils.isEmpty(title) ? "" : title);
            String authorName = album.getAuthor_name();
            viewHolder.setText(R.id.tv_author,
                    TextUtils.isEmpty(authorName) ? "" : "作者：" + authorName);
            String content = album.getMemo_sum();
            viewHolder.setText(R.id.tv_content, StringUtil.isEmpty(content) ? "" : content);
            // Album type "1" gets the voice icon; every other value, null included, gets the video
            // icon.
            if ("1".equals(album.getAlbum_types())) {
                ImageLoader.loadLocal(mContext, R.drawable.iv_my_creation_voice,
                        (ImageView) viewHolder.getView(R.id.iv_type));
            } else {
                ImageLoader.loadLocal(mContext, R.drawable.iv_my_creation_video,
                        (ImageView) viewHolder.getView(R.id.iv_type));
            }
            viewHolder.setText(R.id.tv_bottom,"更新日期：" + TimeUtils.formatPhpDateHidden(album.getCreate_time(),null));
            // The click uses the album bound here and passes its material_id and true to
            // AlbumDetailActivity.launch. Each bind sets a new listener, so a recycled row opens
            // its current album.
            viewHolder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onViewClick(View view) {
                    String material_id = album.getMaterial_id();
                    AlbumDetailActivity.launch(mContext, material_id, true);
                }
            });
        }
    }

    public int getItemCount() {
        return albums.size();
    }
}
