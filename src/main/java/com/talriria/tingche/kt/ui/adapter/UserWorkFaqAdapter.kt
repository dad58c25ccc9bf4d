/*
 * Adapter for FaqItemBean rows whose convert binds nothing, so each row shows only what its layout
 * defines by default.
 */
package com.talriria.tingche.kt.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talriria.tingche.kt.bean.FaqItemBean

class UserWorkFaqAdapter(layoutId: Int, list: List<FaqItemBean>) :
    BaseQuickAdapter<FaqItemBean, BaseViewHolder>(layoutId, list) {
    override fun convert(holder: BaseViewHolder, item: FaqItemBean?) {
    }

}
