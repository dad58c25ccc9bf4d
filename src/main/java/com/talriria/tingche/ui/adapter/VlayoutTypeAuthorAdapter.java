/*
 * A list section for a vlayout delegate adapter that shows authors. Each AuthorBean is bound to
 * avatar, nickname, rank text with its image, VIP icon and signature, and a tap opens that
 * author's works page. update replaces the adapter's own list and updateMore appends to it, each
 * followed by a full rebind. getItemCount follows that list, so the section is empty until one of
 * them is called.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener;
import com.talriria.tingche.http.bean.AuthorBean;
import com.talriria.tingche.kt.ui.activity.UserWorkActivity;
import com.talriria.tingche.ui.adapter.delete.BaseDelegateAdapter;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class VlayoutTypeAuthorAdapter extends BaseDelegateAdapter {
    /**
     * update and updateMore copy into this list, so the adapter does not hold the caller's list.
     */
    List<AuthorBean> authors = new ArrayList<>();

    public VlayoutTypeAuthorAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int count,
                                    int viewTypeItem) {
        super(context, layoutHelper, layoutId, count, viewTypeItem);
    }

    public void update(List<AuthorBean> authors) {
        this.authors.clear();
        this.authors.addAll(authors);
        notifyDataSetChanged();
    }

    public void updateMore(List<AuthorBean> authors) {
        this.authors.addAll(authors);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);
        // A position outside the list leaves the holder as the base class bound it.
        if (authors.size() > 0 && position < authors.size()) {
            AuthorBean author = authors.get(position);

            String head = author.getImg();
            String named = author.getNickname();
            author.getGradeArr();
            String vip = author.getIs_vip();
            String sign = author.getIntroduction();
            author.getIs_follow();

            // An empty avatar shows the default one and an empty nickname shows as empty text.
            if (!StringUtil.isEmpty(head)) {
                ImageLoader.load(mContext, head, (ImageView) viewHolder.getView(R.id.civ_head_item_attention));
            } else {
                ImageLoader.load(mContext, R.drawable.iv_default, (ImageView) viewHolder.getView(R.id.civ_head_item_attention));
            }
            if (!StringUtil.isEmpty(named)) {
                viewHolder.setText(R.id.tv_nick_item_attention, named);
            } else {
                viewHolder.setText(R.id.tv_nick_item_attention, "");
            }

            String rank = author.getTitle();
            String rankImgUrl = author.getImgurl();
            // The rank text falls back to empty, and its drawable comes from rankImgUrl through
            // ImageUtils.setTextViewDrawable.
            viewHolder.setText(R.id.tv_rank_item_attention, StringUtil.isEmpty(rank) ? "" : rank);
            ImageUtils.setTextViewDrawable(mContext, rankImgUrl, (TextView) viewHolder.getView(R.id.tv_rank_item_attention), 1);

            // Only is_vip "0" shows the non-VIP icon; any other value, null included, shows the
            // VIP icon.
            if ("0".equals(vip)) {
                ImageLoader.load(mContext, R.drawable.iv_not_vip, (ImageView) viewHolder.getView(R.id.iv_listen_car_vip_item_attention));
            } else {
                ImageLoader.load(mContext, R.drawable.iv_vip, (ImageView) viewHolder.getView(R.id.iv_listen_car_vip_item_attention));
            }
            // An empty signature shows "暂无签名" (no signature yet) instead of blank text.
            viewHolder.setText(R.id.tv_sign_item_attention, StringUtil.isEmpty(sign) ? "暂无签名" : sign);

            // Opens UserWorkActivity with the author's user id as the "uid" extra. A row whose
            // user_id is empty does nothing on tap.
            viewHolder.itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onViewClick(View view) {
                    if (StringUtil.isNotEmpty(author.getUser_id())) {
                        Intent intent = new Intent(mContext, UserWorkActivity.class);
                        intent.putExtra("uid", author.getUser_id());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    public int getItemCount() {
        return authors.size();
    }
}
