/*
 * Renders author search results: avatar, nickname, level title with a remote icon, VIP badge and
 * introduction. `updateList` replaces the rows for a new search and `updateMore` appends the next
 * page. Both mutate `mData` in place and then redraw the whole list.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.bean.AuthorBean;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.ImageUtils;

import java.util.List;

/**
 * 作者简介
 */
public class SearchAuthorListAdapter extends BaseQuickAdapter<AuthorBean, BaseViewHolder> {


    public SearchAuthorListAdapter(Context context, int layoutResId, @Nullable List<AuthorBean> data) {
        super(layoutResId,data);

    }


    /**
     * Clears and refills `mData`. If `data` is the very same list object as `mData`, the clear
     * empties it and nothing is added back.
     */
    public void updateList(List<AuthorBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends a further page and redraws every row rather than only the inserted range.
     */
    public void updateMore(List<AuthorBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();

    }

    @Override
    protected void convert(BaseViewHolder heler, AuthorBean item) {

        String img = item.getImg();
        String nickname = item.getNickname();//用户昵称

        item.getGradeArr();
        String is_vip = item.getIs_vip();
        String introduction = item.getIntroduction();
        item.getIs_follow();

        //头像
        if (!StringUtil.isEmpty(img)) {
            // An empty or null avatar URL falls back to the bundled default image, so recycled
            // rows never show a previous author's face.
            ImageLoader.load(mContext, img, (ImageView) heler.getView(R.id.civ_head_item_attention));
        } else {
            ImageLoader.load(mContext,R.drawable.iv_default, (ImageView) heler.getView(R.id.civ_head_item_attention));
        }
        //昵称
        if (!StringUtil.isEmpty(nickname)) {
            heler.setText(R.id.tv_nick_item_attention, nickname);
        } else {
            heler.setText(R.id.tv_nick_item_attention, "");
        }
        String imgurl = item.getImgurl();
        String title = item.getTitle();
        //等级
        heler.setText(R.id.tv_rank_item_attention,StringUtil.isEmpty(title)?"":title);
        // Draws the image at `imgurl` onto the rank text view; the trailing 1 is passed through to
        // `ImageUtils` unchanged.
        ImageUtils.setTextViewDrawable(mContext,imgurl,heler.getView(R.id.tv_rank_item_attention),1);

        //是否vip
        if ("0".equals(is_vip)) {
            // Only the exact string "0" counts as non-VIP; null, "1" or any other value shows the
            // VIP badge.
            ImageLoader.load(mContext, R.drawable.iv_not_vip, (ImageView) heler.getView(R.id.iv_listen_car_vip_item_attention));
        } else {
            ImageLoader.load(mContext, R.drawable.iv_vip, (ImageView) heler.getView(R.id.iv_listen_car_vip_item_attention));
        }
        //备注：暂时是简介的值
        heler.setText(R.id.tv_sign_item_attention, StringUtil.isEmpty(introduction) ? "暂无签名" : introduction);
    }


}
