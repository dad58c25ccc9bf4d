/*
 * Shows feedback entries, each row with the submitted description as its title and the reply
 * beneath it. updateList replaces all entries and updateMore appends a page; each is followed by a
 * full redraw.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.http.bean.FeedBackBean;

import java.util.List;

public class FeedBackListAdapter extends BaseQuickAdapter<FeedBackBean.FeedBack, BaseViewHolder> {

    public FeedBackListAdapter(Context context, int layoutResId, List<FeedBackBean.FeedBack> files) {
        super(layoutResId, files);
    }

    public void updateList(List<FeedBackBean.FeedBack> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void updateMore(List<FeedBackBean.FeedBack> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackBean.FeedBack feedBack) {
        String describe = feedBack.getDescribe();
        String reply = feedBack.getReply();

        helper.setText(R.id.mTvTitle, StringUtil.isEmpty(describe) ? "" : describe);
        // With no reply yet, a waiting placeholder is shown in the grey text color; otherwise the
        // reply is shown in a fixed highlight color. Both branches set the color, so a recycled
        // row never keeps the other state's color.
        if (StringUtil.isEmpty(reply)) {
            helper.setText(R.id.mTvContent, "暂无回复，请等待...");
            helper.setTextColor(R.id.mTvContent, mContext.getResources().getColor(R.color.tc_text_grey));
        } else {
            helper.setText(R.id.mTvContent, reply);
            helper.setTextColor(R.id.mTvContent, Color.parseColor("#FFD8A6"));
        }


    }
}
