/*
 * Binds a selectable list of users, each row showing a checkbox, avatar, nickname, VIP badge, rank
 * title with an icon loaded from a URL, and follow count. Selection lives in each item's
 * isSelected flag, which both a row tap and the checkbox update. This keeps the choice in the data
 * list rather than in recycled views.
 */
package com.talriria.tingche.kt.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.CheckBox
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talriria.tingche.R
import com.talriria.tingche.http.Api
import com.talriria.tingche.kt.bean.UserBigShot
import com.talriria.tingche.kt.common.loadLocal
import com.talriria.tingche.kt.common.loadProfile
import com.talriria.tingche.kt.common.loadThirdProfile
import com.talriria.tingche.utils.ImageLoader
import com.talriria.tingche.widget.CircleImageView

class KtChooseMasterAdapter(
    private var context: Context, layoutResId: Int, masterBeans: ArrayList<UserBigShot>
) : BaseQuickAdapter<UserBigShot, BaseViewHolder>(layoutResId, masterBeans) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: UserBigShot) {
        // Tapping anywhere on the row flips the flag and rebinds every row, so the checkbox
        // redraws from it.
        holder.itemView.setOnClickListener {
            item.isSelected = !item.isSelected
            notifyDataSetChanged()
        }
        // The listener is replaced before isChecked is set. A recycled checkbox then fires this
        // row's listener, which writes back the same value, instead of the previous item's
        // listener changing another item.
        holder.itemView.findViewById<CheckBox>(R.id.selectedItemChooseMasterCb)
            .setOnCheckedChangeListener { buttonView, isChecked -> item.isSelected = isChecked }
        holder.itemView.findViewById<CheckBox>(R.id.selectedItemChooseMasterCb)
            .isChecked = item.isSelected
        // Uploaded image first, then the third-party image, then the bundled default.
        if (!item.user_img.isNullOrEmpty()) {
            holder.itemView.findViewById<CircleImageView>(R.id.headerItemChooseMasterCiv)
                .loadProfile(item.user_img)
        } else if (!item.wx_img.isNullOrEmpty()) {
            holder.itemView.findViewById<CircleImageView>(R.id.headerItemChooseMasterCiv)
                .loadThirdProfile(item.wx_img)
        } else {
            holder.itemView.findViewById<CircleImageView>(R.id.headerItemChooseMasterCiv)
                .loadLocal(R.drawable.iv_default)
        }
        holder.itemView.findViewById<TextView>(R.id.nickNameItemChooseMasterTv).text = item.nickname
        // An is_vip of "0" loads the non-VIP badge; any other value, including null, loads the VIP
        // badge.
        if (item.is_vip == "0") {
            ImageLoader.load(
                context,
                R.drawable.iv_not_vip,
                holder.itemView.findViewById(R.id.vipStateItemChooseMasterIv)
            )
        } else {
            ImageLoader.load(
                context,
                R.drawable.iv_vip,
                holder.itemView.findViewById(R.id.vipStateItemChooseMasterIv)
            )
        }
        // The icon URL is appConfig.serve_tp_get followed by item.imgurl.
        val rankUrl = Api.getInstance().appConfig.serve_tp_get + item.imgurl
        holder.itemView.findViewById<TextView>(R.id.rankItemChooseMasterTv)
            .setTag(R.id.rankItemChooseMasterTv, rankUrl)
        Glide.with(context)
            .load(rankUrl)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    val rankTv = holder.itemView.findViewById<TextView>(R.id.rankItemChooseMasterTv)
                    // Say the view was bound to item A and then reused for item B before A's icon
                    // arrived. The tag now holds B's URL, so A's icon is dropped instead of being
                    // drawn beside B's title.
                    if (rankTv.getTag(R.id.rankItemChooseMasterTv) == rankUrl)
                        rankTv.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
                }
            })
        holder.itemView.findViewById<TextView>(R.id.rankItemChooseMasterTv).text = item.title
        // The label and the follow count sit on two lines.
        holder.itemView.findViewById<TextView>(R.id.attentionNumItemChooseMasterTv).text =
            "关注量\n${item.follow_count}"
    }

}
