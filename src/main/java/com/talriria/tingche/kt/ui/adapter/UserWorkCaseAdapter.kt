/*
 * Binds one Case record to a list row: cover picture, title, summary, play and collection counts,
 * creation time and a type icon. Every field is read with a safe call, so a null item makes each
 * value null.
 */
package com.talriria.tingche.kt.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.utils.StringUtil
import com.talriria.tingche.baseLib.utils.TimeUtils
import com.talriria.tingche.http.bean.v1.basictypebean.Case
import com.talriria.tingche.utils.ImageLoader

class UserWorkCaseAdapter(layoutId: Int, list: List<Case>) : BaseQuickAdapter<Case, BaseViewHolder>(layoutId, list) {
    override fun convert(holder: BaseViewHolder, item: Case?) {
        val pic = item?.material_pic_path
        val itemNameChang = item?.item_name_chang
        val memoSum = item?.memo_sum
        val createTime = item?.create_time
        val playCount = item?.play
        val likeCount = item?.user_collection
        ImageLoader.load(mContext, pic, holder.getView<ImageView>(R.id.iv_item_cover))
        // Each text value goes through StringUtil.isEmpty and is replaced by an empty string when
        // it counts as empty; the creation time is handed straight to
        // TimeUtils.formatPhpDateHidden.
        holder.setText(R.id.tv_title, if (StringUtil.isEmpty(itemNameChang)) "" else itemNameChang)
            .setText(R.id.tv_item_content, if (StringUtil.isEmpty(memoSum)) "" else memoSum)
            .setText(R.id.tv_item_play_time, if (StringUtil.isEmpty(playCount)) "" else playCount)
            .setText(R.id.tv_item_like_num, if (StringUtil.isEmpty(likeCount)) "" else likeCount)
            .setText(R.id.tv_item_submit_time, TimeUtils.formatPhpDateHidden(createTime, null))
        // The literal comes first, so a null item or type causes no error and falls to the video
        // icon; only "1" shows the voice icon.
        if ("1" == item?.video_type) {
            holder.setImageResource(R.id.iv_type, R.drawable.iv_my_creation_voice)
        } else {
            holder.setImageResource(R.id.iv_type, R.drawable.iv_my_creation_video)
        }
    }

}
