package com.talriria.tingche.kt.ui.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import cn.jiguang.verifysdk.e.u
import com.talriria.tingche.R
import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.baseLib.utils.ActivityController
import com.talriria.tingche.baseLib.utils.ScreenHelper
import com.talriria.tingche.baseLib.utils.rx.AppHelper
import com.talriria.tingche.broadcast.NetWorkBroadcastReceiver
import com.talriria.tingche.database.table.UserInfo
import com.talriria.tingche.http.bean.AlbumDetailBean
import com.talriria.tingche.http.bean.VideoDetailBean
import com.talriria.tingche.http.bean.WalletCoupListBean
import com.talriria.tingche.kt.mvp.presenter.VideoPlayPresenter
import com.talriria.tingche.kt.mvp.view.VideoPlayView
import com.talriria.tingche.kt.widget.VideoPlayManager
import com.talriria.tingche.kt.widget.gesture.BrightnessHelper
import com.talriria.tingche.ui.activity.MainActivity
import com.talriria.tingche.ui.adapter.CaseRelatedAdapter
import com.talriria.tingche.ui.adapter.CommentAdapter
import com.talriria.tingche.utils.L
import com.talriria.tingche.utils.TcDialogUtil
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.umeng.socialize.UMShareAPI
import kotlinx.android.synthetic.main.act_video_play.*
import org.jetbrains.anko.audioManager

class VideoPlayActivity : BaseActivity<VideoPlayView, VideoPlayPresenter>(), VideoPlayView, NetWorkBroadcastReceiver.OnNetChangeListener, VideoPlayManager{

    companion object {
        private var fromJpush: Boolean = false
        private val SCREEN_LANDSCAPE: Int = 0
        private val MSG_PROGRESS: Int = 0
        private val commentRequestCode: Int = 513
    }

    var headBean: VideoDetailBean.HeadBean? = null
    var albumName: String? = null

    private var caseRelatedAdapter: CaseRelatedAdapter? = null
    private var commentList: MutableList<AlbumDetailBean.CommentBean>? = null
    private var videoDetail: VideoDetailBean? = null
    private var commentAdapter: CommentAdapter? = null
    private var commentPosition: Int = 0
    private var hasLoadedDetail = false
    private var netReceiver: NetWorkBroadcastReceiver? = null
    private var startTime: Long = 0
    private var courseTitle: String? = null
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private var mediaHeight: Int = 0
    private var maxVolume: Int = 0
    private lateinit var mBrightnessHelper: BrightnessHelper
    private var isFullScreen = false
    private var isPrepared = false
    private var videoId: String? = "4"
    private var productionId: String? = "1"
    private var videoType: String? = "1"
    private var shareTitle: String? = ""
    private var selectedIndex: Int = -1
    private var isFirstLoad = true
    private var isFirstPlay = true
    private var mCurrBrightness: Float = 1.0f

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init()
        // The layout is redone after fitsSystemWindows so the player box is measured with the new
        // insets.
        ly_VG.requestLayout()
    }

    override fun initView() {
        setupPlayerLayout()

        // 如果后台在播放音乐，则停止
        if (TcApplication.mService?.isPlaying == true) {
            // Background audio is released so it does not play alongside the video.
            TcApplication.mService.release()
        }

        startTime = System.currentTimeMillis()

        initVideoLayout()
        initRecyclerViews()
        tv_date_act_video_play.visibility = View.GONE

        // Type "4" uses the subscribe state and the album endpoints. All other types use collect.
        if ("4" == videoType) {
            showSubscribedState()
        } else {
            showCollectedState()
        }

        // 注册广播监听
        registerBroadcastReceiver("CHARGE_TICKET_SUCCESS",
                "STOP_VIDEO",
                "PAY_VIP_SUCCESS",
                "action_login",
                "UPDATE_USER_INFO")
        // 注册网络监听广播
        netReceiver = NetWorkBroadcastReceiver()
        netReceiver?.setListener(this)
        registerReceiver(netReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        //获取屏幕宽高
        screenWidth = ScreenHelper.getScreenWidth(this)
        screenHeight = ScreenHelper.getScreenHeight(this)
        mediaHeight = if (!isFullScreen) {
            screenWidth
        } else {
            screenHeight
        }
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        L.d("maxVolume:$maxVolume")
        mBrightnessHelper = BrightnessHelper(this)
        //获取当前屏幕的亮度值
        mCurrBrightness = window.attributes.screenBrightness
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the share SDK first, before this activity checks its own request
        // code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        if (requestCode == commentRequestCode) {
            // Only a result carrying all three extras changes the comment list. Any other result
            // is ignored.
            if (data != null && data.hasExtra("isReply") && data.hasExtra("commentContent") && data.hasExtra("commentId")) {
                val userInfo = SQLite.select().from(UserInfo::class.java).querySingle()
                val userBean = AlbumDetailBean.CommentBean.UserBean()
                userInfo?.let {
                    userBean.is_fabulous = "0"
                    userBean.img = userInfo.img
                    userBean.nickname = userInfo.nickname
                }
                if (data.getBooleanExtra("isReply", false)) {
                    val commentBean = AlbumDetailBean.CommentBean()
                    // add_time is in whole seconds, the millisecond clock divided by 1000.
                    commentBean.add_time = "" + System.currentTimeMillis() / 1000
                    commentBean.content = data.getStringExtra("commentContent")
                    userInfo?.let {
                        commentBean.user_id = userInfo.user_id
                        commentBean.user = userBean
                        commentBean.user.ipName = data.getStringExtra("ipName")
                    }
                    // The reply goes at the top of the reply list of the comment at
                    // commentPosition.
                    commentList!![commentPosition].list.add(0, commentBean)
                } else {
                    ll_comment_act_video_play.visibility = View.VISIBLE
                    nsv_act_video_play.smoothScrollTo(0, ll_comment_top_act_video_play.top)
                    val commentBean = AlbumDetailBean.CommentBean()
                    commentBean.add_time = "" + System.currentTimeMillis() / 1000
                    commentBean.comment_id = data.getStringExtra("commentId")
                    commentBean.content = data.getStringExtra("commentContent")
                    commentBean.fabulous = "0"
                    commentBean.list = ArrayList()
                    commentBean.listCount = "0"
                    commentBean.user = userBean
                    commentBean.user.ipName = data.getStringExtra("ipName")
                    // A new top-level comment goes first, with an empty reply list and zero likes.
                    commentList!!.add(0, commentBean)
                }
                commentList?.let {
                    // The empty view and counters change only when at least one comment exists.
                    if (it.size > 0) {
                        tv_no_comment_data_act_video_play.visibility = View.GONE
                        rvComment_act_video_play.visibility = View.VISIBLE
                        mTvMoreComment.visibility = View.VISIBLE

                        var count = 0
                        try {
                            // An unparsable count stays 0 and the increment below shows 1.
                            count = videoDetail!!.head.count.toInt()
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }

                        count++
                        videoDetail!!.head.count = "" + count
                        mTvHotNum.text = count.toString() + "热评"
                        tv_comment_num_act_video_play.text = "评论[$count]"
                    }
                }
                commentAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onAttentionAuthorSuccess(msg: String) {
        // The server toggled the follow, so the local state flips from whatever it was before.
        if ("1" == videoDetail!!.author.is_follow) {
            mTvAttention.isSelected = false
            mTvAttention.text = "关注"
            videoDetail!!.author.is_follow = "0"
            showToast("已取消关注")
        } else {
            mTvAttention.isSelected = true
            mTvAttention.text = "已关注"
            videoDetail!!.author.is_follow = "1"
            showToast("关注成功")
        }
        // This activity also listens for UPDATE_USER_INFO, but the intent carries no "attention"
        // extra, so its own handler leaves the follow state as it is.
        sendBroadcast(Intent("UPDATE_USER_INFO"))
    }

    override fun onBackPressed() {
        // In fullscreen, back only turns the screen to portrait, and onConfigurationChanged then
        // restores the small player.
        if (isFullScreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else if (AppHelper.isNeedBackShare()) {
            shareVideo()
        } else {
            super.onBackPressed()
        }
    }

    override fun onBroadcastReceive(context: Context, intent: Intent) {
        super.onBroadcastReceive(context, intent)
        when (intent.action) {
            "action_login",
            "PAY_VIP_SUCCESS" -> {
                // 登录广播和支付成功广播 都需要刷新数据
                if ("4" == videoType) {
                    mPresenter.getAlbumVideoDetail(videoId, productionId, videoType)
                } else {
                    mPresenter.getVideoDetail(videoId, productionId, videoType)
                }
            }
            "UPDATE_USER_INFO" -> {
                // Both branches need the "attention" extra, so an UPDATE_USER_INFO without it
                // leaves the follow button and is_follow unchanged.
                if (intent.hasExtra("attention") && intent.getBooleanExtra("attention", false)) {
                    mTvAttention.isSelected = true
                    mTvAttention.text = "已关注"
                    videoDetail!!.author.is_follow = "1"
                } else if (intent.hasExtra("attention") && !intent.getBooleanExtra("attention", false)) {
                    mTvAttention.isSelected = false
                    mTvAttention.text = "关注"
                    videoDetail!!.author.is_follow = "0"
                }
            }
            "STOP_VIDEO" -> {
                if (mVideoView.isPlaying) {
                    mVideoView.pause()
                }
                // Pending progress messages are removed so the progress display stops while
                // paused.
                handlerHelper?.removeMessages(MSG_PROGRESS)
                mIvPlayOrPause.setImageResource(R.drawable.iv_video_play)
            }
            "CHARGE_TICKET_SUCCESS" -> {
                // Requires courseTitle to be set before this broadcast arrives.
                mPresenter.requestOrder(2, albumName, headBean?.material_id, courseTitle!!)
            }
        }
    }

    override fun onCollectionSuccess(status: String) {
        if (videoDetail == null || videoDetail!!.head == null) {
            showToast("数据异常！")
            return
        }

        val userCollection = videoDetail!!.head.user_collection

        // Starts at 1, so a non-numeric user_collection still shows 1 after a successful collect.
        var collectionNum = 1
        if ("1" == status) {
            // 收藏成功
            val drawable = ContextCompat.getDrawable(this, R.drawable.iv_collection_selected)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mTvCollect.setCompoundDrawables(drawable, null, null, null)
            mTvBottomCollect.setCompoundDrawables(null, drawable, null, null)
            mTvCollect.text = "已收藏"
            mTvBottomCollect.text = "已收藏"
            showToast("收藏成功")

            try {
                collectionNum = userCollection.toInt() + 1
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

        } else {
            // 取消收藏
            val drawable = ContextCompat.getDrawable(this, R.drawable.iv_collection_normal)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mTvCollect.setCompoundDrawables(drawable, null, null, null)
            mTvBottomCollect.setCompoundDrawables(null, drawable, null, null)
            mTvCollect.text = "收藏"
            mTvBottomCollect.text = "收藏"
            showToast("已取消收藏")

            try {
                // The count is clamped at 0 and reset to 0 when unparsable, so the display never
                // goes negative.
                collectionNum = userCollection.toInt() - 1
                if (collectionNum <= 0) {
                    collectionNum = 0
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                collectionNum = 0
            }

        }

        // The broadcast carries no "attention" extra, so this activity's own UPDATE_USER_INFO
        // handler changes nothing here.
        sendBroadcast(Intent("UPDATE_USER_INFO"))

        videoDetail?.head?.user_collection = collectionNum.toString()
        // If the view is not present, stop here, after the stored count has already been updated.
        tv_collection_num_act_video_play?: return
        tv_collection_num_act_video_play.text = collectionNum.toString()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mediaHeight = if (isFullScreen) {
            screenHeight
        } else {
            screenWidth
        }
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                //竖屏
                val screenWidth = ScreenHelper.getScreenWidth(this)

                mImmersionBar.reset().statusBarColor(R.color.black)
                        .keyboardEnable(true).init()
                val bits = WindowManager.LayoutParams.FLAG_FULLSCREEN
                window.clearFlags(bits)

                mTvBack.text = ""
                mIvFullScreen.setImageResource(R.drawable.iv_video_fullscreen)
                isFullScreen = false

                // 视频框的高设定为宽的9/16
                val params = LinearLayout.LayoutParams(screenWidth, (screenWidth * 9f / 16).toInt())
                ly_VG.layoutParams = params
                isFullScreen = false
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                //横屏
                mImmersionBar.reset().statusBarColor(R.color.black)
                        .keyboardEnable(true).init()

                mTvBack.visibility = View.VISIBLE
                mTvBack.text = shareTitle

                // Runs only on API 28 and above, and the changed attributes take effect only once
                // they are assigned back to the window.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val params = window.attributes as WindowManager.LayoutParams
                    u.a(params, 2)
                    window.attributes = params
                }

                mIvFullScreen.setImageResource(R.drawable.iv_video_exit_fullscreen)
                // The status bar is hidden in landscape and shown again when portrait clears this
                // flag.
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT)
                ly_VG.layoutParams = params

                isFullScreen = true
            }
        }
    }

    override fun onCouponListFailed(code: Int, msg: String) {
        // Only 401 still opens the pay dialog, without coupons. Other failures show nothing.
        if (code == 401) {
            showPayVideoDialog(null)
        }
    }

    override fun onCouponListSuccess(walletCoupListBean: WalletCoupListBean) {
        showPayVideoDialog(walletCoupListBean)
    }

    override fun onDestroy() {
        // When opened from a push and no MainActivity exists, it is started before this one goes,
        // so the app still has a main screen.
        if (fromJpush && !ActivityController.getInstance().hasActivity(MainActivity::class.java)) {
            MainActivity.launch(this)
        }
        super.onDestroy()
        getAdHelper().destroyBanner()
        // Unregister only if the receiver was created, since unregistering an unknown receiver
        // throws.
        if (netReceiver != null) {
            unregisterReceiver(netReceiver)
        }
        TcDialogUtil.sNetDialog = null
    }
}
