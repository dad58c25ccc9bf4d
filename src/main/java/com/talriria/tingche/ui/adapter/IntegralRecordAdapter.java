/*
 * Shows points history entries, each with a description, a formatted time and a signed amount
 * coloured by its direction. updateList replaces the base adapter's data in place and redraws all
 * rows. convert picks the sign and the colour from the type code.
 */
package com.talriria.tingche.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talriria.tingche.R;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.TimeUtils;
import com.talriria.tingche.http.bean.IntegralDetailBean;

import java.util.List;

public class IntegralRecordAdapter extends BaseQuickAdapter<IntegralDetailBean.Integral, BaseViewHolder> {
    public IntegralRecordAdapter(int layoutResId, List<IntegralDetailBean.Integral> data) {
        super(layoutResId, data);
    }

    /**
     * The data is copied into mData instead of the list being swapped, and because clear runs
     * first, list must not be mData itself.
     */
    public void updateList(List<IntegralDetailBean.Integral> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailBean.Integral item) {
        String content = item.getContent();
        String add_time = item.getAdd_time();
        String money = item.getMoney();
        String type = item.getType();


        // When content is empty, the type view is cleared.
        if (!StringUtil.isEmpty(content)) {
            helper.setText(R.id.tv_integral_type, content);
        } else {
            helper.setText(R.id.tv_integral_type, "");
        }

        // add_time goes to formatPhpDate with a pattern for the full date and time.
        helper.setText(R.id.tv_integral_time, TimeUtils.formatPhpDate(add_time, "yyyy-MM-dd HH:mm:ss"));


        // Only type "1" counts as a gain, with a plus sign and orange text. Every other value,
        // null included, shows a minus sign in grey, e.g. money "20" becomes "-20".
        if ("1".equals(type)) {
            helper.setText(R.id.tv_integral_num, "+" + money);
            helper.setTextColor(R.id.tv_integral_num, mContext.getResources().getColor(R.color.text_orange));
        } else {
            helper.setText(R.id.tv_integral_num, "-" + money);
            helper.setTextColor(R.id.tv_integral_num, mContext.getResources().getColor(R.color.tc_text_grey_66));
        }
    }
}
