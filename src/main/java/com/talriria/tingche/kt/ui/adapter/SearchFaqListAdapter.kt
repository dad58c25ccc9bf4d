/*
 * Binds each Question to one row: an avatar chosen by fallback, the nickname, the category, an
 * optional reward line, the features and the content. Every branch sets the same views again,
 * because rows are recycled and would otherwise keep the state of an earlier item.
 */
package com.talriria.tingche.kt.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talriria.tingche.R
import com.talriria.tingche.kt.bean.Question
import com.talriria.tingche.kt.common.gone
import com.talriria.tingche.kt.common.loadLocal
import com.talriria.tingche.kt.common.loadProfile
import com.talriria.tingche.kt.common.loadThirdProfile
import com.talriria.tingche.widget.CircleImageView

class SearchFaqListAdapter(layoutId: Int, list: List<Question>) :BaseQuickAdapter<Question, BaseViewHolder>(layoutId, list) {

    override fun convert(holder: BaseViewHolder, item: Question) {
        with(holder.itemView) {

            // Avatar order is user_img, then wx_img, then the default drawable; values holding
            // only whitespace count as missing.
            when {
                item.user_img.isNullOrBlank().not() -> findViewById<CircleImageView>(R.id.awatarIv).loadProfile(item.user_img)
                item.wx_img.isNullOrBlank().not() -> findViewById<CircleImageView>(R.id.awatarIv).loadThirdProfile(item.wx_img)
                else -> findViewById<CircleImageView>(R.id.awatarIv).loadLocal(R.drawable.iv_default)
            }

            findViewById<TextView>(R.id.nickNameTv).text = item.nickname

            findViewById<TextView>(R.id.mTvBrand).text = item.category_name

            // The check is an exact string match, so only "0" hides the score. For example, an
            // integral of "5" shows the text 悬赏：5积分.
            if("0" == item.integral) {
                findViewById<TextView>(R.id.mScoreTv).gone(true)
            } else {
                // This call resets visibility on a recycled row that an item with "0" integral hid
                // earlier.
                findViewById<TextView>(R.id.mScoreTv).gone(false)
                findViewById<TextView>(R.id.mScoreTv).text = "悬赏：${item.integral}积分"
            }

            findViewById<TextView>(R.id.mCarFeatureTv).text = item.features

            findViewById<TextView>(R.id.mFaultDescTv).text = item.content
        }
    }
}
