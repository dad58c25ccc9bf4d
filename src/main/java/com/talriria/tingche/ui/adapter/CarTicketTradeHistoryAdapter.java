/*
 * Lists ticket trade records, each with a description, a formatted time and a signed amount.
 * updateList replaces the shown records, updateMore appends further ones, and both redraw all
 * rows.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.TradingRecordTicketBean;

import java.util.List;

public class CarTicketTradeHistoryAdapter extends BaseQuickAdapter<TradingRecordTicketBean.ListBean, BaseViewHolder> {

    private Context context;

    public CarTicketTradeHistoryAdapter(Context context, int layoutId, List<TradingRecordTicketBean.ListBean> data) {
        super(layoutId, data);
        this.context = context;
    }

    public void updateList(List<TradingRecordTicketBean.ListBean> beans) {
        mData.clear();
        mData.addAll(beans);
        notifyDataSetChanged();
    }

    public void updateMore(List<TradingRecordTicketBean.ListBean> beans) {
        mData.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TradingRecordTicketBean.ListBean item) {
        String tradeType, tradeTime, tradeNum;
        String type;
        tradeType = item.getContent();
        tradeTime = item.getAdd_time();
        tradeNum = item.getMoney();
        type = item.getType();
        helper.setText(R.id.tv_car_ticket_trade_type, StringUtil.isEmpty(tradeType) ? "" : tradeType);
        // The add time goes to TimeUtils.formatPhpDate with a year-month-day hours:minutes:seconds
        // pattern.
        helper.setText(R.id.tv_car_ticket_trade_time, TimeUtils.formatPhpDate(tradeTime, "yyyy-MM-dd HH:mm:ss"));

        // Type "1" is shown in orange with a plus, so money "20" becomes "+ 20". Any other type,
        // null included, is shown in grey with a minus, as "- 20". An empty amount shows blank in
        // both cases.
        if ("1".equals(type)) {
            helper.setText(R.id.tv_car_ticket_trade_num, StringUtil.isEmpty(tradeNum) ? "" : "+ " + tradeNum);
            helper.setTextColor(R.id.tv_car_ticket_trade_num, context.getResources().getColor(R.color.text_orange));
        } else {
            helper.setText(R.id.tv_car_ticket_trade_num, StringUtil.isEmpty(tradeNum) ? "" : "- " + tradeNum);
            helper.setTextColor(R.id.tv_car_ticket_trade_num, context.getResources().getColor(R.color.tc_text_grey_66));
        }
    }


}
