/*
 * Renders a ranking row for each MasterBang: rank number and colour taken from the row position,
 * avatar with fallback from user_img to wx_img to a default, name, VIP marker, degree badge and
 * title, and accepted and follower counts.
 */
package com.talriria.tingche.kt.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talriria.tingche.R
import com.talriria.tingche.kt.bean.MasterBang
import com.talriria.tingche.kt.common.loadLocal
import com.talriria.tingche.kt.common.loadProfile
import com.talriria.tingche.kt.common.loadThirdProfile
import com.talriria.tingche.kt.common.loadUrl
import com.talriria.tingche.widget.CircleImageView

class FaqMasterListAdapter(layoutId: Int, list: List<MasterBang>) :
    BaseQuickAdapter<MasterBang, BaseViewHolder>(layoutId, list) {

    override fun convert(helper: BaseViewHolder, item: MasterBang) {
        val pos = helper.layoutPosition
        // Rank is one-based, so layout position 0 shows "1".
        helper.itemView.findViewById<TextView>(R.id.mRankingNumTv).text = (pos + 1).toString()
        // Positions 0 to 2 (ranks 1 to 3) are drawn in #ff3c00 and every lower rank in #999999.
        helper.itemView.findViewById<TextView>(R.id.mRankingNumTv).setTextColor(Color.parseColor(if (pos < 3) "#ff3c00" else "#999999"))
        when {
            !item.user_img.isNullOrBlank() -> helper.itemView.findViewById<CircleImageView>(R.id.profileIv).loadProfile(item.user_img)
            !item.wx_img.isNullOrBlank() -> helper.itemView.findViewById<CircleImageView>(R.id.profileIv).loadThirdProfile(item.wx_img)
            else -> helper.itemView.findViewById<CircleImageView>(R.id.profileIv).loadLocal(R.drawable.iv_default)
        }
        helper.itemView.findViewById<TextView>(R.id.mMsterNameTv).text = item.nickname
        // Any is_vip other than "0", including null, puts the icon in its selected state.
        helper.itemView.findViewById<ImageView>(R.id.mVipStateIv).isSelected = "0" != item.is_vip
        helper.itemView.findViewById<ImageView>(R.id.mDegreeIv).loadUrl(item.imgurl)
        helper.itemView.findViewById<TextView>(R.id.mDegreeTv).text = item.title
        helper.itemView.findViewById<TextView>(R.id.mAcceptAmountTv).text = item.adopt_count
        helper.itemView.findViewById<TextView>(R.id.mAttentionTv).text = item.follow_count
    }
}
