/*
 * Renders one top-level comment per row: the author's avatar, name, text, time formatted from the
 * server timestamp, location label and like count. When the comment carries replies, a nested
 * vertical list shows them through NextCommentAdapter, and a "view all N replies" label appears
 * once the reply total reaches 3. Clicks on the like, reply and view-all views are registered as
 * child clicks, so the owning screen handles them through the base adapter's child click listener.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.AlbumDetailBean;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

/**
 * @desc：带回复内容的评论
 */
public class CommentAdapter extends BaseQuickAdapter<AlbumDetailBean.CommentBean, BaseViewHolder> {
    private Context context;
    private List<AlbumDetailBean.CommentBean> commentList;

    public CommentAdapter(Context context, int layoutResId, List<AlbumDetailBean.CommentBean> commentList) {
        super(layoutResId, commentList);
        this.context = context;
        this.commentList = commentList;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumDetailBean.CommentBean commentBean) {
        ImageLoader.loadHeadPic(context, commentBean.getUser().getImg(), (ImageView) helper.getView(R.id.civ_head_item_comment));
        helper.setText(R.id.tv_name_item_comment, commentBean.getUser().getNickname())
                .setText(R.id.tv_comment_content_item_comment, commentBean.getContent())
                .setText(R.id.tv_time_item_comment, TimeUtils.formatPhpDate(commentBean.getAdd_time(), "MM-dd HH:mm"))
                .setText(R.id.tv_ip_item_comment, "IP属地：" + commentBean.getUser().getIpName());
        TextView tvZan = (TextView) helper.getView(R.id.tv_zan_item_comment);
        // The like view is selected when the user's is_fabulous flag equals "1", and the layout
        // can style a liked count from that. Both branches set the state, so a reused row never
        // keeps the previous comment's state.
        if (("1").equals(commentBean.getUser().getIs_fabulous())) {
            tvZan.setText(commentBean.getFabulous());
            tvZan.setSelected(true);
        } else {
            tvZan.setText(commentBean.getFabulous());
            tvZan.setSelected(false);
        }

        // A null or empty reply list hides the whole bottom block, so a reused row also loses the
        // nested list and total label of its earlier comment.
        if (commentBean.getList()!=null&&commentBean.getList().size()>0){
            RecyclerView rvBottom = (RecyclerView) helper.getView(R.id.rv_next_comment_item_comment);
            // A new layout manager and adapter are set on each bind, replacing those left by the
            // row's previous comment.
            rvBottom.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            helper.getView(R.id.ll_bottom_item_comment).setVisibility(View.VISIBLE);
            int commentCount = 0;
            // listCount arrives as a string. If it does not parse, for example "abc", the count
            // stays 0 and the total label is hidden.
            try {
                commentCount = Integer.parseInt(commentBean.getListCount());//评论回复总条数
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            rvBottom.setAdapter(new NextCommentAdapter(mContext,R.layout.item_next_comment,commentBean.getList()));
            // The label uses listCount, not the size of the embedded list. With listCount "5" and
            // two embedded replies, it reads 查看全部5条回复.
            if (commentCount < 3) {
                helper.getView(R.id.tv_total_item_comment).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_total_item_comment).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_total_item_comment, "查看全部"+commentCount+"条回复");
            }
            // The view-all click is registered only here, where the bottom block is visible.
            helper.addOnClickListener(R.id.tv_total_item_comment);
        }else{
            helper.getView(R.id.ll_bottom_item_comment).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.tv_zan_item_comment).addOnClickListener(R.id.tv_reply_item_comment);
    }

}
