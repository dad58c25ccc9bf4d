/*
 * Binds one Album to a list row: a cover from pic_path, a title and summary with empty-string
 * fallbacks, a labelled update time built from create_time, and a voice or video icon chosen from
 * album_types.
 */
package com.talriria.tingche.kt.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.utils.TimeUtils
import com.talriria.tingche.http.bean.v1.basictypebean.Album
import com.talriria.tingche.utils.ImageLoader

class UserWorkCourseAdapter(layoutId: Int, list: List<Album>) :
    BaseQuickAdapter<Album, BaseViewHolder>(layoutId, list) {
    override fun convert(holder: BaseViewHolder, item: Album?) {
        // A null item skips all binding, so the row's views keep whatever they last held.
        item?.apply {
            ImageLoader.load(mContext, pic_path, holder.getView<ImageView>(R.id.mIvCover))
            holder.setText(R.id.mTvTitle, item_name_chang ?: "")
                .setText(R.id.mTvContent, memo_sum ?: "")
                .setText(R.id.mTvUpdateTime, "更新时间：${TimeUtils.formatPhpDateHidden(create_time, null)}")
                .setImageResource(
                    R.id.mIvMediaType,
                    if ("1" == album_types) R.drawable.iv_my_creation_voice else R.drawable.iv_my_creation_video
                )
        }
    }
}
