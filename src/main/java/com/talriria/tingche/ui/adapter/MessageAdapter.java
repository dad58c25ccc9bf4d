/*
 * Lists messages, each with a type icon and label, the message text and its formatted send time.
 * convert maps the type code to an icon and a label. updateList replaces the base data in place
 * and updateMore appends to it, and both redraw every row.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.v1.basictypebean.MessageBean;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    /**
     * Kept from the constructor and used to load the type icons.
     */
    private Context context;

    public MessageAdapter(Context context, int layoutResId, List<MessageBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Clearing runs before the copy, so newList must be a separate object from mData.
     */
    public void updateList(List<MessageBean> newList) {
        mData.clear();
        mData.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Appends a further page after the current items.
     */
    public void updateMore(List<MessageBean> newList) {
        mData.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        String type = item.getType();
        // Codes "1" to "6" each set an icon and a label. Any other code, null included, clears
        // both, so a recycled row does not keep its previous ones.
        if ("1".equals(type)) {
            // Each branch loads a bundled drawable by resource id rather than by URL.
            ImageView ivMessageType = helper.getView(R.id.iv_message_type);
            ImageLoader.load(context, R.drawable.iv_system_msg, ivMessageType);
            helper.setText(R.id.tv_msg_type, "系统消息");
        } else if ("2".equals(type)) {
            ImageView ivMessageType = helper.getView(R.id.iv_message_type);
            ImageLoader.load(context, R.drawable.iv_push_msg, ivMessageType);
            helper.setText(R.id.tv_msg_type, "推送消息");
        } else if ("3".equals(type)) {
            ImageView ivMessageType = helper.getView(R.id.iv_message_type);
            ImageLoader.load(context, R.drawable.iv_push_shenhe, ivMessageType);
            helper.setText(R.id.tv_msg_type, "审核消息");
        } else if ("4".equals(type)) {
            ImageView ivMessageType = helper.getView(R.id.iv_message_type);
            ImageLoader.load(context, R.drawable.iv_interactive_msg, ivMessageType);
            helper.setText(R.id.tv_msg_type, "问答消息");
        } else if ("5".equals(type)) {
            ImageView ivMessageType = helper.getView(R.id.iv_message_type);
            ImageLoader.load(context, R.drawable.iv_push_hhtz, ivMessageType);
            helper.setText(R.id.tv_msg_type, "会员通知");
        }
        else if ("6".equals(type)) {
            ImageView ivMessageType = helper.getView(R.id.iv_message_type);
            ImageLoader.load(context, R.drawable.iv_push_kjtz, ivMessageType);
            helper.setText(R.id.tv_msg_type, "卡券通知");
        } else {
            helper.setImageDrawable(R.id.iv_message_type, null);
            helper.setText(R.id.tv_msg_type, "");
        }

        String information = item.getInformation();
        // Null or empty information is shown as empty text.
        helper.setText(R.id.tv_msg_content, StringUtil.isEmpty(information) ? "" : information);
        // Unlike the other fields, add_time goes to the formatter without an emptiness check, and
        // the result is shown as returned.
        String addTime = TimeUtils.formatPhpDate(item.getAdd_time(), "yyyy-MM-dd HH:mm:ss");
        helper.setText(R.id.tv_msg_time, addTime);
    }
}
