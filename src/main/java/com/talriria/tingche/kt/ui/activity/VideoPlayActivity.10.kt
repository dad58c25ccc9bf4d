package com.talriria.tingche.kt.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talriria.tingche.R
import com.talriria.tingche.ad.AdHelper
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.baseLib.utils.SharedHelper
import com.talriria.tingche.baseLib.utils.StringUtil
import com.talriria.tingche.baseLib.utils.TimeUtils
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog
import com.talriria.tingche.broadcast.NetWorkBroadcastReceiver
import com.talriria.tingche.database.table.PlayerPlayedInfo
import com.talriria.tingche.database.table.PlayerPlayedInfo_Table
import com.talriria.tingche.http.bean.AlbumDetailBean
import com.talriria.tingche.http.bean.ChargeTicketOrderBean
import com.talriria.tingche.http.bean.MoreCommentBean
import com.talriria.tingche.http.bean.VideoDetailBean
import com.talriria.tingche.kt.mvp.presenter.VideoPlayPresenter
import com.talriria.tingche.kt.mvp.view.VideoPlayView
import com.talriria.tingche.kt.widget.VideoPlayManager
import com.talriria.tingche.ui.adapter.AlbumRelatedAdapter
import com.talriria.tingche.ui.adapter.CommentAdapter
import com.talriria.tingche.utils.AppUtil
import com.talriria.tingche.utils.L
import com.talriria.tingche.utils.TcDialogUtil
import com.raizlabs.android.dbflow.sql.language.SQLite
import kotlinx.android.synthetic.main.act_video_play.*

@SuppressLint("ClickableViewAccessibility", "CheckResult")
class VideoPlayActivity : BaseActivity<VideoPlayView, VideoPlayPresenter>(), VideoPlayView,
        VideoPlayManager, NetWorkBroadcastReceiver.OnNetChangeListener {

    private var videoId: String? = "4"
    private var productionId: String? = "1"
    private var videoType: String? = "1"
    private var shareTitle: String? = ""
    private var pageIndex = 0
    //评论recyclerview的适配器
    private var commentAdapter: CommentAdapter? = null
     //评论列表数据集合
    private var commentList: MutableList<AlbumDetailBean.CommentBean>? = null
    private var videoDetail: VideoDetailBean? = null
    //视频详情是否已经加载过(评论分页控制)，为 true 时先清空评论列表
    private var hasLoadedDetail: Boolean = false
    private var alertDialog: AlertDialog? = null
    private var fromSeminar: String? = null
    private var touchDownTime = 0L
    private var isControllerShown = false
    private var screenWidth = 0
    private var screenHeight = 0
    private var currentVolume = 0
    private var touchDownX = 0f
    private var brightness = 1.0f
    private var isFullScreen = false
    private var relatedAdapter: AlbumRelatedAdapter? = null
    //评论排序：true 为倒序
    private var isFirstLoad: Boolean = true
    //播放控制器相关
    private var autoPlayFlag: String = "0"

    //初次网络切换标识
    private var firstOnNetChanged = true

    private val mAdHelper: AdHelper by lazy { AdHelper() }

    companion object {
        /**
         * @param context 上下文
         * @param title 标题
         * @param isJpush 是否是极光推送   true:来自极光推送；false:本应用内部跳转
         */

        fun launch(context: Context?, videoId: String, productionId: String, type: String, title: String, isJpush: Boolean
        = true) {
            // Nothing is started without a login; only the login dialog is shown. A null context
            // also starts nothing.
            if (!AppUtil.isLogin()) {
                TcDialogUtil.showLoginDialog(context)
                return
            }
            val intent = Intent(context, VideoPlayActivity::class.java)
            val b = Bundle()
            b.putString("videoId", videoId)
            b.putString("productionId", productionId)
            b.putString("type", type)
            b.putString("title", title)
            b.putBoolean("jpush", isJpush)
            intent.putExtras(b)
            context?.startActivity(intent)
        }
    }

    override fun createPresenter(): VideoPlayPresenter = VideoPlayPresenter()

    override fun isShowLoading(): Boolean = true

    override fun processError(errorMsg: String) {
        showErrorMsg(errorMsg)
    }

    override fun getLayoutId(): Int = R.layout.act_video_play

    override fun getTitleLayoutId(): Int = 0

    override fun onHandlerMessage(message: Message, mContext: Context) {
        super.onHandlerMessage(message, mContext)
        when (message.what) {
            MSG_PROGRESS -> {
                // Playback counts as advanced once the player position passes the progress
                // recorded on the previous tick, so the loading indicator is hidden only then.
                if (mVideoView!!.currentPosition > mSeekBarBottom!!.progress) {
                    hiddenLoading()
                }
                L.d("Alex handler :progress:" + mVideoView!!.currentPosition)
                mSeekBarBottom!!.progress = mVideoView!!.currentPosition
                L.d("缓冲进度：" + mVideoView.bufferPercentage)
                mSeekBarBottom!!.max = mVideoView!!.duration
                mTvCurrentPos!!.text = TimeUtils.formatTimeXXmXXs(mVideoView!!.currentPosition)
                mTvTotalPos!!.text = TimeUtils.formatTimeXXmXXs(mVideoView!!.duration)
                // Removing pending ticks before scheduling the next one keeps a single progress
                // loop running, one tick every 1000 ms, even if MSG_PROGRESS is also sent from
                // onResume.
                handlerHelper?.removeMessages(MSG_PROGRESS)
                handlerHelper?.sendEmptyMessageDelayed(MSG_PROGRESS, 1000L)
            }
            MSG_HIDE_CONTROLLER -> hideMediaController()
            MSG_DISMISS_DIALOG -> {
                if (alertDialog != null && alertDialog!!.isShowing) {
                    alertDialog!!.dismiss()
                }
            }
        }
    }

    override fun onMoreCommentSuccess(commentBeans: MoreCommentBean?) {
        if (commentBeans != null && commentBeans.list != null && commentBeans.list.size > 0) {
            findViewById<TextView>(R.id.mTvMoreComment).visibility = View.VISIBLE
            // When the detail has just been loaded, the first page replaces the list instead of
            // appending to it. The flag is reset below so later pages append.
            if (hasLoadedDetail) {
                commentList!!.clear()
            }
            commentList!!.addAll(commentBeans.list)
            var drawable: Drawable?
            if (isFirstLoad) {
                drawable = ContextCompat.getDrawable(this@VideoPlayActivity, R.drawable.iv_sort_desc)
                findViewById<TextView>(R.id.mTvSortComment).text = "倒序"
            } else {
                drawable = ContextCompat.getDrawable(this@VideoPlayActivity, R.drawable.iv_sort_aesc)
                findViewById<TextView>(R.id.mTvSortComment).text = "正序"
            }
            // Compound drawables set through setCompoundDrawables need explicit bounds, so the
            // intrinsic minimum size is used.
            drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            findViewById<TextView>(R.id.mTvSortComment).setCompoundDrawables(drawable, null, null, null)
            commentAdapter!!.notifyDataSetChanged()
            // The flag is cleared after a successful page, and on failure too, so a stale flag
            // never wipes a later page.
            hasLoadedDetail = false
        } else {
            findViewById<TextView>(R.id.mTvMoreComment).visibility = View.GONE
            showToast("没有更多数据了>_<!")
        }
    }

    override fun onMoreCommentFailed(code: Int, msg: String) {
        // Clearing here keeps the next successful page from emptying comments that are already
        // shown.
        hasLoadedDetail = false
        showToast(msg)
    }

    override fun onReload() {
        // Type "4" loads through the album detail request; all other types use the plain video
        // detail request.
        if ("4" == videoType) {
            mPresenter.getAlbumVideoDetail(videoId, productionId, videoType)
        } else{
            mPresenter.getVideoDetail(videoId, productionId, videoType)
        }
    }

    override fun showLoadingError(msg: String) {
        super.showLoadingError(msg)
        //关闭播放器资源
        val playerPlayedInfo = SQLite.select().from(PlayerPlayedInfo::class.java)
                .where(PlayerPlayedInfo_Table.id.`is`(videoId))
                .and(PlayerPlayedInfo_Table.productionId.`is`(productionId))
                .querySingle()
        // Progress saved here comes from the seek bar, which the progress handler keeps in step
        // with the player, not from the player's current position.
        if (mVideoView!!.isPlaying) {
            mVideoView!!.pause()
        }
        mIvPlayOrPause!!.setImageResource(R.drawable.iv_video_play)
        handlerHelper?.removeMessages(MSG_PROGRESS)
        // One record is kept per videoId and productionId pair. An existing record is updated,
        // otherwise one is inserted; type and title are set only on insert.
        if (playerPlayedInfo != null) {
            playerPlayedInfo.id = videoId
            playerPlayedInfo.playedTime = mSeekBarBottom!!.progress
            playerPlayedInfo.productionId = productionId
            playerPlayedInfo.totalTime = mVideoView!!.duration
            playerPlayedInfo.update()
        } else {
            val newPlayedInfo = PlayerPlayedInfo()
            newPlayedInfo.id = videoId
            newPlayedInfo.playedTime = mSeekBarBottom!!.progress
            newPlayedInfo.productionId = productionId
            newPlayedInfo.totalTime = mVideoView!!.duration
            // Type "4" is stored as 4 and every other type as 2; onPause uses the same mapping.
            when ("4" == videoType) {
                true -> newPlayedInfo.type = 4
                else -> newPlayedInfo.type = 2
            }
            newPlayedInfo.title = shareTitle
            newPlayedInfo.insert()
        }
    }

    override fun onSubscribeAlbumSuccess(msg: String) {
        showToast(msg)
        var drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.iv_subscibe_selected)
        //一定一定一定要设定好drawable的边界，否则不显示
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mTvCollect!!.setCompoundDrawables(drawable, null, null, null)
        mTvBottomCollect!!.setCompoundDrawables(null, drawable, null, null)
    }


    override fun onResume() {
        super.onResume()
        L.d("onResume")

        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog!!.dismiss()
        }

        // Progress restore and the tick loop resume only when autoPlayFlag is "1" and the player
        // view exists.
        if ("1" == autoPlayFlag && mVideoView != null) {
            restorePlayProgress()
            resetPlayerUi()
            handlerHelper?.sendEmptyMessage(MSG_PROGRESS)
        }
    }

    override fun onPraiseSuccess(msg: String, position: Int) {
        showToast(msg)
        commentList!![position].user.is_fabulous = "1"
        try {
            // The count is kept as a string, so "12" becomes "13". An empty count becomes "1", and
            // any other non-numeric count is left unchanged.
            commentList!![position].fabulous = "" + (Integer.parseInt(commentList!![position].fabulous) + 1)
        } catch (e: NumberFormatException) {
            if (StringUtil.isEmpty(commentList!![position].fabulous)) {
                commentList!![position].fabulous = "1"
            }
            e.printStackTrace()
        }
        commentAdapter!!.notifyItemChanged(position)
    }

    override fun onRequestOrderSuccess(chargeTicketOrderBean: ChargeTicketOrderBean) {
        val orderId = chargeTicketOrderBean.list.order_id
        mPresenter.payOrder("", orderId)
    }

    override fun onRequestOrderFailed(code: Int, msg: String) {
        showToast(msg)
        // Only codes 3012 and 6012 lead to a follow-up dialog; any other failure shows only the
        // toast.
        if (code == 3012) {
            TcDialogUtil.showNoPayPwdDialog(this)
        } else if (code == 6012) {
            showChargeTicket()
        }
    }

    override fun onTicketOrderError(code: Int, msg: String) {
        showToast(msg)
        if (code == 6012) {
            showChargeTicket()
        }
    }

    override fun onTicketOrderSuccess(msg: String) {
        showToast(msg)
        // After a ticket purchase, the detail is reloaded through the same type split as onReload,
        // so the purchased state is shown.
        if ("4" == videoType) {
            mPresenter.getAlbumVideoDetail(videoId, productionId, videoType)
        } else {
            mPresenter.getVideoDetail(videoId, productionId, videoType)
        }
        // Receivers registered for "UPDATE_USER_INFO" get a chance to refresh user data after
        // payment.
        sendBroadcast(Intent("UPDATE_USER_INFO"))
        showPaySuccessDialog()
    }

    override fun onPause() {
        super.onPause()
        // Without a player view, no progress is saved and nothing is paused.
        if (mVideoView == null) {
            return
        }

        val playerPlayedInfo = SQLite.select().from(PlayerPlayedInfo::class.java)
                .where(PlayerPlayedInfo_Table.id.`is`(videoId))
                .and(PlayerPlayedInfo_Table.productionId.`is`(productionId))
                .querySingle()
        if (playerPlayedInfo != null) {
            playerPlayedInfo.id = videoId
            playerPlayedInfo.playedTime = mVideoView!!.currentPosition
            playerPlayedInfo.productionId = productionId
            playerPlayedInfo.totalTime = mVideoView!!.duration
            playerPlayedInfo.update()
        } else {
            val newPlayedInfo = PlayerPlayedInfo()
            newPlayedInfo.id = videoId
            newPlayedInfo.playedTime = mVideoView!!.currentPosition
            newPlayedInfo.productionId = productionId
            newPlayedInfo.totalTime = mVideoView!!.duration
            when ("4" == videoType) {
                true -> newPlayedInfo.type = 4
                else -> newPlayedInfo.type = 2
            }
            newPlayedInfo.title = shareTitle
            newPlayedInfo.insert()
        }

        // off pause
        if (mVideoView!!.isPlaying) {
            mVideoView!!.pause()
        }
        mIvPlayOrPause!!.setImageResource(R.drawable.iv_video_play)
        handlerHelper?.removeMessages(MSG_PROGRESS)
    }

    override fun onNetChangeListener(status: Int) {
        // The first network callback is skipped, so only later changes can raise the Wi-Fi dialog.
        if (firstOnNetChanged) {
            firstOnNetChanged = false
            return
        }

        // Users who allowed playback without Wi-Fi ("PLAY_WITHOUT_WIFI") are never prompted.
        val isPlayWithoutWifi: Boolean = SharedHelper.getBoolean(mActivity, "PLAY_WITHOUT_WIFI", false)
        if (isPlayWithoutWifi) {
            return
        }

        showWifiPlayDialog(true)
    }

    //显示缓冲提示文字
    private fun showBufferingText() {
        tv_loading_act_video_play.text = "缓冲中..."
    }

    //隐藏播放控制栏
    private fun hideControlLayout() {
        ll_control_act_video_play!!.visibility = View.INVISIBLE
    }

}
