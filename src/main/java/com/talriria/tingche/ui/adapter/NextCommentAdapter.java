/*
 * Binds each comment to one row, showing the commenter's nickname followed by a full-width colon,
 * the comment text and an "IP属地" location line. The constructor keeps the given list as
 * `comments`, and `convert` reads its size for a debug log on every bind.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.AlbumDetailBean;
import com.talriria.tingche.utils.LogUtil;

import java.util.List;

public class NextCommentAdapter extends BaseQuickAdapter<AlbumDetailBean.CommentBean,BaseViewHolder> {

    private List<AlbumDetailBean.CommentBean> comments;
    private Context context;

    public NextCommentAdapter(Context context, int layoutResId, @Nullable List<AlbumDetailBean.CommentBean> data) {
        super(layoutResId, data);
        this.context=context;
        if(comments!=null){
            comments=null;
        }
        this.comments=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumDetailBean.CommentBean item) {
        // `comments` is the list passed to the constructor, so a null data list makes this log
        // line throw on the first bind.
        LogUtil.d("getLayoutPosition :"+helper.getLayoutPosition()+"    getItemCount ："+getItemCount()+"    data.size : "+comments.size());
        // The nickname is tinted a fixed ARGB grey on every bind, and the user object must be
        // non-null for all three text calls.
        helper.setTextColor(R.id.tv_user_name_item_next_comment, Color.parseColor("#fc999999"))
                .setText(R.id.tv_user_name_item_next_comment,item.getUser().getNickname()+"：")
                .setText(R.id.tv_comment_content_item_next_comment,item.getContent())
                .setText(R.id.tv_ip_adr_item_next_comment,"IP属地："+item.getUser().getIpName());
    }


}
