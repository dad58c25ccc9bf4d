/*
 * Binds each InviteFriendBean to a list row that shows avatar, nickname, VIP state, grade and
 * signature. Rows are recycled, so every branch below writes each of its views, which stops a
 * previous item's avatar or text from staying on screen.
 */
package com.talriria.tingche.ui.adapter

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talriria.tingche.R
import com.talriria.tingche.kt.bean.InviteFriendBean
import com.talriria.tingche.kt.common.loadLocal
import com.talriria.tingche.kt.common.loadProfile
import com.talriria.tingche.utils.ImageUtils
import com.talriria.tingche.widget.CircleImageView

class ActivatedUserListAdapter(layoutResId: Int, caseList: MutableList<InviteFriendBean>?) :
    BaseQuickAdapter<InviteFriendBean, BaseViewHolder>(layoutResId, caseList) {
    override fun convert(holder: BaseViewHolder, item: InviteFriendBean) {


        holder.itemView.apply {
            // Blank strings count as missing: img comes first, wx_img is the fallback, and the
            // bundled iv_default drawable is used when both are null or blank.
            if (!item.img.isNullOrBlank()) {
                findViewById<CircleImageView>(R.id.iv_avatar).loadProfile(item.img)
            } else if (!item.wx_img.isNullOrBlank()) {
                findViewById<CircleImageView>(R.id.iv_avatar).loadProfile(item.wx_img)
            } else {
                findViewById<CircleImageView>(R.id.iv_avatar).loadLocal(R.drawable.iv_default)
            }

            findViewById<AppCompatTextView>(R.id.tv_name).text = item.nickname;
            // Selection state marks VIP users; for example, an is_vip of 1 selects the name, while
            // 0 or anything below clears it.
            findViewById<AppCompatTextView>(R.id.tv_name).isSelected = item.is_vip > 0
            // Inside apply, this is the row view, so reaching the adapter's mContext needs the
            // qualified this.
            ImageUtils.setTextViewDrawable(
                this@ActivatedUserListAdapter.mContext,
                item.gradeImg,
                findViewById<AppCompatTextView>(R.id.tv_user_degree),
                1
            )
            findViewById<AppCompatTextView>(R.id.tv_user_degree).text = item.gradeName;

            // An introduction that is null, empty or only whitespace shows the 暂无签名 placeholder
            // instead.
            findViewById<AppCompatTextView>(R.id.tv_signature).text = item.introduction.run {
                if (isNullOrBlank())
                    "暂无签名"
                else {
                    item.introduction
                }
            }
        }


    }


}
