/*
 * Draws wallet coupons: a type label with an amount or discount, the title, an expiry line and a
 * look chosen by the coupon's status. Type and status are string codes compared with
 * "literal".equals, so a null value falls into the catch-all branches instead of throwing.
 * updateList replaces the coupons in place and redraws the list.
 */
package com.talriria.tingche.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.v1.basictypebean.WalletCoupBean;
import com.talriria.tingche.utils.ImageLoader;

import java.util.List;

public class CoupAdapter extends BaseQuickAdapter<WalletCoupBean, BaseViewHolder> {

    /**
     * The context argument is not kept. Binding uses the base adapter's mContext.
     */
    public CoupAdapter(Context context, int layoutResId, List<WalletCoupBean> allCoupList) {
        super(layoutResId, allCoupList);

    }

    /**
     * Clears and refills getData() rather than replacing the list, then redraws all rows.
     */
    public void updateList(List<WalletCoupBean> allCoupList){
        getData().clear();getData().addAll(allCoupList);notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletCoupBean item) {

        String money = item.getMoney();//优惠券金额
        String title = item.getTitle();//优惠券标题
        String endTime = item.getEnd_time();//有效期至
        String discount = item.getDiscount();//折扣数
        String cardtypeTags = item.getType();//优惠券类型

        // Type "1" shows the money amount and type "2" shows the discount. Any other type blanks
        // the label and the amount text.
        if ("1".equals(cardtypeTags)) {//车票券
            helper.setText(R.id.tv_coup_type, "车票券");
            helper.setText(R.id.tv_coup_amount, StringUtil.isEmpty(money) ? "" : money);
        } else if ("2".equals(cardtypeTags)) {//折扣券
            helper.setText(R.id.tv_coup_type, "折扣券");
            // An empty discount leaves the amount blank and skips the span step.
            if (StringUtil.isEmpty(discount)) {
                helper.setText(R.id.tv_coup_amount, "");
            } else {
                // The suffix 折 is appended, then two size spans split the text: every character
                // before the last is drawn at 26sp and the last one, the suffix, at 13sp. For
                // discount "8.5" the text is "8.5折"; 26sp covers indices 0 to 3 exclusive and 13sp
                // covers index 3.
                String discountFormat = discount + "折";
                SpannableString ss = new SpannableString(discountFormat);
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(26, true);//设置字体大小 true表示单位是sp
                AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(13, true);//设置字体大小 true表示单位是sp
                ss.setSpan(ass, 0, discountFormat.length() -1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(ass1, discountFormat.length() -1, discountFormat.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_coup_amount, ss);
            }

        }else{
            helper.setText(R.id.tv_coup_type, "");
            helper.setText(R.id.tv_coup_amount, "");
        }

        helper.setText(R.id.tv_item_coup_name, StringUtil.isEmpty(title) ? "" : title);
        // The expiry goes to TimeUtils with a null pattern, so TimeUtils alone decides the output
        // format.
        helper.setText(R.id.tv_coup_date, "有效期至：" + TimeUtils.formatPhpDate(endTime, null));

        // Status "1" shows the coupon highlighted with no stamp. "2" shows it plain with the used
        // tag. Any other value greys the coupon and shows the outdated stamp. Each branch sets
        // every state, as rows are reused.
        String status = item.getIs_end_status();//0过期，1没过期，2已使用（未选择）
        if ("1".equals(status)) {//可使用
            helper.getView(R.id.ll_item_coup_left).setSelected(true);
            helper.getView(R.id.rl_item_coup_right).setSelected(true);
            helper.setVisible(R.id.iv_coup_state, false);
            helper.setTextColor(R.id.tv_coup_amount, mContext.getResources().getColor(R.color.tc_text_grey_33));
            helper.setTextColor(R.id.tv_coup_type, mContext.getResources().getColor(R.color.tc_text_grey_33));
            helper.getView(R.id.tv_not_use_item_frag_coup).setVisibility(View.GONE);
        } else if ("2".equals(status)) {//已使用(未选择情况下使用)
            helper.getView(R.id.ll_item_coup_left).setSelected(false);
            helper.getView(R.id.rl_item_coup_right).setSelected(false);
            helper.setVisible(R.id.iv_coup_state, false);
            helper.setTextColor(R.id.tv_coup_amount, mContext.getResources().getColor(R.color.tc_text_grey_33));
            helper.setTextColor(R.id.tv_coup_type, mContext.getResources().getColor(R.color.tc_text_grey_33));
            helper.getView(R.id.tv_not_use_item_frag_coup).setVisibility(View.VISIBLE);
        } else {//已经使用的和超过使用时间的,过期
            helper.getView(R.id.ll_item_coup_left).setSelected(false);
            helper.getView(R.id.rl_item_coup_right).setSelected(false);
            // Only this branch loads an image into the stamp. The other two branches just hide the
            // view.
            ImageLoader.loadLocal(mContext,R.drawable.iv_coup_state_outdate,(ImageView) helper.getView(R.id.iv_coup_state));
            helper.setVisible(R.id.iv_coup_state, true);
            helper.setTextColor(R.id.tv_coup_amount, mContext.getResources().getColor(R.color.tc_text_grey_66));
            helper.setTextColor(R.id.tv_coup_type, mContext.getResources().getColor(R.color.tc_text_grey_99));
            helper.getView(R.id.tv_not_use_item_frag_coup).setVisibility(View.GONE);
        }
    }
}
