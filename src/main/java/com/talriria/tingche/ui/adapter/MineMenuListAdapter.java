/*
 * Lists the profile menu entries as text rows with a drawable beside each title. For types 1 and 2
 * the drawable comes from the entry's img value. For type 3 it comes from a fixed mapping of url
 * keys to bundled icons. convert sets no drawable for other types. updateList replaces the data
 * and updateMore appends to it, both in place, before redrawing.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.http.bean.MineFragmentBean;
import com.talriria.tingche.utils.ImageUtils;

import java.util.List;

public class MineMenuListAdapter extends BaseQuickAdapter<MineFragmentBean.MenuBean, BaseViewHolder> {
    public MineMenuListAdapter(Context context, int layoutResId, List<MineFragmentBean.MenuBean> data) {
        super(layoutResId, data);
    }


    /**
     * Clearing runs first, so newList must not be mData.
     */
    public void updateList(List<MineFragmentBean.MenuBean> newList) {
        mData.clear();
        mData.addAll(newList);
        notifyDataSetChanged();
    }

    public void updateMore(List<MineFragmentBean.MenuBean> newList) {
        mData.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MineFragmentBean.MenuBean item) {
        helper.setText(R.id.mTvMenuItem, item.getTitle());
        // Types 1 and 2 run identical calls, and the final argument 2 is the same in every branch.
        if (item.getType() == 1) {
            ImageUtils.setTextViewDrawable(mContext, item.getImg(), (TextView) helper.getView(R.id.mTvMenuItem), 2);
        } else if (item.getType() == 2) {
            ImageUtils.setTextViewDrawable(mContext, item.getImg(), (TextView) helper.getView(R.id.mTvMenuItem), 2);
        } else if (item.getType() == 3) {
            // This is the default for any url key the switch does not list, e.g. "url_10" gets the
            // same icon as "url_7".
            int img = R.drawable.iv_newuser_guide;
            String url = item.getUrl();
            // A switch on a String throws NullPointerException when url is null, so type 3 entries
            // need a url.
            switch (url) {
                case "url_1"://车听VIP
                    img = R.drawable.iv_listen_car_vip;
                    break;
                case "url_2"://观看历史
                    img = R.drawable.iv_view_history;
                    break;
                case "url_3"://分享赚钱
                    img = R.drawable.iv_share_money;
                    break;
                case "url_4"://我的积分
                    img = R.drawable.iv_my_integral;
                    break;
                case "url_5"://卡券礼包
                    img = R.drawable.iv_card_voucher_package;
                    break;
                case "url_6"://积分商城
                    img = R.drawable.iv_card_score_mall;
                    break;
                case "url_7"://新用户指导
                    img = R.drawable.iv_newuser_guide;
                    break;
                case "url_8"://帮助与反馈
                    img = R.drawable.iv_help_feed_back;
                    break;
                case "url_9"://设置
                    img = R.drawable.iv_setting;
                    break;
            }

            ImageUtils.setTextViewDrawable(mContext, img, (TextView) helper.getView(R.id.mTvMenuItem), 2);
        }
    }
}
