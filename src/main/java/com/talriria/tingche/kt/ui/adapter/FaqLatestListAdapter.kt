/*
 * Binds one question card from a FaqItemBean: author avatar with fallback, category, reward, car
 * features, fault text, repair history and IP location. When isShowDetailList is true, tips picks
 * the media area: nothing, up to three image thumbnails, or a video cover that opens a player. A
 * horizontal row below shows up to five expert avatars through AwatarListAdapter. Rows are
 * recycled, so each branch sets the visibility of both picListRv and mRlVideo and the avatar row
 * is cleared when there is no list.
 */
package com.talriria.tingche.kt.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.PictureVideoPlayActivity
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.widget.GridItemDecoration
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener
import com.talriria.tingche.http.Api
import com.talriria.tingche.kt.bean.FaqItemBean
import com.talriria.tingche.kt.common.gone
import com.talriria.tingche.kt.common.loadLocal
import com.talriria.tingche.kt.common.loadProfile
import com.talriria.tingche.kt.common.loadThirdProfile
import com.talriria.tingche.kt.common.loadUrl
import com.talriria.tingche.widget.CircleImageView

import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

/**
 * isShowDetailList decides whether the media section is bound at all; when false those views keep
 * whatever the layout or an earlier bind left.
 */
class FaqLatestListAdapter(layoutId: Int, list: List<FaqItemBean>, val isShowDetailList: Boolean) :
    BaseQuickAdapter<FaqItemBean, BaseViewHolder>(layoutId, list) {

    override fun convert(helper: BaseViewHolder, item: FaqItemBean) = with(helper.itemView) {
        when {
            !item.user_img.isNullOrBlank() -> findViewById<CircleImageView>(R.id.awatarIv).loadProfile(item.user_img)
            !item.wx_img.isNullOrBlank() -> findViewById<CircleImageView>(R.id.awatarIv).loadThirdProfile(item.wx_img)
            else -> findViewById<CircleImageView>(R.id.awatarIv).loadLocal(R.drawable.iv_default)
        }
        findViewById<TextView>(R.id.nickNameTv).text = item.nickname
        findViewById<TextView>(R.id.mTvBrand).text = item.category_name
        // A reward of exactly "0" hides the score line; for example "20" instead shows "悬赏：20积分".
        if ("0" == item.integral) {
            findViewById<TextView>(R.id.mScoreTv).gone(true)
        } else {
            findViewById<TextView>(R.id.mScoreTv).gone(false)
            findViewById<TextView>(R.id.mScoreTv).text = String.format("悬赏：%s积分", item.integral)
        }
        findViewById<TextView>(R.id.mCarFeatureTv).text = item.features
        findViewById<TextView>(R.id.mFaultDescTv).text = item.content
        findViewById<TextView>(R.id.mFixHistoryTv).text =
            if (item.history.isNullOrEmpty()) "暂无" else item.history
        findViewById<TextView>(R.id.mTvIpAddress).text = String.format("IP属地：%s", item.ipName)
        if (isShowDetailList) {
            when (item.tips) {
                "0" -> {
                    findViewById<RecyclerView>(R.id.picListRv).gone(true)
                    findViewById<RelativeLayout>(R.id.mRlVideo).gone(true)
                }

                "1" -> {
                    findViewById<RecyclerView>(R.id.picListRv).gone(false)
                    findViewById<RelativeLayout>(R.id.mRlVideo).gone(true)
                    findViewById<RecyclerView>(R.id.picListRv).layoutManager = GridLayoutManager(mContext, 3)
                    // The recycled RecyclerView keeps its decorations across binds, so one is
                    // added only the first time to avoid stacking spacing.
                    if (findViewById<RecyclerView>(R.id.picListRv).itemDecorationCount < 1) {
                        findViewById<RecyclerView>(R.id.picListRv).addItemDecoration(GridItemDecoration(mContext.dip(8), 3))
                    }
                    findViewById<RecyclerView>(R.id.picListRv).setHasFixedSize(true)
                    findViewById<RecyclerView>(R.id.picListRv).isNestedScrollingEnabled = false
                    val piclist = ArrayList<String>()
                    // With five images only the first three are shown as thumbnails, while the
                    // full question_imgs list is also handed to PicListAdapter.
                    if (item.question_imgs.size > 3) {
                        piclist.addAll(item.question_imgs.take(3))
                    } else {
                        piclist.addAll(item.question_imgs)
                    }
                    findViewById<RecyclerView>(R.id.picListRv).adapter = PicListAdapter(R.layout.item_piclist, piclist, item.question_imgs)
                }

                "2" -> {
                    findViewById<RecyclerView>(R.id.picListRv).gone(true)
                    findViewById<RelativeLayout>(R.id.mRlVideo).gone(false)
                    findViewById<ImageView>(R.id.mIvVideo).loadUrl(item.video_img)
                    findViewById<ImageView>(R.id.mIvVideo).setOnClickListener(object : NoDoubleClickListener() {
                        override fun onViewClick(view: View?) {
                            // The player gets a path built by appending item.video_url to the
                            // configured serve_yp_get prefix, passed as the "video_path" extra.
                            mContext.startActivity<PictureVideoPlayActivity>(
                                "video_path" to Api.getInstance().appConfig.serve_yp_get + item.video_url
                            )
                        }
                    })
                }
            }
        }
        var bigShot = item.bigShot
        if (bigShot != null) {
            // The list is trimmed to 5 and written back into the item, so later binds reuse the
            // trimmed list. When bigShot is null, mMasterRv is cleared.
            if (bigShot.size > 5) {
                bigShot = bigShot.take(5).toMutableList()
                item.bigShot = bigShot
            }
            // The layout manager is rebuilt on every bind because the row may have been reused for
            // another item.
            findViewById<RecyclerView>(R.id.mMasterRv).layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            findViewById<RecyclerView>(R.id.mMasterRv).adapter = AwatarListAdapter(R.layout.item_master_awatar, bigShot)
        } else {
            findViewById<RecyclerView>(R.id.mMasterRv).adapter = null
        }
    }
}
