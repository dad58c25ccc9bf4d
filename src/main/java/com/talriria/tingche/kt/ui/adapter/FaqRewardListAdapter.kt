/*
 * Fills one row of a list of reward questions from a FaqItemBean. BaseQuickAdapter calls convert
 * each time a recycled row is bound. The row shows the poster's avatar and text, then a media area
 * chosen by tips, then a horizontal strip of bigShot avatars, then an optional answer block.
 * Nested RecyclerViews get new adapters on every bind, and the item's bigShot list may be
 * shortened in place.
 */
package com.talriria.tingche.kt.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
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
import org.jetbrains.anko.internals.AnkoInternals

class FaqRewardListAdapter(layoutId: Int, list: MutableList<FaqItemBean>) :
    BaseQuickAdapter<FaqItemBean, BaseViewHolder>(layoutId, list) {
    /**
     * Avatar order is user_img, then wx_img, then the default drawable. A null or blank string
     * counts as missing, so an empty user_img falls through to wx_img.
     */
    override fun convert(holder: BaseViewHolder, item: FaqItemBean) {
        val itemView = holder.itemView
        //用户头像
        if (!item.user_img.isNullOrBlank()) {
            itemView.findViewById<CircleImageView>(R.id.awatarIv).loadUrl(item.user_img)
        } else if (!item.wx_img.isNullOrBlank()) {
            itemView.findViewById<CircleImageView>(R.id.awatarIv).loadThirdProfile(item.wx_img)
        } else {
            itemView.findViewById<CircleImageView>(R.id.awatarIv).loadLocal(R.drawable.iv_default)
        }
        //用户昵称
        itemView.findViewById<TextView>(R.id.nickNameTv).text = item.nickname
        //用户所属品牌
        itemView.findViewById<TextView>(R.id.mTvBrand).text = item.category_name
        //用户悬赏积分
        itemView.findViewById<TextView>(R.id.mScoreTv).text = String.format("悬赏：%s积分", item.integral)
        //车辆特征
        itemView.findViewById<TextView>(R.id.mCarFeatureTv).text = item.features
        //故障描述
        itemView.findViewById<TextView>(R.id.mFaultDescTv).text = item.content
        //历史维修记录
        itemView.findViewById<TextView>(R.id.mFixHistoryTv).text = if (item.history.isNullOrBlank()) "暂无" else item.history
        // If ipName is null, the string template renders the word null after the prefix.
        itemView.findViewById<TextView>(R.id.mTvIpAddress).text = "IP属地：${item.ipName}"
        // tips "0" hides both media views, "1" shows only the picture grid, and "2" shows only the
        // video cover. Any other value changes neither view, so each keeps the visibility it had
        // for the last item bound to this row.
        when (item.tips) {
            "0" -> {
                itemView.findViewById<RecyclerView>(R.id.picListRv).gone(true)
                itemView.findViewById<RelativeLayout>(R.id.mRlVideo).gone(true)
            }
            "1" -> {
                itemView.findViewById<RecyclerView>(R.id.picListRv).gone(false)
                itemView.findViewById<RelativeLayout>(R.id.mRlVideo).gone(true)
                //图片数量控制
                itemView.findViewById<RecyclerView>(R.id.picListRv).layoutManager = GridLayoutManager(mContext, 3)
                // A recycled row keeps the decorations it already has. Without this check, every
                // bind would add another 8dp GridItemDecoration, and the gaps between pictures
                // would keep growing.
                if (itemView.findViewById<RecyclerView>(R.id.picListRv).itemDecorationCount < 1) {
                    itemView.findViewById<RecyclerView>(R.id.picListRv).addItemDecoration(GridItemDecoration(mContext.dip(8), 3))
                }
                itemView.findViewById<RecyclerView>(R.id.picListRv).setHasFixedSize(true)
                itemView.findViewById<RecyclerView>(R.id.picListRv).isNestedScrollingEnabled = false
                val imgList = mutableListOf<String>()
                // Only the first three pictures go into the grid. For example, five question_imgs
                // give imgList of size 3, while all five are passed as the adapter's third
                // argument.
                if (item.question_imgs.size > 3) {
                    imgList.addAll(item.question_imgs.take(3))
                } else {
                    imgList.addAll(item.question_imgs)
                }
                itemView.findViewById<RecyclerView>(R.id.picListRv).adapter =
                    RewordPicListAdapter(R.layout.item_piclist, imgList, item.question_imgs)
            }
            "2" -> {
                itemView.findViewById<RecyclerView>(R.id.picListRv).gone(true)
                itemView.findViewById<RelativeLayout>(R.id.mRlVideo).gone(false)
                itemView.findViewById<ImageView>(R.id.mIvVideo).loadUrl(item.video_img)
                itemView.findViewById<ImageView>(R.id.mIvVideo).setOnClickListener(object : NoDoubleClickListener() {
                    override fun onViewClick(v: View?) {
                        // The play URL is built when the cover is clicked: the configured
                        // serve_yp_get prefix followed by video_url. It is passed to
                        // PictureVideoPlayActivity as the extra "video_path".
                        val serveUrl = Api.getInstance().appConfig.serve_yp_get
                        AnkoInternals.internalStartActivity(
                            mContext,
                            PictureVideoPlayActivity::class.java,
                            arrayOf("video_path" to serveUrl + item.video_url)
                        )
                    }
                })
            }
        }
        //绑定悬赏大咖
        val bigShots = item.bigShot
        // When bigShot is null, only the adapter is cleared. The layout manager from an earlier
        // bind stays on mMasterRv.
        bigShots?.let {
            //悬赏大咖数量控制
            if (it.size > 5) {
                // The cap is written back into the bean, so the item itself is changed. Seven
                // entries become five, and later binds of the same item see the shortened list.
                item.bigShot = it.take(5).toMutableList()
            }
            itemView.findViewById<RecyclerView>(R.id.mMasterRv).layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            // item.bigShot is read again here so that the adapter gets the trimmed list when
            // trimming happened.
            itemView.findViewById<RecyclerView>(R.id.mMasterRv).adapter = RewordAwatarListAdapter(R.layout.item_master_awatar, item.bigShot ?: it)
        } ?: run {
            itemView.findViewById<RecyclerView>(R.id.mMasterRv).adapter = null
        }
        //回答是否有内容
        if (item.comment?.is_content == "0") {
            itemView.findViewById<LinearLayout>(R.id.mLlComment).gone(true)
        } else {
            // This branch also runs when comment is null, because a null is_content never equals
            // "0". In that case the avatar falls back to the default drawable, the nickname
            // becomes 暂无昵称, and the content is null.
            itemView.findViewById<LinearLayout>(R.id.mLlComment).gone(false)
            //知道专家头像
            if (!item.comment?.user_img.isNullOrBlank()) {
                // Uses the same user_img, then wx_img, then default order as the poster avatar,
                // but the first choice loads through loadProfile instead of loadUrl.
                itemView.findViewById<CircleImageView>(R.id.answerAwatarIv).loadProfile(item.comment?.user_img)
            } else if (!item.comment?.wx_img.isNullOrBlank()) {
                itemView.findViewById<CircleImageView>(R.id.answerAwatarIv).loadThirdProfile(item.comment?.wx_img)
            } else {
                itemView.findViewById<CircleImageView>(R.id.answerAwatarIv).loadLocal(R.drawable.iv_default)
            }
            //知道专家昵称
            itemView.findViewById<TextView>(R.id.answerNickNameTv).text = if (item.comment?.nickname.isNullOrBlank()) "暂无昵称" else item.comment?.nickname
            //知道专家内容
            itemView.findViewById<TextView>(R.id.mTvAdoptContent).text = item.comment?.content
        }
    }
}
