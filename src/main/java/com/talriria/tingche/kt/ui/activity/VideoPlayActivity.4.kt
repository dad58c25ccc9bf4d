package com.talriria.tingche.kt.ui.activity

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.baseLib.utils.SharedHelper
import com.talriria.tingche.baseLib.utils.TimeUtils
import com.talriria.tingche.broadcast.NetWorkBroadcastReceiver
import com.talriria.tingche.http.bean.VideoDetailBean
import com.talriria.tingche.kt.mvp.presenter.VideoPlayPresenter
import com.talriria.tingche.kt.mvp.view.VideoPlayView
import com.talriria.tingche.kt.widget.VideoPlayManager
import com.talriria.tingche.utils.L
import com.talriria.tingche.utils.NetWorkUtil
import kotlinx.android.synthetic.main.activity_video_play.*

class VideoPlayActivity : BaseActivity<VideoPlayView, VideoPlayPresenter>(), VideoPlayView,
        NetWorkBroadcastReceiver.OnNetChangeListener, VideoPlayManager {

    companion object {
        private val MSG_PROGRESS = 0
    }

    private var videoType: String? = "1"//4.订阅视频
    private var videoDetail: VideoDetailBean? = null
    private var sourceTag: String? = null//判断是否是VIP专享
    private var entryPoint: String? = null
    private var startTime: Long = 0
    private var adCode: String? = null
    private var bufferPercent: Int = 0
    private var isFullScreen2: Boolean = false

    private var shareTitle: String? = ""
    private var autoPlayFlag: String = "0"//1.可播放   0.不可播放
    private var isDanmakuOn: Boolean = true
    private var canPlay: Boolean = true

    private fun bindVideoHead(data: VideoDetailBean.HeadBean) {
        //1.设置初始的显示内容
        entryPoint = data.url
        // videoDetail must already be set before this is called, or this throws. The price lines
        // below also read videoDetail!!.head, not data.
        adCode = videoDetail!!.ad
        ll_replay_act_video_play.visibility = View.INVISIBLE
        ll_play_error_act_video_play.visibility = View.INVISIBLE
        tv_price_act_video_play.visibility = View.GONE
        //2.设置可播放标识
        autoPlayFlag = data.is_buy
        //3.设置VIP标识
        sourceTag = data.is_vip
        //4.设置是否收藏和是否订阅标识
        if ("4" == videoType) {
            var drawable: Drawable
            if ("1" == data.is_collection) {
                drawable = resources.getDrawable(R.drawable.iv_subscibe_selected)
            } else {
                drawable = resources.getDrawable(R.drawable.iv_subscibe_normal)
            }
            // setCompoundDrawables draws nothing unless the drawable already has bounds, so they
            // are set from its minimum size first.
            drawable.setBounds(0, 0, drawable!!.getMinimumWidth(), drawable.getMinimumHeight())
            mTvCollect.setCompoundDrawables(drawable, null, null, null)
            mTvCollect.text = "订阅"
            mTvBottomCollect.setCompoundDrawables(null, drawable, null, null)
            mTvBottomCollect.text = "订阅"
            // For subscription videos both buttons get their drawable and text but stay hidden.
            mTvCollect.visibility = View.INVISIBLE
            mTvBottomCollect.visibility = View.INVISIBLE
        } else {
            var drawable: Drawable
            if ("1" == data.is_collection) {
                drawable = resources.getDrawable(R.drawable.iv_collection_selected)
                mTvCollect.setText("已收藏")
                mTvBottomCollect.setText("已收藏")
            } else {
                drawable = resources.getDrawable(R.drawable.iv_collection_normal)
                mTvCollect.setText("收藏")
                mTvBottomCollect.setText("收藏")
            }
            drawable.setBounds(0, 0, drawable!!.getMinimumWidth(), drawable.getMinimumHeight())
            mTvCollect.setCompoundDrawables(drawable, null, null, null)
            mTvBottomCollect.setCompoundDrawables(null, drawable, null, null)
        }

        //5.填充收藏人数，播放次数，评论次数
        tv_play_num_act_video_play.text = data.play
        tv_comment_num_act_video_play.text = "评论[" + data.count + "]"
        mTvHotNum.text = data.count + "热评"
        if ("4" == videoType) {
            // Subscription videos hide the collection count, but its text is still filled in
            // below.
            tv_collection_num_act_video_play.visibility = View.GONE
        } else {
            tv_collection_num_act_video_play.visibility = View.VISIBLE
        }
        tv_collection_num_act_video_play.text = data.user_collection
        //6.填充标题，日期，简介
        tv_title_act_video_play.text = shareTitle
        tv_date_act_video_play.text = TimeUtils.formatPhpDateHidden(data.create_time, "yyyy-MM-dd")
        val memo_sum = data.memo_sum
        // Throws if memo_sum is null.
        bindIntroduction(memo_sum!!);

        //7.填充底部价格显示VIP Price等内容
        tv_price_act_video_play.visibility = View.VISIBLE
        if ("1" == sourceTag) {//VIP专享,普通用户,价格显示VIP专享
            tv_price_act_video_play.text = "VIP专享"
            tv_vip_price_act_video_play.visibility = View.GONE
        } else if ("2" == sourceTag) {//VIP价,普通用户:显示VIP价,VIP用户:显示VIP价&普通用户价
            tv_vip_price_act_video_play.visibility = View.VISIBLE
            if ("0" != data.user_is_vip) {//VIP
                tv_price_act_video_play.text = videoDetail!!.head.vip_price + "车票"
                val text = "(原价：${data.price}车票)"
                val spannableString = SpannableString(text)
                // The span runs from "(" to one past ")", so the whole text is struck through. For
                // "(原价：30车票)" that is 0 to 11, with the end index exclusive.
                spannableString.setSpan(StrikethroughSpan(), text.indexOf("("), text.indexOf(")") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                tv_vip_price_act_video_play.text = spannableString
            } else {//普通用户
                tv_price_act_video_play.text = videoDetail!!.head.price + "车票"
                tv_vip_price_act_video_play.text = "(会员价：${data.vip_price}车票)"
            }
        } else {//普通价
            tv_vip_price_act_video_play.visibility = View.GONE
            tv_price_act_video_play.visibility = View.GONE
        }

        //4.1 根据数据,判断 视频的类型
        var playWithoutWifi = SharedHelper.getBoolean(mActivity, "PLAY_WITHOUT_WIFI", false);
        // The purchase checks come before the network check. An unbought VIP or paid video
        // therefore shows the purchase prompt even off wifi, and playback never starts here.
        if ("0" == autoPlayFlag && "1" == sourceTag) {//VIP视频且为不可播放,则不允许播放
            ll_connecting_act_video_play.visibility = View.VISIBLE
            iv_loading_act_video_play.setImageResource(R.drawable.iv_video_play_vip)
            tv_loading_act_video_play.text = "您还不是VIP,请先购买VIP"
            L.d("执行了...")
            mTvCurrentPos.text = "00:00"
            mSeekBarBottom.progress = 0
            mTvTotalPos.text = "59:59"
            mTvPay.visibility = View.VISIBLE
            mTvPay.text = "购买VIP"
            // Pausing and dropping pending MSG_PROGRESS messages keeps the progress bar at the 0
            // and "00:00" just set, and the seek bar is disabled as well.
            if (mVideoView.isPlaying) {
                mVideoView.pause()
            }
            handlerHelper?.removeMessages(MSG_PROGRESS)
            mTvPay.setBackgroundResource(R.color.ff9900)
            mSeekBarBottom.isEnabled = false
            mIvPlayOrPause.setImageResource(R.drawable.iv_video_play)
        } else if ("0" == autoPlayFlag && "2" == sourceTag) {
            ll_connecting_act_video_play.visibility = View.VISIBLE
            iv_loading_act_video_play.setImageResource(R.drawable.iv_video_play_vip)
            tv_loading_act_video_play.text = "该视频为付费视频,请先购买"
            mTvCurrentPos.text = "00:00"
            mSeekBarBottom.progress = 0
            mTvTotalPos.text = "59:59"
            mTvPay.visibility = View.VISIBLE
            mTvPay.text = "立即购买"
            if (mVideoView.isPlaying) {
                mVideoView.pause()
            }
            handlerHelper?.removeMessages(MSG_PROGRESS)
            mTvPay.setBackgroundResource(R.color.ff9900)
            mSeekBarBottom.isEnabled = false
            mIvPlayOrPause.setImageResource(R.drawable.iv_video_play)
        } else if (!playWithoutWifi && NetWorkUtil.getCurrentType() != 1) {//不可以播放，且非wifi模式
            if ("4" == videoType) {//订阅视频
                tv_price_act_video_play.visibility = View.INVISIBLE
                tv_vip_price_act_video_play.visibility = View.INVISIBLE
            } else if ("1" == sourceTag || "2" == sourceTag) {
                tv_price_act_video_play.visibility = View.VISIBLE
                tv_vip_price_act_video_play.visibility = View.VISIBLE
            }
            mTvPay.visibility = View.GONE
            // The "已购买" badge only shows for a bought video whose sourceTag is "2". Other bought
            // videos leave mTvPay GONE.
            if ("1" == autoPlayFlag && "2" == sourceTag) {//已经购买且不是VIP视频
                mTvPay.text = "已购买"
                mTvPay.setBackgroundColor(Color.parseColor("#cab088"))
                mTvPay.visibility = View.VISIBLE
            }
            showWifiPlayDialog(false)
            // Playback is held back by clearing canPlay. playVideo is only called in the final
            // branch.
            canPlay = false
        } else {//可以播放
            if ("4" == videoType) {//订阅视频
                tv_price_act_video_play.visibility = View.GONE
                tv_vip_price_act_video_play.visibility = View.GONE
            } else if ("1" == sourceTag || "2" == sourceTag) {
                tv_price_act_video_play.visibility = View.VISIBLE
                tv_vip_price_act_video_play.visibility = View.VISIBLE
            }
            mTvPay.visibility = View.GONE
            if ("1" == autoPlayFlag && "2" == sourceTag) {//已经购买且不是VIP视频
                mTvPay.text = "已购买"
                mTvPay.setBackgroundColor(Color.parseColor("#cab088"))
                mTvPay.visibility = View.VISIBLE
            }
            playVideo(false)
        }
    }

}
