/*
 * Picks an avatar source for each BigShot in order of preference: user_img first, then wx_img,
 * then a bundled default drawable.
 */
package com.talriria.tingche.kt.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talriria.tingche.R
import com.talriria.tingche.kt.bean.BigShot
import com.talriria.tingche.kt.common.loadLocal
import com.talriria.tingche.kt.common.loadProfile
import com.talriria.tingche.kt.common.loadThirdProfile
import com.talriria.tingche.widget.CircleImageView

class SearchAwatarListAdapter(layoutId: Int, list: List<BigShot>) :BaseQuickAdapter<BigShot, BaseViewHolder>(layoutId, list) {

    override fun convert(holder: BaseViewHolder, item: BigShot) {
        // Blank counts as empty, so a user_img holding only spaces falls through. For example, if
        // user_img is "" and wx_img is set, loadThirdProfile is used.
        when {
            item.user_img.isNullOrBlank().not() -> holder.itemView.findViewById<CircleImageView>(R.id.mMasterIv).loadProfile(item.user_img)
            item.wx_img.isNullOrBlank().not() -> holder.itemView.findViewById<CircleImageView>(R.id.mMasterIv).loadThirdProfile(item.wx_img)
            else -> holder.itemView.findViewById<CircleImageView>(R.id.mMasterIv).loadLocal(R.drawable.iv_default)
        }

    }
}
