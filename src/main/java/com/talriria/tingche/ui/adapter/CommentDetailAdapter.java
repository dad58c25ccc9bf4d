/*
 * Lays out a comment thread as one flat list: position 0 is the parent comment and every later
 * position is a reply. The first row gets a white background, visible like and reply buttons with
 * their child clicks, and no section header. Reply rows get a light background and hide those
 * buttons, and only the second row shows an "all replies (N)" header, with N taken from the first
 * item's listCount. Reply rows read commentList by layout position, so that list must stay in the
 * same order as the adapter data.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.AlbumDetailBean;
import com.talriria.tingche.utils.ImageLoader;
import com.talriria.tingche.utils.LogUtil;

import java.util.List;

/**
 * @desc：评论详情页面适配器
 */
public class CommentDetailAdapter extends BaseQuickAdapter<AlbumDetailBean.CommentBean, BaseViewHolder> {
    private Context context;
    private List<AlbumDetailBean.CommentBean> commentList;

    public CommentDetailAdapter(Context context, int layoutResId, List<AlbumDetailBean.CommentBean> commentList) {
        super(layoutResId, commentList);
        this.context = context;
        this.commentList = commentList;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumDetailBean.CommentBean commentBean) {
        LogUtil.d("getCount : " + getItemCount());
        // Both buttons are hidden first and shown again only for position 0, so reused reply rows
        // never show them.
        helper.getView(R.id.tv_zan_item_comment_detail).setVisibility(View.GONE);
        helper.getView(R.id.tv_reply_item_comment_detail).setVisibility(View.GONE);
        // The layout position selects the branch. Reply rows read commentList.get(pos) rather than
        // the bound commentBean, so the shown reply depends on the list and the position matching.
        int pos = helper.getLayoutPosition();
        helper.setText(R.id.tv_ip_item_comment, "IP属地：" + commentBean.getUser().getIpName());
        // Only the parent row gets the like and reply child clicks. Reply rows register none.
        if (pos == 0) {//第一条
            helper.getView(R.id.tv_comment_num_item_comment_detail).setVisibility(View.GONE);
            helper.getView(R.id.tv_zan_item_comment_detail).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_reply_item_comment_detail).setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, commentBean.getUser().getImg(), (ImageView) helper.getView(R.id.civ_head_item_comment_detail));
            helper.setBackgroundColor(R.id.llRoot_item_comment_detail, Color.parseColor("#ffffff"))
                    .setText(R.id.tv_name_item_comment_detail, commentBean.getUser().getNickname())
                    .setText(R.id.tv_time_item_comment_detail, TimeUtils.formateDetailPhpDate(commentBean.getAdd_time(), ""))
                    .setText(R.id.tv_comment_content_item_comment_detail, commentBean.getContent());
            TextView tvZan = (TextView) helper.getView(R.id.tv_zan_item_comment_detail);
            if (("1").equals(commentBean.getUser().getIs_fabulous())) {
                tvZan.setText(commentBean.getFabulous());
                tvZan.setSelected(true);
            } else {
                tvZan.setText(commentBean.getFabulous());
                tvZan.setSelected(false);
            }
            helper.addOnClickListener(R.id.tv_zan_item_comment_detail)
                    .addOnClickListener(R.id.tv_reply_item_comment_detail);
        } else {
            if (pos == 1) {
                helper.getView(R.id.tv_comment_num_item_comment_detail).setVisibility(View.VISIBLE);
                // N comes from the parent at index 0: listCount "12" gives 全部回复（12）.
                helper.setText(R.id.tv_comment_num_item_comment_detail, "全部回复（" + commentList.get(0).getListCount() + "）");
            } else {
                // Rows past the second hide the header, so a recycled second row does not carry it
                // further down the list.
                helper.getView(R.id.tv_comment_num_item_comment_detail).setVisibility(View.GONE);
            }
            ImageLoader.load(mContext, commentList.get(pos).getUser().getImg(), (ImageView) helper.getView(R.id.civ_head_item_comment_detail));
            helper.setBackgroundColor(R.id.llRoot_item_comment_detail, Color.parseColor("#fcfcfc"))
                    .setText(R.id.tv_name_item_comment_detail, commentList.get(pos).getUser().getNickname())
                    .setText(R.id.tv_time_item_comment_detail, TimeUtils.formateDetailPhpDate(commentList.get(pos).getAdd_time(), ""))
                    .setText(R.id.tv_comment_content_item_comment_detail, commentList.get(pos).getContent());
        }
    }

}
