/*
 * Binds the latest-questions list, where each row shows a type label, the asker's nickname, the
 * title, the content and the question time. updateList replaces the rows and updateMore appends a
 * page, and both redraw the whole list. Rows get no click handling in this adapter.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.v1.basictypebean.FaqBean;

import java.util.List;

public class FaqsLatestListAdapter extends BaseQuickAdapter<FaqBean, BaseViewHolder> {


    /**
     * The context argument is unused, so binding relies on the library's mContext.
     */
    public FaqsLatestListAdapter(Context context, int layoutResId, List<FaqBean> data) {
        super(layoutResId, data);
    }

    public void updateList(List<FaqBean> list){
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void updateMore(List<FaqBean> list){
        mData.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, FaqBean item) {
        //问题类型
        String level = item.getType();
        // Only types 1, 2 and 3 set a label. Any other value clears the label.
        if ("1".equals(level)) {
            helper.setText(R.id.tv_answer_state, "技术问答");
        } else if ("2".equals(level)) {
            helper.setText(R.id.tv_answer_state, "数据修复");
        } else if ("3".equals(level)) {
            helper.setText(R.id.tv_answer_state, "远程编程服务");
        } else {
            // Setting an empty text is needed because a recycled row could still hold the previous
            // item's label.
            helper.setText(R.id.tv_answer_state, "");
        }

        //人名
        String nickname = item.getNickname();
        // A null or empty nickname is shown as an empty text rather than passed to setText.
        helper.setText(R.id.tv_name, StringUtil.isEmpty(nickname) ? "" : nickname);
        //标题
        String title = item.getTitle();
        helper.setText(R.id.tv_title, StringUtil.isEmpty(title) ? "" : title);

        //描述答案内容
        String content = item.getContent();
        helper.setText(R.id.tv_content, StringUtil.isEmpty(content) ? "" : content);

        //时间
        String add_time = item.getAdd_time();
        // The formatted time follows a fixed prefix, so the prefix stays visible even when the
        // date formats to an empty text.
        helper.setText(R.id.tv_time, "提问时间：" + TimeUtils.formateDetailPhpDate(add_time, null));

    }

}
