/*
 * Lists wallet cards with the card number, expiry date, a state label and a thumbnail. updateList
 * replaces the cards and redraws every row.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.v1.basictypebean.WalletCard;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

public class CardAdapter extends BaseQuickAdapter<WalletCard, BaseViewHolder> {

    public CardAdapter(Context context, int layoutId, List<WalletCard> data) {
        super(layoutId, data);
    }

    public void updateList(List<WalletCard> cards) {
        mData.clear();
        mData.addAll(cards);
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, WalletCard item) {

        String cardNum, inDate, cardState;
        cardNum = item.getCard_number();
        inDate = item.getEnd_time();
        cardState = item.getIs_end_status();

        helper.setText(R.id.tv_card_num, StringUtil.isEmpty(cardNum) ? "" : "卡号：" + cardNum);


        // The end time is formatted by TimeUtils.formatPhpDateHidden with no pattern. An empty
        // result blanks the whole expiry line instead of showing the prefix alone.
        String tmp = TimeUtils.formatPhpDateHidden(inDate, null);

        helper.setText(R.id.tv_indate, !StringUtil.isEmpty(tmp) ? "有效期至：" + tmp : "");

        // Only status "1" reads as ready to use; every other value, null included, shows as
        // expired.
        if ("1".equals(cardState)) {
            helper.setText(R.id.tv_card_state, "立即使用");
        } else {
            helper.setText(R.id.tv_card_state, "已过期");
        }

        ImageLoader.loadThirdPic(mContext, item.getThum(), (ImageView) helper.getView(R.id.iv_bg));
    }
}
