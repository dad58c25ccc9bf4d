/*
 * Shows auto-pay plans as a single-choice list. selectPosition holds the chosen row and starts at
 * the first one. select() changes it and redraws every row, so only the matching row appears
 * selected.
 */
package com.talriria.tingche.ui.adapter

import android.graphics.Paint
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talriria.tingche.R
import com.talriria.tingche.http.bean.PayVipBean

class AutoPayListAdapter : BaseQuickAdapter<PayVipBean.AutoPayBean, BaseViewHolder>(R.layout.item_auto_pay) {
    var selectPosition:Int=0
    fun select(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PayVipBean.AutoPayBean) {
        // String templates print a null field as the text null; for example, a missing title2
        // shows null in mTvLabel.
        holder.setText(R.id.mTvMoney, "${item.money}元")
        holder.setText(R.id.mTvAutoType, "${item.title}")
        holder.setText(R.id.mTvLabel, "${item.title2}")

        val normalPrice=holder.getView<TextView>(R.id.mTvNormalPrice)
        normalPrice.text="原价：¥${item.yuanjia}元"
        // ORing keeps the view's other paint flags, and applying it again to a recycled view
        // leaves it unchanged.
        normalPrice.paintFlags= normalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.getView<LinearLayout>(R.id.mLlAutoPay).isSelected=selectPosition==holder.layoutPosition

    }
}
