/*
 * Binds album cards (cover, title, author, description and a video or audio icon) and opens the
 * album detail screen on tap. The bottom line depends on fromType: the album listing shows the
 * access rule and price, and other listings show the update date. Each tap also records an
 * analytics event; its source label is fixed text for the album listing or the moreType string
 * passed in. updateList replaces the data and redraws every row, while updateMore appends a page
 * and notifies only the inserted range.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.bean.v1.basictypebean.Album;
import com.talriria.tingche.ui.activity.AlbumDetailActivity;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.L;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumListAdapter extends BaseQuickAdapter<Album, BaseViewHolder> {

    /**
     * The two fromType values; any value other than FROM_ALBUM takes the date branch in convert.
     */
    public static final int FROM_ALBUM = 1;
    public static final int FROM_MORE = 2;

    /*
     * 展示类型,分为名师讲堂别专辑和更多页面
     */
    private int fromType = FROM_ALBUM;
    /**
     * Source label sent with the analytics event for non-album listings; not used when fromType is
     * FROM_ALBUM.
     */
    private String moreType="";

    public AlbumListAdapter(Context context, int layoutResId, List<Album> data,int fromType,String moreType) {
        super(layoutResId, data);
        this.fromType = fromType;
        this.moreType = moreType;
    }

    public void updateList(List<Album> albums) {
        mData.clear();
        mData.addAll(albums);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing. The inserted range starts after the headers and the old rows: one
     * header and 20 rows plus 10 new gives start 21, count 10.
     */
    public void updateMore(List<Album> albums) {
        mData.addAll(albums);
        notifyItemRangeInserted(mData.size() - albums.size() + getHeaderLayoutCount(), albums.size());
    }

    @Override
    protected void convert(BaseViewHolder holder, final Album album) {

        L.d("convert:" + holder.getLayoutPosition());

        // 专辑封面
        String cover = album.getMaterial_pic_path();
        // An empty cover path skips loading, so the image view keeps whatever it last showed.
        if (!StringUtil.isEmpty(cover)) {
            ImageLoader.load(mContext, cover, (ImageView) holder.getView(R.id.iv_item_cover));
        }

        // 专辑名
        String name = album.getItem_name_chang();
        holder.setText(R.id.tv_title, StringUtil.isEmpty(name) ? "" : name);

        // 作者名
        String author = album.getAuthor_name();
        holder.setText(R.id.tv_author, StringUtil.isEmpty(author) ? "" : "作者：" + author);

        // 专辑描述
        String content = album.getMemo_sum();
        holder.setText(R.id.tv_content, StringUtil.isEmpty(content) ? "" : content);

        // 专辑类型
        String type = album.getAlbum_types();
        // Album type "2" gets the video icon; every other value, null included, gets the audio
        // icon.
        if("2".equals(type)){
            ImageLoader.load(mContext,R.drawable.iv_my_creation_video,(ImageView) holder.getView(R.id.iv_type));
        }else{
            ImageLoader.load(mContext, R.drawable.iv_my_creation_voice, (ImageView) holder.getView(R.id.iv_type));
        }

        // 底部信息
        if(fromType == FROM_ALBUM){
            // 专辑权限
            String permission = album.getIs_vip();
            // Access code 1 means free for VIP, 2 paid with a price and 3 free; each case sets its
            // own text color.
            if ("1".equals(permission)) {
                holder.setText(R.id.tv_bottom, "VIP免费观看");
                holder.setTextColor(R.id.tv_bottom, Color.parseColor("#FCB86D"));
            } else if ("2".equals(permission)) {
                String price = album.getPrice();
                // A missing price still shows the price label, with a placeholder in place of the
                // number.
                holder.setText(R.id.tv_bottom, StringUtil.isEmpty(price) ? "购买价格：xx车票" : "购买价格：" + price + "车票");
                holder.setTextColor(R.id.tv_bottom, Color.parseColor("#FF6700"));
            } else if ("3".equals(permission)) {
                holder.setText(R.id.tv_bottom, "免费观看");
                holder.setTextColor(R.id.tv_bottom, Color.parseColor("#1CD68D"));
            }
        }else{
            String updateDate = TimeUtils.formatPhpDateHidden(album.getCreate_time(),null);
            holder.setText(R.id.tv_bottom, "更新日期：" + updateDate);
        }


        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onViewClick(View v) {
                // The album id is read at tap time from the album captured when this row was
                // bound.
                String albumId = album.getMaterial_id();
                String source = "";
                if(fromType == FROM_ALBUM){
                    source = "名师讲堂";
                }else{
                    source = moreType;
                }
                Map<String ,String > map = new HashMap<>();
                map.put("type",source);
                MobclickAgent.onEvent(mContext,"cl_list_detail_from",map);
                AlbumDetailActivity.launch(mContext, albumId, true);
            }
        });
    }
}
