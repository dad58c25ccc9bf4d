/*
 * Fills a circular image view for each Master by loading that Master's user_img through loadUrl,
 * with no fallback image when the field is blank.
 */
package com.talriria.tingche.kt.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talriria.tingche.R
import com.talriria.tingche.kt.bean.Master
import com.talriria.tingche.kt.common.loadUrl
import com.talriria.tingche.widget.CircleImageView

class RewordAwatarListAdapter(layoutId: Int, list: List<Master>) :BaseQuickAdapter<Master, BaseViewHolder>(layoutId, list) {
    override fun convert(holder: BaseViewHolder, item: Master) {
        holder.itemView.findViewById<CircleImageView>(R.id.mMasterIv).loadUrl(item.user_img)
    }
}
