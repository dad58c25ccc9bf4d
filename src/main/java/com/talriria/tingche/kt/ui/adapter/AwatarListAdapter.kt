/*
 * Binds each Master's avatar into mMasterIv, using user_img first, then wx_img, then the bundled
 * default drawable.
 */
package com.talriria.tingche.kt.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talriria.tingche.R
import com.talriria.tingche.kt.bean.Master
import com.talriria.tingche.kt.common.loadLocal
import com.talriria.tingche.kt.common.loadProfile
import com.talriria.tingche.kt.common.loadThirdProfile

import kotlinx.android.synthetic.main.item_master_awatar.view.*

class AwatarListAdapter(layoutId: Int, list: List<Master>) :
    BaseQuickAdapter<Master, BaseViewHolder>(layoutId, list) {

    override fun convert(helper: BaseViewHolder, item: Master) {
        when {
            // Blank counts as missing, so a whitespace-only user_img falls through to wx_img.
            !item.user_img.isNullOrBlank() -> helper.itemView.mMasterIv.loadProfile(item.user_img)
            !item.wx_img.isNullOrBlank() -> helper.itemView.mMasterIv.loadThirdProfile(item.wx_img)
            else -> helper.itemView.mMasterIv.loadLocal(R.drawable.iv_default)
        }
    }
}
