/*
 * Plays one course, case or album video and shows its details, comments, related items and payment
 * prompts around the player. The activity is started with video, production and type extras;
 * initData asks the presenter for the detail (the album request when the type is "4"), and
 * getVideoDetailSuccess spreads the answer over the author, episode list, header, related list and
 * comments. bindVideoHead then gates playback on purchase, VIP and network state, and playVideo
 * either shows an ad first or loads the main video path. Player listeners and a handler loop that
 * re-posts MSG_PROGRESS every second keep the controls in step, while gestures on the player area
 * change the seek position, volume and brightness. The played position is stored per video and
 * production in a PlayerPlayedInfo row on pause and on load errors, and is read back before each
 * start.
 */
package com.talriria.tingche.kt.ui.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mobad.feeds.NativeErrorCode
import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.logger.Logger
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.talriria.tingche.R
import com.talriria.tingche.ad.AdHelper
import com.talriria.tingche.ad.BaiduVideoAdHelper
import com.talriria.tingche.ad.PatchVideoNativeListenerImpl
import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.baseLib.utils.ActivityController
import com.talriria.tingche.baseLib.utils.ClickUtil
import com.talriria.tingche.baseLib.utils.DialogHelper
import com.talriria.tingche.baseLib.utils.KeyboardUtils
import com.talriria.tingche.baseLib.utils.ScreenHelper
import com.talriria.tingche.baseLib.utils.SharedHelper
import com.talriria.tingche.baseLib.utils.StringUtil
import com.talriria.tingche.baseLib.utils.TimeUtils
import com.talriria.tingche.baseLib.utils.rx.AppHelper
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener
import com.talriria.tingche.baseLib.widget.RecycleViewDivider
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog
import com.talriria.tingche.broadcast.NetWorkBroadcastReceiver
import com.talriria.tingche.database.table.PlayerPlayedInfo
import com.talriria.tingche.database.table.PlayerPlayedInfo_Table
import com.talriria.tingche.database.table.UserInfo
import com.talriria.tingche.http.Api
import com.talriria.tingche.http.bean.AlbumDetailBean
import com.talriria.tingche.http.bean.ChargeTicketOrderBean
import com.talriria.tingche.http.bean.MoreCommentBean
import com.talriria.tingche.http.bean.VideoDetailBean
import com.talriria.tingche.http.bean.WalletCoupListBean
import com.talriria.tingche.http.bean.v1.basictypebean.WalletCoupBean
import com.talriria.tingche.kt.common.C
import com.talriria.tingche.kt.common.gone
import com.talriria.tingche.kt.common.loadProfile
import com.talriria.tingche.kt.common.visible
import com.talriria.tingche.kt.mvp.presenter.VideoPlayPresenter
import com.talriria.tingche.kt.mvp.view.VideoPlayView
import com.talriria.tingche.kt.utils.ShareListener
import com.talriria.tingche.kt.widget.VideoPlayManager
import com.talriria.tingche.kt.widget.gesture.BrightnessHelper
import com.talriria.tingche.kt.widget.gesture.VideoGestureRelativeLayout
import com.talriria.tingche.pay_android_sdk.weixin.WXPay
import com.talriria.tingche.ui.activity.AlbumDetailActivity
import com.talriria.tingche.ui.activity.CommentActivity
import com.talriria.tingche.ui.activity.CommentDetailActivity
import com.talriria.tingche.ui.activity.MainActivity
import com.talriria.tingche.ui.activity.mine.RechargeCarTicketActivity
import com.talriria.tingche.ui.adapter.AlbumRelatedAdapter
import com.talriria.tingche.ui.adapter.CaseRelatedAdapter
import com.talriria.tingche.ui.adapter.ChooseCouponAdapter
import com.talriria.tingche.ui.adapter.CommentAdapter
import com.talriria.tingche.ui.adapter.CourseVideoDetailAdapter
import com.talriria.tingche.ui.adapter.VideoCourseAdapter
import com.talriria.tingche.utils.AppUtil
import com.talriria.tingche.utils.L
import com.talriria.tingche.utils.LogUtil
import com.talriria.tingche.utils.NetWorkUtil
import com.talriria.tingche.utils.ShareUtils
import com.talriria.tingche.utils.TcDialogUtil
import com.talriria.tingche.widget.CircleImageView
import com.talriria.tingche.widget.ExpandTextView
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.upyun.upplayer.widget.UpVideoView
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Random
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.act_video_play.*
import org.jetbrains.anko.audioManager
import org.jetbrains.anko.startActivity
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * 视频播放
 */
@SuppressLint("ClickableViewAccessibility", "CheckResult")
class VideoPlayActivity : BaseActivity<VideoPlayView, VideoPlayPresenter>(), VideoPlayView, NetWorkBroadcastReceiver.OnNetChangeListener, VideoPlayManager {

    /**
     * Message codes for onHandlerMessage and screen types for applyScreenType; the two groups
     * overlap in value (MSG_PROGRESS and SCREEN_LANDSCAPE are both 0x01) but each group is only
     * used in its own place.
     */
    companion object {
        /**
         * Handled by hiding the controller. It is posted 5000 or 6000 ms after the controller
         * appears; onVideoPrepared and onEndFF_REW remove a pending one first so an older hide
         * cannot cut the new delay short.
         */
        private val MSG_HIDE_CONTROLLER = 0x0003
        //回复评论的请求码
        private val REQUEST_COMMENT = 0x1912
        /**
         * Posted 5000 ms after showPaySuccessDialog so the handler closes the stored alertDialog
         * if it is still showing.
         */
        private val MSG_DISMISS_DIALOG = 0x0004

        /**
         * Self-repeating progress tick: each handling removes any queued copy and posts the next
         * one 1000 ms later, so one tick stays pending; pausing, completion, errors and the pay
         * gates remove it to stop the loop.
         */
        private val MSG_PROGRESS = 0x01
        private val MSG_CODE_REFRESH = 0x02
        /**
         * applyScreenType acts only on these two values; any other type changes nothing.
         */
        private val SCREEN_LANDSCAPE = 0x01//横屏
        private val SCREEN_PORTRAIT = 0x02//竖屏
        private val MAX_BUFFER_PERCENT = 50
        /**
         * Lives in the companion object, so it is shared by every instance of this activity; each
         * initData overwrites it, and onDestroy and the album-related launch read whatever the
         * latest instance stored.
         */
        private var fromJpush = false

        /**
         * @param context 上下文
         * @param title 标题
         * @param isJpush 是否是极光推送   true:来自极光推送；false:本应用内部跳转
         */

        fun launch(context: Context?, videoId: String, productionId: String, type: String, title: String, isJpush: Boolean
        = true) {
            // A logged-out caller gets the login dialog and no activity is started.
            if (!AppUtil.isLogin()) {
                TcDialogUtil.showLoginDialog(context)
                return
            }
            val intent = Intent(context, VideoPlayActivity::class.java)
            // These keys must match the ones read in initData; "jpush" defaults to true on both
            // sides, so an in-app launch has to pass false for isJpush or it is treated as a push
            // launch.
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

    /**
     * Both related adapters render the same selectedCourses list; getVideoDetailSuccess attaches
     * the album one when the type is "4" and the case one otherwise.
     */
    private var caseRelatedAdapter: CaseRelatedAdapter? = null
    //评论recyclerview的适配器
    private var commentAdapter: CommentAdapter? = null
     //评论列表数据集合
    private var commentList: MutableList<AlbumDetailBean.CommentBean>? = null
    /**
     * Last detail response. It is only replaced by a non-null result, so it stays null until the
     * first successful load and then keeps the latest one; share, collection, attention and
     * next-episode code all read it.
     */
    private var videoDetail: VideoDetailBean? = null
    /**
     * Comment page for getMoreComment. It is raised before each "more" request, so the first such
     * request asks for page 1, and the sort button resets it to 0.
     */
    private var pageIndex = 0
    //评论排序切换后为 true，为 true 时先清空评论列表
    private var clearCommentsOnLoad = false
    //评论回复row
    private var commentPosition = 0
    /**
     * Sort value sent to getMoreComment: -1 until the sort button is first tapped, then 1 while
     * commentsDescending is false and 0 while it is true.
     */
    private var commentOrder = -1
    //评论排序：true 为倒序
    private var commentsDescending = true
    /**  是否自动播放下一课程 */
    //播放控制器相关
    private var autoPlayFlag = "0"
    /**  课程播放来源标识  */
    // 付费方式："1" 会员免费，"2" 优惠券
    private var sourceTag: String? = null
    /**  课程实体 */
    internal var headBean: VideoDetailBean.HeadBean? = null
    /**  下标  */
    internal var currentIndex = -1
    //选中的优惠券 id
    internal var selectedCouponId: String? = null
    /**  网络不好的提示dialog*/
    /**
     * 弹窗
     */
    // 付费对话框
    private var alertDialog: AlertDialog? = null
    //课程单集
    private var courseRangeList: ArrayList<String>? = null
    //选择单集
    private var currentPage = 0
    /**
     * Connectivity receiver registered in initView and unregistered in onDestroy; its callbacks
     * arrive in onNetChangeListener.
     */
    private var netReceiver: NetWorkBroadcastReceiver? = null
    /**
     * Relative path from the header's url; playVideo appends it to the configured serve_yp_get
     * host, and an empty value stops playVideo with a toast.
     */
    private var videoPath: String? = null
    private var startTime: Long = 0
    /**
     * Price captured when the pay dialog opens (the VIP price for VIP users); the
     * CHARGE_TICKET_SUCCESS handler passes it to requestOrder with a non-null assertion, so that
     * dialog must have been opened first.
     */
    private var payAmount: String? = null
    /**  上次播放的位置**/
    private var lastPlayTime: Long = 0
    /**
     * One-shot switch for shareVideo: when true the next share goes straight to WeChat moments and
     * the flag is cleared; the share buttons set it false, while the author dialog and
     * checkShareUnlock set it true.
     */
    private var shareToMoments = false
    /**  标记作者是否已经看过分享弹框 */
    private var authorShareAccepted = false
    /**
     * Starts true and is only ever set to false, after an ad completes or when bindVideoHead takes
     * the non-Wi-Fi branch. While it is true and adCode is non-empty the player is in its ad
     * phase: gestures are ignored and completion switches to the main video, so this phase happens
     * at most once per activity instance.
     */
    private var canPlay = true
    /**
     * Ad path from the detail's ad field; playOpeningAd appends it to serve_yp_get.
     */
    private var adCode: String? = null
    /** mediaController visible */
    private var controllerVisible = false // 播放控制器是否可见
    /**
     * Set from the player when it is prepared, together with videoHeight, and read by the portrait
     * branch of applyScreenType.
     */
    private var videoWidth: Int = 0
    //视频区高度
    private var videoHeight: Int = 0
    private var playerState: Int = 0
    private var bufferPercent: Int = 0
    /**
     * Seek target in milliseconds, seeded from currentPosition on each touch-down; kept as a float
     * so the small per-move deltas of the seek gesture add up, and rounded only when applied.
     */
    private var seekPosition: Float = 0.toFloat()
    /**
     * Music-stream volume at touch-down; the volume gesture adds its offset to this value rather
     * than to the current volume, so a drag is measured from where it began.
     */
    private var startVolume = 0
    /** 广告帮助类 */
    private val mAdHelper by lazy { AdHelper() }
    /** 是否自动播放 */
    //为 false 时不再先播放贴片广告
    private var autoPlay = true
    /**
     * Fallback values used only when the intent carries no extras; with extras present, initData
     * overwrites these three and shareTitle, and a missing key then yields null from
     * Bundle.getString.
     */
    private var videoId: String? = "4"
    private var productionId: String? = "1"
    private var videoType: String? = "1"
    private var shareTitle:String? = ""
    /**
     * 单集适配器
     */
    private var courseAdapter: CourseVideoDetailAdapter? = null
    /**
     * Becomes true only in onConfigurationChanged for landscape and false for portrait; the
     * full-screen button and onBackPressed request an orientation from it, and onVideoPrepared
     * reapplies the landscape type while it is set.
     */
    private var isFullScreen = false // 是否点击了全屏按钮
    /** 是否全屏 */
    private var isLandscape = false // 是否按横屏显示
    /**
     * Page of up to five episodes shown by courseAdapter. The adapter holds this same list
     * instance, so every refresh clears and refills it in place.
     */
    private var courseList: ArrayList<VideoDetailBean.ListBean>? = null
    /**
     * Position of the current episode in videoDetail.list, found by matching videoId in
     * updateCourseList and raised by playNextCourse.
     */
    private var episodeIndex = 0
    private var albumRelatedAdapter: AlbumRelatedAdapter? = null
    /**
     * Related items, refilled in place from each detail response; both related adapters and both
     * related click handlers index into it.
     */
    private var selectedCourses: MutableList<VideoDetailBean.SelectedCoursesBean>? = null
    /** 是否开启弹幕  */
    private var isDanmakuOn = true
    /** 手势开始时窗口的亮度 */
    private var startBrightness = 1.0f

    /**
     * The current time is stored under "LAST_PLAY_BACK_SHARED_TIME" first, so it is recorded even
     * when WeChat is unavailable and nothing is shared. onBackPressed calls this in place of
     * closing, so the activity stays open on that back press.
     */
    private fun shareVideoOnBack() {
        SharedHelper.putLong(TcApplication.getContxt(),"LAST_PLAY_BACK_SHARED_TIME",System.currentTimeMillis())
        if (!WXPay.getInstance().isSupportWeixin) {
            return
        }
        if (videoDetail != null && videoDetail!!.head != null) {
            val material_id = videoDetail!!.head.material_id
            var video_id = videoDetail!!.head.video_id
            // The share link carries material_id, the current videoType as types, and the header's
            // video_id as query parameters.
            var shareVideoUrl ="${Api.getInstance().getMediaShareUrl()}?material_id=${material_id}&types=${videoType}&video_id=${video_id}"

            val memo_sum = videoDetail!!.head.memo_sum
            val material_pic_path = videoDetail!!.head.material_pic_path

            // The thumbnail is the image host plus the relative material picture path.
            var url = Api.getInstance().appConfig.serve_tp_get + material_pic_path
            // nextInt(10) gives 0 to 9, so 0 to 4 (half the draws) share to a WeChat chat and 5 to
            // 9 share to WeChat moments.
            val i = Random().nextInt(10)
            if (i < 5) {
                ShareUtils.uShare(mActivity, SHARE_MEDIA.WEIXIN, shareVideoUrl, shareTitle, memo_sum, url, ShareListener())
            } else {
                ShareUtils.uShare(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, shareVideoUrl, shareTitle, memo_sum, url, ShareListener())
            }


        }


    }

    /**
     *  检测时候解锁权限
     */
    private fun checkShareUnlock() {
        // Called from the scroll listener on every scroll event while scrollY is between 501 and
        // 699, so it can run several times during one scroll; whether to share is left to
        // AppUtil.caculateShare.
        if(AppUtil.caculateShare()){
            // shareToMoments is set before shareVideo runs.
            shareToMoments = true
            shareVideo()
        }

    }

    /**
     * Album videos (type "4") are subscribed and everything else is collected; both calls assert
     * that productionId is not null.
     */
    private fun toggleFollow() {
        if (!AppUtil.isLogin()) {
            TcDialogUtil.showLoginDialog(this)
            return
        } else if ("4" == videoType) {
            mPresenter.subscribe(productionId!!)
        } else {
            mPresenter.collection(productionId!!)
        }
    }

    /**
     * controllerVisible has to change together with the view, because the single-tap handler
     * chooses between showing and hiding from the flag, not from the view.
     */
    private fun hideMediaController() {
        mMediaController.gone(true)
        controllerVisible = false
    }

    // 初始化课程和评论的RecyclerView
    private fun initRecyclerViews() {
        // 课程列表
        courseList = ArrayList()
        // Each adapter is given the list object it will render; later code mutates these same
        // lists and notifies, so assigning a new list to a field would leave its adapter showing
        // the old one.
        courseAdapter = CourseVideoDetailAdapter(this, R.layout.item_course_video_detail, courseList)
        rvCourse_act_video_play!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvCourse_act_video_play!!.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.divider_color))
        rvCourse_act_video_play!!.adapter = courseAdapter

        selectedCourses = ArrayList()
        // The related RecyclerView gets its adapter later, in getVideoDetailSuccess, which picks
        // the album or case adapter by type.
        albumRelatedAdapter = AlbumRelatedAdapter(this, R.layout.item_frag_course, selectedCourses)
        caseRelatedAdapter = CaseRelatedAdapter(this,R.layout.vlayout_item_type_two,selectedCourses)
        rvRecommend_act_video_play!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvRecommend_act_video_play!!.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.divider_color))

        // 评论列表
        commentList = mutableListOf()
        commentAdapter = CommentAdapter(this, R.layout.item_comment, commentList)
        rvComment_act_video_play!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvComment_act_video_play!!.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.divider_color))
        rvComment_act_video_play!!.adapter = commentAdapter
    }

    private fun setupPlayerLayout() {
        // 设置播放器固定布局（宽度为手机屏幕宽，高度按16:9比例缩放）
        val displayMetrics = DisplayMetrics()
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        // Integer 16:9 height from the screen width; for example 1080 px gives 1080 * 9 / 16 = 607
        // px.
        val height = width * 9 / 16
        val layoutParams = LinearLayout.LayoutParams(width, height)
        mRlVideo.layoutParams = layoutParams
        // The ad container stays hidden until playVideo shows it for a patch ad.
        mRlVideo.setVisibility(View.GONE)
        println("布局参数：" + mRlVideo.layoutParams)
        // 加载广告
        mAdHelper.showBannerAd(this, mFlBanner, null)
    }

    /**
     * Initial collect-button look for non-album videos; counts and the selected state are filled
     * in later by bindVideoHead.
     */
    private fun showCollectedState() {
        val drawable = ContextCompat.getDrawable(this, R.drawable.iv_collection_normal)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first or the icon would not appear.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mTvCollect!!.setCompoundDrawables(drawable, null, null, null)
        mTvCollect!!.text = "收藏"
        mTvBottomCollect!!.setCompoundDrawables(null, drawable, null, null)
        mTvBottomCollect!!.text = "收藏"
        tv_comment_num_act_video_play!!.visibility = View.VISIBLE
    }

    /**
     * Initial state for album videos: the collect buttons and the comment count are hidden, and
     * bindVideoHead keeps the collect buttons invisible for type "4".
     */
    private fun showSubscribedState() {
        val drawable = ContextCompat.getDrawable(this, R.drawable.iv_subscibe_normal)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mTvCollect!!.setCompoundDrawables(drawable, null, null, null)
        mTvCollect!!.text = "订阅"
        mTvBottomCollect!!.setCompoundDrawables(null, drawable, null, null)
        mTvBottomCollect!!.text = "订阅"
        tv_comment_num_act_video_play!!.visibility = View.GONE
        mTvBottomCollect!!.visibility = View.GONE
        mTvCollect!!.visibility = View.GONE
    }

    private fun onCourseItemClick(activity: VideoPlayActivity,
                                  adapter: CourseVideoDetailAdapter,
                                  view: View, i: Int, bean: VideoDetailBean.ListBean) {
        // Only videoId changes; productionId stays and the request always uses type "4", so this
        // path serves album episodes. episodeIndex is recomputed from the new videoId when the
        // response reaches updateCourseList.
        activity.videoId = bean.id
        activity.shareTitle = bean.title
        activity.courseAdapter!!.setSelectedPosition(i)
        val coverColor = ContextCompat.getColor(activity, R.color.tc_text_grey_33)
        // The old frame is covered with a grey color before playback stops, so the previous
        // episode's last picture does not stay on screen while the next detail loads.
        activity.mVideoView!!.setImage(ColorDrawable(coverColor))

        activity.mVideoView!!.stopPlayback() // 停止当前播放
        activity.mPresenter.getAlbumVideoDetail(activity.videoId, activity.productionId, "4")
    }

    private fun onVideoPrepared(activity: VideoPlayActivity,iMediaPlayer: tv.danmaku.ijk.media.player.IMediaPlayer) {
        // 播放器准备完成时调用
        LogUtil.d("准备好了")
        // The dimensions are kept for applyScreenType's portrait sizing.
        videoWidth = iMediaPlayer.videoWidth
        videoHeight = iMediaPlayer.videoHeight
        activity.showMediaController() // 显示
        // Any earlier pending hide is removed so the controller stays up for the full 6000 ms
        // after preparation.
        handlerHelper?.removeMessages(MSG_HIDE_CONTROLLER)
        handlerHelper?.sendEmptyMessage(MSG_PROGRESS) // 进度条刷新
        handlerHelper?.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 6000)//提示框消失
        // 设置屏幕方向
        if (isFullScreen) {
            // Preparing while in landscape re-enters the player's full-screen mode for the new
            // video.
            activity.applyScreenType(SCREEN_LANDSCAPE)
        }
        // The gesture overlay's range becomes the video duration in milliseconds.
        scl.setMaxProgress(iMediaPlayer.duration)

        // The author share dialog appears only outside the ad phase, for a logged-in viewer who is
        // the video's author, and only until authorShareAccepted is set by accepting the dialog or
        // by opening a related case.
        if (AppUtil.isLogin() && !canPlay && AppUtil.getUserInfo() != null
                && videoDetail?.author?.user_id == AppUtil.getUserInfo().user_id && !authorShareAccepted) {
          activity.showAuthorShareDialog()
        }
    }

    private fun onVideoCompletion(activity: VideoPlayActivity, iMediaPlayer: tv.danmaku.ijk.media.player.IMediaPlayer) {
        // 视频播放完成时调用
        if (canPlay && StringUtil.isNotEmpty(adCode)) {
            // End of the ad: canPlay goes false first so playVideo takes the main-video branch and
            // loads videoPath instead of the ad again.
            canPlay = false
            activity.playVideo(false)
            ll_control_act_video_play!!.visibility = View.VISIBLE
        } else {
            // The next-episode button is offered only for album videos (type "4").
            if ("4" != videoType) {
                mTvNext!!.visibility = View.GONE
            } else {
                mTvNext!!.visibility = View.VISIBLE
            }
            ll_replay_act_video_play!!.visibility = View.VISIBLE
            ll_play_error_act_video_play!!.visibility = View.GONE
            ll_control_act_video_play!!.visibility = View.VISIBLE
            mIvPlayOrPause!!.setImageResource(R.drawable.iv_video_play)
            // Progress ticks stop and the controller hides at once; the player is rewound so the
            // replay button starts from the beginning.
            handlerHelper?.removeMessages(MSG_PROGRESS)
            handlerHelper?.sendEmptyMessage(MSG_HIDE_CONTROLLER)
            // The seek position goes back to 0 when playback completes without an ad.
            seekPosition = 0.toFloat()
            mVideoView!!.seekTo(0)
            mVideoView!!.setImage(ColorDrawable(ContextCompat.getColor(activity, R.color.tc_text_grey_33)))
            mSeekBarBottom!!.progress = 0
            mTvCurrentPos!!.text = "00:00"
            mTvTotalPos!!.text = "59:59"
        }
    }

    private fun onVideoInfo(activity: VideoPlayActivity, iMediaPlayer: tv.danmaku.ijk.media.player.IMediaPlayer, what: Int, extra: Int):Boolean {
        // Info code -110 shows the connection-error panel and any other info code hides it again,
        // so the panel follows the latest info event.
        if (what == -110) {
            ll_connect_error_act_video_play?.let { it.visibility = View.VISIBLE }
        } else {
            ll_connect_error_act_video_play?.let { it.visibility = View.GONE }
        }
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            activity.startLoading()
        }
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            activity.hiddenLoading()
        }
        // For code -1001 with extra 0 the detail is requested again by type, which leads back
        // through bindVideoHead and playVideo.
        if (-1001 == what && extra == 0) {
            // 数据异常重新请求
            if ("4" == videoType) {
                mPresenter.getAlbumVideoDetail(videoId, productionId, videoType)
            } else {
                mPresenter.getVideoDetail(videoId, productionId, videoType)
            }
        }
        // Returns false for every info code.
        return false
    }
    private var isFull: Boolean = false

    /**
     * 错误回调
     */
    private fun onPlayerError(activity: VideoPlayActivity, iMediaPlayer: IMediaPlayer, what: Int, extra: Int): Boolean {
        // Errors that arrive while the activity is finishing are consumed without touching any
        // view.
        if (activity.isDestroyed() || activity.isFinishing())
            return true
        // The error panel replaces the replay panel only when it is not already showing, so
        // repeated errors leave the views as they are.
        if (activity.findViewById<LinearLayout>(R.id.ll_play_error_act_video_play)!!.getVisibility() != View.VISIBLE) {
            activity.findViewById<LinearLayout>(R.id.ll_play_error_act_video_play)!!.setVisibility(View.VISIBLE)
            activity.findViewById<LinearLayout>(R.id.ll_replay_act_video_play)!!.setVisibility(View.GONE)
        }
        Logger.d("what" + what + " extra : " + extra)
        // This if has no braces; its body is the whole if/else below, so only the -1000 and -0x5
        // pair triggers a re-request, while every error still returns true.
        if (what == -1000 && extra == -0x5)
        //出现该错误时重新请求视频详情
            if ("4" == activity.videoType)
                activity.mPresenter.getAlbumVideoDetail(activity.videoId, activity.productionId, activity.videoType)
            else
                activity.mPresenter.getVideoDetail(activity.videoId, activity.productionId, activity.videoType)
        return true
    }

    /**
     * 课程Item点击事件
     */
    private fun onAlbumRelatedItemClick(activity: VideoPlayActivity, baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Fast repeated taps are ignored. The player is blanked and stopped before
        // AlbumDetailActivity opens with the shared fromJpush flag; this activity is not finished.
        if (ClickUtil.isFastClick())
            return
        activity.findViewById<UpVideoView>(R.id.mVideoView)!!.setImage(ColorDrawable(ContextCompat.getColor(activity, R.color.tc_text_grey_33)))
        activity.findViewById<UpVideoView>(R.id.mVideoView)!!.stopPlayback()
        activity.trackListFrom("相关推荐")
        AlbumDetailActivity.launch(activity, activity.selectedCourses!![position].material_id, fromJpush)
    }

    /**
     * 相关推荐item点击事件
     */
    private fun onRelatedItemClick(activity: VideoPlayActivity, baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The chosen related item replaces productionId and videoId in place, so later reloads,
        // comments and saved progress refer to it, but videoType keeps its value while the request
        // itself uses type "1". authorShareAccepted is set so the author dialog is not offered for
        // the new video.
        activity.authorShareAccepted = true
        activity.productionId = activity.selectedCourses!![position].material_id
        activity.videoId = activity.selectedCourses!![position].video_id
        activity.shareTitle = activity.selectedCourses!![position].item_name_chang
        //停止播放清空播放器
        activity.findViewById<UpVideoView>(R.id.mVideoView)!!.setImage(ColorDrawable(ContextCompat.getColor(activity, R.color.tc_text_grey_33)))
        activity.findViewById<UpVideoView>(R.id.mVideoView)!!.stopPlayback()

        activity.trackListFrom("相关推荐")
        activity.mPresenter.getVideoDetail(activity.selectedCourses!![position].video_id, activity.selectedCourses!![position].material_id, "1")
    }

    /**
     * 子View点击
     */
    private fun onCommentChildClick(activity: VideoPlayActivity, baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ClickUtil.isFastClick()) {
            return
        }

        // Dispatch on the tapped child view inside a comment row; position indexes commentList.
        when (view.id) {
            R.id.tv_reply_item_comment -> {
                if (!AppUtil.isLogin()) {
                    TcDialogUtil.showLoginDialog(activity)
                    return
                }
                // commentPosition is stored so onActivityResult can insert the returned reply
                // under the same comment; REQUEST_COMMENT routes that result back here.
                CommentActivity.startActivityForResult(activity, REQUEST_COMMENT, activity.commentList!![position].comment_id, true, activity.productionId, activity.videoType)

                activity.commentPosition = position

            }
            R.id.tv_total_item_comment -> CommentDetailActivity.startActivity(activity, activity.productionId, activity.commentList!![position].comment_id, activity.videoType)

            R.id.tv_zan_item_comment -> {
                if (!AppUtil.isLogin()) {
                    TcDialogUtil.showLoginDialog(activity)
                    return
                }
                // A comment this user already liked (is_fabulous "1") is not sent again; position
                // is passed to praise, and onPraiseSuccess uses its position argument to update
                // that row.
                if ("1" == activity.commentList!![position].user.is_fabulous) {
                    activity.showToast("已点赞")
                    return
                }
                activity.mPresenter.praise(activity.commentList!![position].comment_id, position, activity.videoType!!)
            }
            else -> {
            }
        }
    }

    /**
     * 评论列表Item点击
     */
    private fun onCommentItemClick(activity: VideoPlayActivity, baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ClickUtil.isFastClick()) {
            return
        }
        // Tapping the row itself, rather than one of its buttons, opens the comment detail.
        CommentDetailActivity.startActivity(activity, activity.productionId, activity.commentList!![position].comment_id, activity.videoType)
    }

    private fun initVideoLayout() {
        //禁止熄灭屏幕

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The gesture layout gets a 16:9 box from the screen width, the same shape
        // setupPlayerLayout gives the ad container.
        val screenWidth = ScreenHelper.getScreenWidth(this)
        val frameParams = LinearLayout.LayoutParams(screenWidth, screenWidth * 9 / 16)
        findViewById<VideoGestureRelativeLayout>(R.id.ly_VG)!!.layoutParams = frameParams
        // With auto start off, a loaded path does not play by itself; playback begins only where
        // start() is called, as in resetPlayerUi and the replay handlers.
        findViewById<UpVideoView>(R.id.mVideoView)!!.setAutoStart(false)
        // The buffer is 5 * 1024 * 1024 = 5,242,880 bytes.
        findViewById<UpVideoView>(R.id.mVideoView).setBufferSize(5 * 1024 * 1024)
        findViewById<UpVideoView>(R.id.mVideoView)!!.setAutoPursue(true)
    }

    private fun buildRangeLabels(videoBeanList: List<*>): ArrayList<String> {
        val data = ArrayList<String>()
        // One label per page of five episodes, rounded up: 12 episodes give 3 pages and an empty
        // list gives no labels. For 12 the result is "01~05", "06~10", "11~12".
        val pageCount = if (videoBeanList.size % 5 == 0) videoBeanList.size / 5 else videoBeanList.size / 5 + 1
        for (i in 0 until pageCount) {
            when {
                // First page: "01~05" with at least five episodes, "01~0n" for two to four, and
                // "01" for exactly one.
                i == 0 && videoBeanList.size >= 5 -> //第1个课程切换
                    data.add("01~05")
                i == 0 && videoBeanList.size > 1 -> //第1个课程切换
                    data.add("01~0" + videoBeanList.size)
                i == 0 && videoBeanList.size == 1 -> //第1个课程切换
                    data.add("0" + videoBeanList.size)
                // Second page: "06~10" with ten or more episodes, otherwise "06~0n"; these checks
                // come before the last-page branch, so 6 episodes give "06~06" and 7 give "06~07".
                i == 1 && videoBeanList.size >= 10 -> //第2个课程切换
                    data.add("06~10")
                i == 1 && videoBeanList.size < 10 -> //第2个课程切换
                    data.add("06~0" + videoBeanList.size)
                i < pageCount - 1 -> //中间切换
                    data.add((i * 5 + 1).toString() + "~" + (i * 5 + 5))
                // Last page from the third on: a full range when the size is a multiple of 5, a
                // single number when one episode remains, otherwise a range to the size; 11
                // episodes end with "11" and 13 with "11~13".
                i == pageCount - 1 -> //最后一个课程切换
                    if (videoBeanList.size % 5 == 0) {
                        data.add((i * 5 + 1).toString() + "~" + (i * 5 + 5))
                    } else if (videoBeanList.size % 5 == 1) {
                        data.add(videoBeanList.size.toString() + "")
                    } else {
                        data.add((i * 5 + 1).toString() + "~" + videoBeanList.size)
                    }
            }
        }
        return data
    }

    /**
     * 统计从那点击播放率
     *
     * @param from 来源点击
     */
    private fun trackListFrom(from: String) {
        // Sends the Umeng event "cl_list_detail_from" with a "type" attribute naming where the
        // play came from.
        val eventValue = HashMap<String, String>()
        eventValue["type"] = from
        MobclickAgent.onEvent(this, "cl_list_detail_from", eventValue)
    }

    /**
     * wifi弹窗
     */
    private fun showWifiPlayDialog(isHide: Boolean) {
        // Skipped once the activity is finishing; otherwise playback is paused before the dialog
        // appears.
        if (isDestroyed() || isFinishing())
            return
        if (findViewById<UpVideoView>(R.id.mVideoView)!!.isPlaying()) {
            findViewById<UpVideoView>(R.id.mVideoView)!!.pause()
        }


        // The dialog's callbacks decide what happens next; isHide is handed to playVideo as
        // isPause, so a call from a network change resumes the loaded path instead of reloading
        // it.
        TcDialogUtil.showWifiDialog(this, object : TcDialogUtil.OnNetWorkChangeListener {
            override fun onWIFIState() {
                // Playback resumes by itself only when autoPlayFlag is "1" and the player is not
                // already playing.
                if ("1" == autoPlayFlag && findViewById<UpVideoView>(R.id.mVideoView) != null && !findViewById<UpVideoView>(R.id.mVideoView)!!.isPlaying()) {
                    //直接播放
                    playVideo(isHide)
                }
            }

            override fun onMobileState(popuDialog: Dialog?) {
                popuDialog?.let {
                    if (popuDialog.isShowing) {
                        popuDialog.dismiss()
                    }
                }
                if ("1" == autoPlayFlag && findViewById<UpVideoView>(R.id.mVideoView) != null && !findViewById<UpVideoView>(R.id.mVideoView)!!.isPlaying()) {
                    //直接播放
                    playVideo(isHide)
                }
            }

            // A network error only closes the dialog; playback stays paused.
            override fun onNetWorkError(popuDialog: Dialog?) {
                popuDialog?.let {
                    if (popuDialog.isShowing) {
                        popuDialog.dismiss()
                    }
                }
            }

            // Choosing to pause keeps the video paused and stops the progress loop, so the seekbar
            // stops moving.
            override fun onPausePlay() {
                if (findViewById<UpVideoView>(R.id.mVideoView)!!.isPlaying()) {
                    findViewById<UpVideoView>(R.id.mVideoView)!!.pause()
                }
                findViewById<ImageView>(R.id.mIvPlayOrPause)!!.setImageResource(R.drawable.iv_video_play)
                //停止进度更新消息
                if (handlerHelper != null) {
                    handlerHelper!!.removeMessages(MSG_PROGRESS)
                }

            }
        })
    }

    /**
     * 播放下一集
     */
    private fun playNextCourse() {
        // The next episode is picked by index in videoDetail.list; for example from index 2 of 6
        // it moves to 3 and requests that entry's id.
        episodeIndex++
        if (videoDetail == null || videoDetail!!.list == null || videoDetail!!.list.size <= 0) {
            showToast("数据异常！")
            return
        }
        // Past the end of the list only a toast is shown and no request is made.
        if (episodeIndex >= videoDetail!!.list.size) {
            showToast("最后一集啦>_<!")
            return
        }
        videoId = videoDetail!!.list.get(episodeIndex).id
        shareTitle = videoDetail!!.list.get(episodeIndex).title

        // The request uses the current videoType; when it returns, updateCourseList recomputes
        // episodeIndex and the page from the new videoId.
        mPresenter.getAlbumVideoDetail(videoId, productionId, videoType)
        // Moves the adapter selection by one to keep it aligned with episodeIndex, and re-sets
        // the page so the list redraws.
        courseAdapter!!.selectedPosition = courseAdapter!!.selectedPosition + 1
        courseAdapter!!.setPage(currentPage)
    }

    private fun playOpeningAd(mHeaders: Map<String, String>) {
        // The detail's ad code is the ad's path, appended to the configured player host.
        val openingAdUrl = Api.getInstance().appConfig.serve_yp_get + adCode
        // The controls are made invisible while the ad plays. In the patch-ad path this runs from
        // the ad callbacks, after playVideo has already returned.
        findViewById<UpVideoView>(R.id.mVideoView)!!.setVideoPath(openingAdUrl)
        findViewById<LinearLayout>(R.id.ll_control_act_video_play)!!.setVisibility(View.INVISIBLE)
        LogUtil.d("片头广告：$openingAdUrl")
    }

    /**
     * 更新课程信息
     */
    private fun updateCourseList(videoDetail: VideoDetailBean?) {
        // With no episodes the course section and list are hidden and courseList is left as it
        // was.
        if (videoDetail == null || videoDetail.list == null || videoDetail.list.size <= 0) {
            findViewById<LinearLayout>(R.id.ll_course_act_video_play)!!.visibility = View.GONE
            findViewById<RecyclerView>(R.id.rvCourse_act_video_play)!!.visibility = View.GONE
            return
        }
        // The index falls back to 0 when videoId is not in the list; when several entries match,
        // the last one wins.
        episodeIndex = 0
        courseList!!.clear()

        for (i in 0 until videoDetail.list.size) {
            if (videoId == videoDetail.list.get(i).id) {
                episodeIndex = i
            }
        }
        // Five episodes per page; for example index 7 gives page 1, which shows entries 5 to 9 or
        // up to the end of the list.
        currentPage = episodeIndex / 5
        findViewById<TextView>(R.id.tv_course_num_act_video_play)!!.text = "课程列表（" + videoDetail.list.size + "）"
        //取前5个，当不够5个时，取个数集合
        if (this.videoDetail!!.list.size > currentPage * 5) {
            // this.videoDetail is the same object as the argument here, because
            // getVideoDetailSuccess stores the result before calling this method.
            courseList!!.addAll(this.videoDetail!!.list.subList(currentPage * 5,
                    if (this.videoDetail!!.list.size >= currentPage * 5 + 5) currentPage * 5 + 5 else this.videoDetail!!.list.size))
        } else {
            showToast("数据异常>_<")
        }

        courseRangeList = buildRangeLabels(videoDetail.list)
        // courseRangeList has one label per page, so currentPage has a label whenever the list is
        // non-empty.
        findViewById<TextView>(R.id.mTvChooseCourse)!!.text = courseRangeList!![currentPage]
        // The adapter is given the absolute episode index together with the page.
        courseAdapter!!.selectedPosition = episodeIndex
        courseAdapter!!.setPage(currentPage)
    }

    /**
     * 播发介绍
     */
    private fun bindIntroduction(introduce: String?) {
        // The text width is the screen width minus 30 dp; the text starts collapsed to three lines
        // with an expand label.
        val maxWidth = ScreenHelper.getScreenWidth(this) - ScreenHelper.dp2px(this, 30.0f)
        findViewById<ExpandTextView>(R.id.tv_introduce_act_video_play)!!.initWidth(maxWidth)
        findViewById<ExpandTextView>(R.id.tv_introduce_act_video_play)!!.setTextExpandEnd("展开")
        findViewById<ExpandTextView>(R.id.tv_introduce_act_video_play)!!.setMaxLines(3)

        findViewById<ExpandTextView>(R.id.tv_introduce_act_video_play)!!.setCloseText(if (StringUtil.isEmpty(introduce)) "" else introduce)
    }

    /**
     * 设置屏幕显示类型
     */
    private fun applyScreenType(type: Int) {
        val screenWidth = ScreenHelper.getScreenWidth(this)//获取手机屏幕宽度
        val screenHeight = ScreenHelper.getScreenHeight(this)//获取手机屏幕高度
        // onVideoPrepared calls this with SCREEN_LANDSCAPE while isFullScreen is set.
        when (type) {
        //横屏
            SCREEN_LANDSCAPE -> {
                findViewById<UpVideoView>(R.id.mVideoView).fullScreen(this)
                isLandscape = true
            }
        //竖屏
            SCREEN_PORTRAIT -> {
                var videoPixelWidth = videoWidth//视频的宽度
                var videoPixelHeight = videoHeight  //视频的高度

                // 按屏幕比例换算的尺寸目前未被使用
                if ((videoPixelWidth * screenHeight) < (videoPixelHeight * screenWidth)) {//窄长视频，宽度按照屏幕的比例来计算
                    videoPixelWidth = screenHeight * videoPixelWidth / videoPixelHeight
                } else if ((videoPixelWidth * screenHeight) > (videoPixelHeight * screenWidth)) {//宽短视频，高度按照屏幕的比例来计算
                    // Example: a 1080 x 1920 screen and a 1920 x 1080 video give 1920 * 1920 >
                    // 1080 * 1080, so this branch sets the height to 1080 * 1080 / 1920 = 607.
                    videoPixelHeight = screenWidth * videoPixelHeight / videoPixelWidth
                }
                // Both branches call the same fullScreen, so isLandscape is the only thing that
                // tells them apart.
                findViewById<UpVideoView>(R.id.mVideoView).fullScreen(this)
                isLandscape = false
            }
        }
    }

    /**
     * 绑定播放器作者信息
     */
    private fun bindAuthorInfo(baseResponse: VideoDetailBean?) {
        // Nothing changes when the response or its author is missing, so the previous author stays
        // on screen.
        if (baseResponse != null) {
            val author = baseResponse.author
            if (author != null) {
                findViewById<TextView>(R.id.mTvName).text = author.nickname
                findViewById<CircleImageView>(R.id.mIvAvatar).loadProfile(author.img)
                findViewById<TextView>(R.id.mTvDegree).text = author.title
                findViewById<TextView>(R.id.mTvFans).text = "粉丝量：" + author.count
                // is_follow "1" means following; the button's selected state and its text both
                // follow it.
                mTvAttention.isSelected = "1" == author.is_follow
                mTvAttention.text = if ("1" == author.is_follow) "已关注" else "关注"
            }
        }
    }

    /**
     * 恢复之前的播放位置/播放进度
     */
    private fun restorePlayProgress() {
        //恢复之前的播放位置，或者之前的播放进度
        val playerPlayedInfo = SQLite.select().from(PlayerPlayedInfo::class.java).where(PlayerPlayedInfo_Table.id.`is`(videoId)).and(PlayerPlayedInfo_Table.productionId.`is`(productionId)).querySingle()
        //从本地获取是否继续播放
        val listen: Boolean = SharedHelper.getBoolean(mActivity, "LISTEN_STATE", false)

        // Seeks only when the "LISTEN_STATE" preference is on and a row exists for this videoId
        // and productionId pair; the stored Long position is cut to Int milliseconds.
        if (listen && playerPlayedInfo != null) {
            //如果以前播放过，进行跳转
            findViewById<UpVideoView>(R.id.mVideoView)!!.seekTo(playerPlayedInfo.playedTime.toInt())
        }
    }

    /**
     * 重置播放视图
     */
    private fun resetPlayerUi() {
        // Clears every overlay panel and re-enables the seekbar that the pay gates disable.
        findViewById<SeekBar>(R.id.mSeekBarBottom)!!.isEnabled = true
        findViewById<LinearLayout>(R.id.ll_play_error_act_video_play)!!.visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_connecting_act_video_play)!!.visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_connect_error_act_video_play)!!.visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_replay_act_video_play)!!.visibility = View.GONE
        findViewById<ImageView>(R.id.mIvPlayOrPause)!!.setImageResource(R.drawable.iv_video_pause)

        //获取总时间
        val totalTimeStr = TimeUtils.formatTimeXXmXXs(findViewById<UpVideoView>(R.id.mVideoView)!!.getDuration())
        // The total time is read from the player before start(); the progress loop rewrites it
        // every second afterwards.
        findViewById<TextView>(R.id.mTvTotalPos)!!.text = totalTimeStr

        // This start() is what begins playback, since auto start is off; playVideo and onResume
        // both reach it.
        findViewById<UpVideoView>(R.id.mVideoView)!!.start()
    }

    private fun bindVideoHead(data: VideoDetailBean.HeadBean) {
        //1.设置初始的显示内容
        videoPath = data.url
        // The ad path comes from the whole detail, not from the header.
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
            // Album videos always show the subscribe icon, selected when is_collection is "1", and
            // their collect buttons are made invisible.
            var drawable: Drawable
            if ("1" == data.is_collection) {
                drawable = resources.getDrawable(R.drawable.iv_subscibe_selected)
            } else {
                drawable = resources.getDrawable(R.drawable.iv_subscibe_normal)
            }
            drawable.setBounds(0, 0, drawable!!.getMinimumWidth(), drawable.getMinimumHeight())
            mTvCollect.setCompoundDrawables(drawable, null, null, null)
            mTvCollect.text = "订阅"
            mTvBottomCollect.setCompoundDrawables(null, drawable, null, null)
            mTvBottomCollect.text = "订阅"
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
        // The comment count feeds both the count label and the hot-comments button.
        tv_comment_num_act_video_play.text = "评论[" + data.count + "]"
        mTvHotNum.text = data.count + "热评"
        if ("4" == videoType) {
            tv_collection_num_act_video_play.visibility = View.GONE
        } else {
            tv_collection_num_act_video_play.visibility = View.VISIBLE
        }
        tv_collection_num_act_video_play.text = data.user_collection
        //6.填充标题，日期，简介
        tv_title_act_video_play.text = shareTitle
        tv_date_act_video_play.text = TimeUtils.formatPhpDateHidden(data.create_time, "yyyy-MM-dd")
        val memo_sum = data.memo_sum
        // A null memo_sum is shown as empty text.
        bindIntroduction(memo_sum);

        //7.填充底部价格显示VIP Price等内容
        tv_price_act_video_play.visibility = View.VISIBLE
        if ("1" == sourceTag) {//VIP专享,普通用户,价格显示VIP专享
            tv_price_act_video_play.text = "VIP专享"
            tv_vip_price_act_video_play.visibility = View.GONE
        } else if ("2" == sourceTag) {//VIP价,普通用户:显示VIP价,VIP用户:显示VIP价&普通用户价
            tv_vip_price_act_video_play.visibility = View.VISIBLE
            // A user_is_vip other than "0" is treated as VIP: the VIP price is shown and the
            // normal price is struck through.
            if ("0" != data.user_is_vip) {//VIP
                tv_price_act_video_play.text = videoDetail!!.head.vip_price + "车票"
                val text = "(原价：${data.price}车票)"
                val spannableString = SpannableString(text)
                // The span runs from "(" through ")" inclusive, which here covers the whole text.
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
        // The playback gate is tested in order: unbought VIP-only video, unbought paid video,
        // mobile data without the "PLAY_WITHOUT_WIFI" preference, then normal play. For example
        // is_buy "0" with is_vip "2" stops at the second case and shows the buy button.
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
            if (mVideoView.isPlaying) {
                mVideoView.pause()
            }
            handlerHelper?.removeMessages(MSG_PROGRESS)
            mTvPay.setBackgroundResource(R.color.ff9900)
            // Seeking stays disabled until resetPlayerUi enables it again.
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
        } else if (!playWithoutWifi && NetWorkUtil.getCurrentType() != ConnectivityManager.TYPE_WIFI) {//不可以播放，且非wifi模式
            if ("4" == videoType) {//订阅视频
                tv_price_act_video_play.visibility = View.INVISIBLE
                tv_vip_price_act_video_play.visibility = View.INVISIBLE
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
            // canPlay is cleared right after the dialog is shown; its callbacks run later, so any
            // playback they start skips the ad and loads the main video.
            showWifiPlayDialog(false)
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
            // Normal play starts as a fresh load (isPause false).
            playVideo(false)
        }
    }

    /**
     * 分享视频
     */
    private fun shareVideo() {
        // Runs only once a detail with a header has been loaded.
        videoDetail?.let { it ->
            if (it.head != null) {
                val materialId = it.head.material_id
                // This local videoId is the header's video_id and shadows the field inside this
                // block.
                val videoId = it.head.video_id
                val url = Api.getInstance().getMediaShareUrl()+"?material_id=$materialId&types=$videoType&video_id=$videoId"
                val description = it.head.memo_sum
                val thumbnail = Api.getInstance().appConfig.serve_tp_get + it.head.material_pic_path
                // shareToMoments is set only when the author share dialog is confirmed. That first
                // share goes straight to WeChat moments, and later shares use the overload with no
                // platform.
                if (shareToMoments) {
                    ShareUtils.uShare(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, url, shareTitle, description, thumbnail, object : UMShareListener {
                        override fun onStart(share_media: SHARE_MEDIA) {}

                        // A successful share records a Umeng event and broadcasts "ADD_INTEGRAL".
                        override fun onResult(share_media: SHARE_MEDIA) {
                            showToast("分享成功")
                            MobclickAgent.onEvent(this@VideoPlayActivity, "cl_success_share")
                            sendBroadcast(Intent("ADD_INTEGRAL"))
                        }

                        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                            showToast("分享失败:" + throwable.message)
                        }

                        override fun onCancel(share_media: SHARE_MEDIA) {
                            showToast("取消了分享")
                            // On cancel the keyboard is hidden 50 ms later through the handler.
                            handlerHelper?.postDelayed({ KeyboardUtils.hideKeyboard(mActivity) }, 50)
                        }
                    })
                    // Cleared right after the call, so only this one share uses the moments
                    // target.
                    shareToMoments = false
                } else {
                    // This overload is given no platform.
                    ShareUtils.uShare(mActivity, url, shareTitle, description, thumbnail, object : UMShareListener {
                        override fun onStart(share_media: SHARE_MEDIA) {}

                        override fun onResult(share_media: SHARE_MEDIA) {
                            showToast("分享成功")
                            MobclickAgent.onEvent(this@VideoPlayActivity, "cl_success_share")
                            sendBroadcast(Intent("ADD_INTEGRAL"))
                        }

                        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                            showToast("分享失败:" + throwable.message)
                        }

                        override fun onCancel(share_media: SHARE_MEDIA) {
                            showToast("取消了分享")
                            handlerHelper?.postDelayed({ KeyboardUtils.hideKeyboard(mActivity) }, 50)
                        }
                    })

                }
            }
        }
    }

    /** 隐藏loading */
    private fun hiddenLoading() {
        // The view is changed only when it is visible; the rotation animator is cancelled.
        if (ll_connecting_act_video_play!!.visibility == View.VISIBLE) {
            ll_connecting_act_video_play!!.visibility = View.GONE
        }
        loadingAnimator?.cancel()
    }

    private fun showAuthorShareDialog() {
        val dialog = AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_autor_share)
                .show()
        // Accepting closes the dialog, marks the offer accepted and shares to WeChat moments;
        // cancelling only closes it and leaves authorShareAccepted false, so the dialog can be
        // offered again when a video is next prepared.
        dialog.setOnClickListener(R.id.mTvKnow) { view ->
            run {
                dialog.dismiss()
                shareToMoments = true
                authorShareAccepted = true
                shareVideo()
            }
        }.setOnClickListener(R.id.tv_cancel) { view -> dismissAlertDialog(dialog, view) }
    }

    /**
     * 显示耗尽收听券对话框
     */
    private fun showChargeTicket() {
        // Shown for order failures with code 6012. The pay button opens RechargeCarTicketActivity;
        // when this activity later receives CHARGE_TICKET_SUCCESS it places the order with
        // payAmount.
        val alertDialog = AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_no_more_tickets)
                .fullWidth()
                .show()
        alertDialog.setOnClickListener(R.id.tv_cancel_dialog_exit_login, { view ->
            alertDialog.dismiss()
        }).setOnClickListener(R.id.tv_to_pay_dialog_exit_login, { view ->
            startActivity(RechargeCarTicketActivity::class.java)
            alertDialog.dismiss()
        })
    }

    /**
     * 显示课程选择视图
     * @param choose_case 弹窗锚点视图
     */
    private fun showCoursePop(choose_case: View?) {
        val view = LayoutInflater.from(this).inflate(R.layout.pop_choose_course_case_layout, null)
        val rvCasePopLayout = view.findViewById(R.id.rvCase_pop_layout) as RecyclerView
        val viewPopLayout = view.findViewById<View>(R.id.view_pop_layout)

        // Five labels per row in the picker grid, with the current page highlighted.
        rvCasePopLayout.layoutManager = GridLayoutManager(this, 5)
        val videoCourseAdapter = VideoCourseAdapter(this, R.layout.item_video_course, courseRangeList)
        rvCasePopLayout.adapter = videoCourseAdapter
        videoCourseAdapter.setSelectedPosition(currentPage)


        val popupWindow= PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // With a background set and outside touches enabled, a tap outside closes the popup; a tap
        // on view_pop_layout closes it as well.
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable())
        // Android 7.0 上 showAsDropDown 位置不准，改为按锚点坐标显示
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            val location = IntArray(2)
            choose_case!!.getLocationInWindow(location)
            // The popup is placed just below the anchor by adding the anchor's height to its y
            // position in the window.
            popupWindow.showAtLocation(choose_case, Gravity.NO_GRAVITY, 0, location[1] + choose_case.height)
        } else {
            popupWindow.showAsDropDown(choose_case)
        }


        // Picking a page refills courseList with that page's slice; for example page 2 with 12
        // episodes takes subList(10, 12).
        videoCourseAdapter.setOnItemClickListener { position ->
            courseList!!.clear()
            currentPage = position
            mTvChooseCourse!!.text = courseRangeList!![position]
            videoCourseAdapter.setSelectedPosition(currentPage)
            courseAdapter!!.setPage(currentPage)
            // 每页5集
            if (videoDetail!!.list.size > position * 5) {
                courseList!!.addAll(videoDetail!!.list.subList(position * 5, if (videoDetail!!.list.size < (position + 1) * 5) videoDetail!!.list.size else (position + 1) * 5))
                courseAdapter!!.notifyDataSetChanged()
            } else {
                showToast("数据异常>_<")
            }

        }

        viewPopLayout.setOnClickListener({
            popupWindow.dismiss()
        })
        // Dismissing puts back the closed-arrow icon that the mTvChooseCourse click swapped for
        // the open one.
        popupWindow.setOnDismissListener({
            val nav_up = ContextCompat.getDrawable(this, R.drawable.iv_drop_down)
            val nav_next = ContextCompat.getDrawable(this, R.drawable.iv_choose_case)
            if (nav_up != null) {
                nav_up.setBounds(0, 0, nav_up.minimumWidth, nav_up.minimumHeight)
            }
            if (nav_next != null) {
                nav_next.setBounds(0, 0, nav_next.minimumWidth, nav_next.minimumHeight)
            }
            mTvChooseCourse!!.setCompoundDrawables(nav_next, null, nav_up, null)
        })
    }

    /**
     * 显示视频控制栏
     */
    private fun showMediaController() {
        mMediaController.visible(true)
        controllerVisible = true
    }

    /**
     * 播放或暂停
     */
    private fun playOrPause() {
        // Play or pause follows the player's current state, and the progress loop is started or
        // stopped with it.
        if (mVideoView != null && mVideoView!!.isPlaying) {
            mIvPlayOrPause!!.setImageResource(R.drawable.iv_video_play)
            mVideoView?.pause()
            handlerHelper?.removeMessages(MSG_PROGRESS)
        } else {
            mIvPlayOrPause!!.setImageResource(R.drawable.iv_video_pause)
            mVideoView?.start()
            handlerHelper?.sendEmptyMessage(MSG_PROGRESS)
        }
    }

    /**
     * 显示无关注对话框
     */
    private fun showNoAttentionDialog() {
        // Shown by the attention button when the author is already followed or no author is
        // loaded; confirming calls attentionAuthor again, which onAttentionAuthorSuccess turns
        // into an unfollow while is_follow is "1".
        val helper = DialogHelper
                .getInstance(this)
                .showDialog(R.layout.dialog_no_attention, 1f, Gravity.CENTER)
        helper.setOnClickListener(R.id.tv_cancel_dialog_no_attention) { v -> dismissHelperDialog(helper, v) }
                .setOnClickListener(R.id.tv_sure_no_attention) { v ->
                    mPresenter.attentionAuthor(videoDetail!!.author.user_id)
                    helper.dismissDialog()
                }
    }

    /**
     * Only one loading animator is kept, so a new startLoading cancels the previous spin and
     * hiddenLoading can stop it.
     */
    private var loadingAnimator: ObjectAnimator? = null

    /** 开始loading */
    private fun startLoading() {
        ll_connecting_act_video_play!!.visibility = View.VISIBLE
        // One full turn every 4000 ms, about 90 degrees per second, repeated until cancelled.
        val animator = ObjectAnimator.ofFloat(iv_loading_act_video_play, "rotation", 0f, 359f)
        animator.duration = 4000
        animator.repeatCount = ObjectAnimator.INFINITE
        loadingAnimator?.cancel()
        loadingAnimator = animator
        animator.start()
    }

    /**
     * 显示支付成功对话框
     */
    private fun showPaySuccessDialog() {
        alertDialog = AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_pay_success_ticket)
                .show()
        // The dialog is kept in a field so the MSG_DISMISS_DIALOG handler can close it after
        // 5000 ms.
        handlerHelper?.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 5000)
    }

    private fun showPayVideoDialog(walletCoupListBean: WalletCoupListBean?) {
        if (!AppUtil.isLogin()) {
            //去登录
            TcDialogUtil.showLoginDialog(this)
            return
        }
        payAmount = ""
        // VIP users pay vip_price and others pay price, both strings from the header; headBean
        // must already be loaded.
        payAmount = if ("0" != headBean!!.user_is_vip) headBean!!.vip_price else headBean!!.price
        val dialog = AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_pay_by_ticket)
                .setText(R.id.tv_amount_dialog_pay_by_ticket, payAmount)
                .setText(R.id.tv_order_title_dialog_pay_by_ticket, "购买案例-听车共享汽修平台")
                .setText(R.id.tv_unit_dialog_pay_by_ticket, "（车票）")
                .fullWidth()
                .fromBottom(true)
                .show()
        val rv = dialog.getView(R.id.rv_content_dialog_pay_by_ticket) as RecyclerView
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv.layoutManager = layoutManager
        rv.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.divider_color))
        val list = ArrayList<WalletCoupBean>()
        val chooseCoupon = dialog.findViewById<View>(R.id.tv_choose_coupon_dialog_pay_by_ticket) as AppCompatTextView
        // A null bean or list counts as zero coupons, and the coupon row is then disabled.
        val num = walletCoupListBean?.list?.size ?: 0
        if (num > 0) {
            list.clear()
            list.addAll(walletCoupListBean!!.list)
            chooseCoupon.text = walletCoupListBean.list.size.toString() + "张优惠券可用"
            dialog.getView<View>(R.id.rl_coupon_dialog_pay_by_ticket).isEnabled = true
        } else {
            chooseCoupon.text = "暂无优惠券可用"
            dialog.getView<View>(R.id.rl_coupon_dialog_pay_by_ticket).isEnabled = false
        }
        val baseAdapter = ChooseCouponAdapter(R.layout.item_choose_coupon, list)
        rv.adapter = baseAdapter
        // Prices and coupon values are strings; each failed parse falls back (price and threshold
        // to 0, reduction to 0, discount to 10) instead of throwing.
        baseAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            var amountTemp = 0.0f
            try {
                val price: String = if ("0" != headBean!!.user_is_vip) headBean!!.vip_price else headBean!!.price
                amountTemp = price.toFloat()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            var moneyNum = 0.0f
            try {
                moneyNum = list.get(position).money_num.toFloat()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

            // A coupon applies only when the price reaches its money_num threshold; for a price of
            // 30, a coupon with money_num 50 shows a toast instead.
            if (amountTemp >= moneyNum) {
                // currentIndex holds the chosen coupon's position in list and is -1 whenever no
                // coupon is chosen.
                currentIndex = position

                dialog.getView<View>(R.id.ll_choose_coupon_dialog_pay_by_ticket).setVisibility(View.GONE)
                dialog.setText(R.id.tv_choose_coupon_dialog_pay_by_ticket, list.get(currentIndex).title)
                dialog.getView<View>(R.id.ll_content_dialog_pay_by_ticket).setVisibility(View.VISIBLE)

                val formater = DecimalFormat("0.00")
                // Type "1" subtracts money from the price without going below zero: price 30 with
                // money 5 shows "25.00", and money 40 shows "0.00".
                if ("1" == list.get(currentIndex).type) {
                    //满减折扣
                    var mountTemp: Float = 0f
                    try {
                        mountTemp = list.get(currentIndex).money.toFloat()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }

                    var realPrice: Float = amountTemp - mountTemp
                    if (realPrice <= 0) {
                        realPrice = 0.0f
                    }
                    dialog.setText(R.id.tv_amount_dialog_pay_by_ticket, formater.format(realPrice.toDouble()))
                } else if ("2" == list.get(currentIndex).type) {//折扣
                    var discount: Float = 10f
                    try {
                        discount = list.get(currentIndex).discount.toFloat()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                    val realPrice = amountTemp * discount / 10
                    dialog.setText(R.id.tv_amount_dialog_pay_by_ticket, formater.format(realPrice.toDouble()))
                } else {
                    dialog.setText(R.id.tv_amount_dialog_pay_by_ticket, formater.format(amountTemp.toDouble()))
                }
            } else {
                showToast("未达到该券使用条件！")
            }
        }
        // Tapping the coupon row reopens the chooser and clears the current choice to -1.
        dialog.setOnClickListener(R.id.rl_coupon_dialog_pay_by_ticket, object : NoDoubleClickListener() {
            override fun onViewClick(view: View) {
                //选择优惠卷
                currentIndex = -1
                baseAdapter.setSelectedPosition(currentIndex)
                dialog.getView<View>(R.id.ll_choose_coupon_dialog_pay_by_ticket).setVisibility(View.VISIBLE)
                dialog.getView<View>(R.id.ll_content_dialog_pay_by_ticket).setVisibility(View.GONE)
            }
        }).setOnClickListener(R.id.view_cancel_choose, object : NoDoubleClickListener() {
            override fun onViewClick(view: View) {
                // Declining coupons restores the undiscounted price and closes the chooser.
                currentIndex = -1
                val amount: String = if ("0" != headBean!!.user_is_vip) headBean!!.vip_price else headBean!!.price
                dialog.setText(R.id.tv_choose_coupon_dialog_pay_by_ticket, "不使用优惠券")
                dialog.setText(R.id.tv_amount_dialog_pay_by_ticket, amount)
                dialog.getView<View>(R.id.ll_choose_coupon_dialog_pay_by_ticket).setVisibility(View.GONE)
                dialog.getView<View>(R.id.ll_content_dialog_pay_by_ticket).setVisibility(View.VISIBLE)
            }
        }).setOnClickListener(R.id.btn_pay_dialog_pay_by_ticket, PayVideoOrderListener(dialog, this, walletCoupListBean, list))
                .setOnClickListener(R.id.view_cancel_dialog_pay_by_ticket, PayVideoDismissListener(dialog))
    }

    private fun showPayVipDialog() {
        if (!AppUtil.isLogin()) {
            //去登录
            TcDialogUtil.showLoginDialog(this)
            return
        }
        // Reuses the no-more-tickets layout with VIP text, a VIP icon above the text and a buy-VIP
        // button.
        val dialog = AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_no_more_tickets)
                .setText(R.id.tv_content_dialog_no_more_ticket, "对不起，您还不是会员！无法观看")
                .setText(R.id.tv_to_pay_dialog_exit_login, "购买会员")
                .fullWidth()
                .show()
        val textView = dialog.getView(R.id.tv_content_dialog_no_more_ticket) as TextView
        val drawable = ContextCompat.getDrawable(this, R.drawable.iv_not_vip_pay)
        drawable?.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
        textView.setCompoundDrawables(null, drawable, null, null)
        dialog.setOnClickListener(R.id.tv_cancel_dialog_exit_login, PayVipDismissListener(dialog))
                .setOnClickListener(R.id.tv_to_pay_dialog_exit_login, PayVipOpenListener(dialog, this))
    }

    private fun showSubmitFeedbackDialog(content: String) {
        val dialog = AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_submit_feedback)
                .fullWidth()
                .show()
        // The dialog is given the video title as its content, as passed from the mTvCaton handler.
        dialog.setOnClickListener(R.id.mTvCancel, FeedbackDismissListener(dialog))
                .setOnClickListener(R.id.mTvSure, FeedbackSubmitListener(dialog, this, content))
    }

    override fun getVideoDetailError(code: Int, msg: String) {
        // Code 401 gets a fixed message through the two-argument showLoadingError; every other
        // code goes through the overload below, which also saves the played position.
        if (code == 401) {
            showLoadingError("数据被外星人带走了>_<", false)
        } else {
            showLoadingError(msg)
        }
    }

    private fun playVideo(isPause: Boolean) {
        System.out.print("调用次数")
        // With no video path, nothing is reset or played, not even the progress restore below.
        if (StringUtil.isEmpty(videoPath)) {
            showToast("数据错误，请联系客服！")
            return
        }
        // isDanmakuOn is never set to false in this class, so this block runs exactly when isPause
        // is false; a true isPause keeps the loaded path and only restores progress and restarts.
        if (!isPause || !isDanmakuOn) {
            isDanmakuOn = true
            findViewById<TextView>(R.id.mTvCurrentPos)!!.text = "00:00"
            findViewById<TextView>(R.id.mTvTotalPos)!!.text = "59:59"
            findViewById<SeekBar>(R.id.mSeekBarBottom)!!.progress = 0

            val antiLeech = AppUtil.getAntiLeech()
            // Ads run only when playback is allowed and an ad code exists; otherwise the video
            // path is the configured server prefix plus videoPath.
            if (canPlay && StringUtil.isNotEmpty(adCode)) {
                // A patch ad needs autoPlay still true and the ad helper's permission; once it
                // fails or completes, autoPlay goes false so later calls go straight to the
                // opening ad.
                if (autoPlay && mAdHelper.canPlayAdBanner()) {
                    findViewById<RelativeLayout>(R.id.mRlVideo).visibility = View.VISIBLE
                    findViewById<VideoGestureRelativeLayout>(R.id.ly_VG).visibility = View.GONE

                    // The ad is drawn in mRlVideo while the gesture layout is hidden; either
                    // callback swaps them back and then loads the opening ad from adCode.
                    val adh = BaiduVideoAdHelper()
                    adh.fetchAd(this, "YOUR_BAIDU_AD_PLACE_ID", findViewById<RelativeLayout>(R.id.mRlVideo), object : PatchVideoNativeListenerImpl() {
                        override fun onAdFailed(errorCode: NativeErrorCode?) {
                            super.onAdFailed(errorCode)
                            autoPlay = false

                            findViewById<RelativeLayout>(R.id.mRlVideo).visibility = View.GONE
                            findViewById<VideoGestureRelativeLayout>(R.id.ly_VG).visibility = View.VISIBLE
                            playOpeningAd(antiLeech)
                        }

                        override fun playCompletion() {
                            super.playCompletion()
                            autoPlay = false
                            findViewById<RelativeLayout>(R.id.mRlVideo).visibility = View.GONE
                            findViewById<VideoGestureRelativeLayout>(R.id.ly_VG).visibility = View.VISIBLE
                            playOpeningAd(antiLeech)
                        }
                    })

                } else {
                    playOpeningAd(antiLeech)
                }
            } else {
                // Outside the ad phase the main video is loaded from the player host plus
                // videoPath.
                val videoView = findViewById<UpVideoView>(R.id.mVideoView)!!
                val uri = Api.getInstance().appConfig.serve_yp_get
                videoView.setVideoPath(uri + videoPath!!)
            }
        }
        // These two steps follow every branch, even while a patch ad is still showing, so progress
        // restore and start() act on whatever path the player holds at that moment.
        restorePlayProgress()
        resetPlayerUi()

    }
    private var isPrepared: Boolean = false
    private var isPlaying: Boolean = false

    override fun initData() {
        if (intent != null && intent.extras != null) {
            val extras = intent.extras
            // A missing "jpush" extra counts as true.
            fromJpush = extras!!.getBoolean("jpush", true)
            videoId = extras!!.getString("videoId")
            productionId = extras!!.getString("productionId")
            videoType = extras!!.getString("type")
            shareTitle = extras!!.getString("title")
        }
        findViewById<TextView>(R.id.tv_title_act_video_play)!!.setText(shareTitle)
        findViewById<TextView>(R.id.mTvBack)!!.text = ""
        // Album videos hide the introduction block and use the album detail request; all other
        // types show it and use the plain detail request.
        if ("4" == videoType) {
            findViewById<ScrollView>(R.id.layout_video_introduce)!!.visibility = View.GONE
            mPresenter!!.getAlbumVideoDetail(videoId, productionId, videoType)
        } else {
            findViewById<ScrollView>(R.id.layout_video_introduce)!!.visibility = View.VISIBLE
            mPresenter!!.getVideoDetail(videoId, productionId, videoType)
        }

    }

    override fun getVideoDetailSuccess(resultBean: VideoDetailBean?) {
        //停止播放gif动画
        hiddenLoadingAnim()
        //视频简介
        if (resultBean != null) {
            // The result is stored before the helpers run, because updateCourseList and
            // bindVideoHead read the field rather than the argument.
            videoDetail = resultBean;
        }
        showBufferingText()

        hideControls()
        //作者简介
        bindAuthorInfo(resultBean)
        // 课程列表
        updateCourseList(resultBean)
        //介绍信息
        //课程缩略图
        //播放地址
        if (resultBean?.head != null) {
            val head = resultBean.head
            headBean = head
            // bindVideoHead is the step that finally starts or blocks playback.
            bindVideoHead(head!!)
        }
        //相关课程、专辑推荐
        if ("4" == videoType) {
            // The related list and its adapter change only when the response has items; an empty
            // result keeps the previous related items.
            if (resultBean != null && resultBean.selectedCourses != null && resultBean.selectedCourses.size > 0) {
                selectedCourses!!.clear()
                selectedCourses!!.addAll(resultBean.selectedCourses)
                albumRelatedAdapter!!.notifyDataSetChanged()
                findViewById<RecyclerView>(R.id.rvRecommend_act_video_play)!!.adapter = albumRelatedAdapter
            }
        } else {
            if (resultBean != null && resultBean.selectedCourses != null && resultBean.selectedCourses.size > 0) {
                selectedCourses!!.clear()
                selectedCourses!!.addAll(resultBean.selectedCourses)
                caseRelatedAdapter!!.notifyDataSetChanged()
                findViewById<RecyclerView>(R.id.rvRecommend_act_video_play)!!.adapter = caseRelatedAdapter
            }
        }
        //相关评论
        if (resultBean != null && resultBean.comment != null && resultBean.comment.size > 0) {
            // Comments from the detail replace the list; a null response leaves the comment
            // section as it was.
            findViewById<TextView>(R.id.tv_no_comment_data_act_video_play)!!.visibility = View.GONE
            findViewById<RecyclerView>(R.id.rvComment_act_video_play)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.mTvMoreComment)!!.visibility = View.VISIBLE

            commentList!!.clear()
            commentList!!.addAll(resultBean.comment)
            commentAdapter!!.notifyDataSetChanged()
        } else if (resultBean != null && (resultBean.comment == null || resultBean.comment.size <= 0)) {
            findViewById<TextView>(R.id.tv_no_comment_data_act_video_play)!!.visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvComment_act_video_play)!!.visibility = View.GONE
            findViewById<TextView>(R.id.mTvMoreComment)!!.visibility = View.GONE
        }
    }
    var lastPos = -1
    private var stateFlag = false
    // 亮度调节
    private lateinit var mBrightnessHelper: BrightnessHelper

    override fun initEvent() {
        // Opens the feedback dialog with the current title; with no title the tap does nothing.
        mTvCaton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onViewClick(view: View?) {
                shareTitle?.let {
                    showSubmitFeedbackDialog(it)
                }
            }
        })
        //手势监听
        ly_VG.setVideoGestureListener(object : VideoGestureRelativeLayout.VideoGestureListener {
            // Snapshots the starting values for the gesture about to follow. seekPosition gets the
            // playback position in ms, startVolume the music-stream volume, and startBrightness the
            // window brightness. Later moves are measured from these.
            override fun onDown(ev: MotionEvent?) {
                L.d("Nils: onDown")
                // 获取进度值
                seekPosition = mVideoView.currentPosition.toFloat()
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                startBrightness = window.attributes.screenBrightness
                // -1 means the window follows the system brightness, so the helper's value is
                // divided by 255 to reach the 0 to 1 scale; for example 128 gives about 0.50.
                if (startBrightness == -1f) {
                    startBrightness = mBrightnessHelper.brightness / 255f
                }
            }

            // Runs when a seek swipe ends: seekPosition goes to the player and the seekbar (both
            // in ms), the progress loop restarts and the controller is set to hide after 5000 ms.
            override fun onEndFF_REW(ev: MotionEvent?) {
                // Seek gestures are ignored while canPlay is true and an ad code is set.
                if (canPlay && StringUtil.isNotEmpty(adCode)) return
                L.d("Nils:" + seekPosition + "onEndFF_REW：" + mVideoView.getDuration() * seekPosition / 100)
                Log.d("Nils","热修复了。。。")
                mVideoView.seekTo(seekPosition.roundToInt())
                mSeekBarBottom.setProgress(seekPosition.roundToInt());
                handlerHelper?.sendEmptyMessage(MSG_PROGRESS)
                handlerHelper?.removeMessages(MSG_HIDE_CONTROLLER)
                handlerHelper?.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 5000)
            }

            override fun onFF_REWGesture(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float) {
                // The seek gesture is ignored during the ad phase as well.
                if (canPlay && StringUtil.isNotEmpty(adCode)) return
                // The icon direction comes from the total displacement since touch-down, while the
                // position changes only by the latest step.
                val x = e2.x - e1.x
                // A swipe across the full screenWidth moves 90,000 ms. For example, with
                // screenWidth 1080, distanceX -108 adds 9,000 ms. A negative distanceX moves the
                // position forward.
                seekPosition += -distanceX * 1.0f / screenWidth * 90 * 1000
                L.d("distanceX:" + distanceX + " ,newProgress:" + seekPosition)
                //设置快进快退时UI显示，前进
                if (x > 0) {
                    // Moving forward clamps at the duration and moving back clamps at zero; only
                    // the clamp for the current direction is applied.
                    scl.setImageResource(R.drawable.ff)
                    if (seekPosition > mVideoView.getDuration()) {
                        seekPosition = mVideoView.getDuration().toFloat()
                    }
                } else {
                    //设置快进快退时UI显示，后退
                    scl.setImageResource(R.drawable.fr);
                    if (seekPosition < 0) {
                        seekPosition = 0f
                    }
                }
                val total = mVideoView.getDuration()

                //设置快进快退时的滑动进度
                scl.setMaxProgress(total.toLong())
                scl.setVideoProgress(seekPosition, seekPosition, total)
                scl.show()

                // 显示控制栏
                showMediaController()
                // 暂停进度刷新
                handlerHelper?.removeMessages(MSG_PROGRESS)
                //设置底部滑动进度条
                mTvCurrentPos?.text = TimeUtils.formatTimeXXmXXs(seekPosition.toLong())
                mSeekBarBottom.setProgress(seekPosition.roundToInt())
            }

            override fun onSingleTapGesture(e: MotionEvent?) {
                L.d("Nils: onSingleTapGesture")
                if (canPlay && StringUtil.isNotEmpty(adCode)) return
                if (controllerVisible) {
                    hideMediaController()
                    handlerHelper?.removeMessages(MSG_HIDE_CONTROLLER);
                } else {
                    showMediaController()
                    handlerHelper?.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 5000L);
                }
            }

            override fun onVolumeGesture(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float) {
                // Integer division gives the pixels per volume step. For example, height 600 and
                // maxVolume 15 give 40 px. Dragging up 80 px from a start volume of 5 sets
                // 7.
                val amplitude = ly_VG.height / maxVolume
                // An upward drag has e1.y greater than e2.y, so it raises the volume.
                val digit2Change = (e1.y - e2.y) / amplitude
                val volume = (startVolume + digit2Change).toInt();
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND);

                // Volume as a percent of maxVolume picks the icon. For example, 7 of 15
                // gives 46, which shows the lower icon; 0 shows the muted icon.
                val volumeProgress = (volume.toFloat() / maxVolume * 100).toInt()
                when {
                    volumeProgress >= 50 -> scl.setImageResource(R.drawable.volume_higher_w)
                    volumeProgress > 0 -> scl.setImageResource(R.drawable.volume_lower_w)
                    else -> scl.setImageResource(R.drawable.volume_off_w)
                }
                scl.let {
                    it.setMaxProgress(100)
                    it.setProgress(volumeProgress)
                    it.show()
                    L.d("volumeProgress:" + volumeProgress)
                }
            }

            override fun onBrightnessGesture(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float) {
                Log.d("Nils", "onBrightnessGesture: old"+startBrightness);
                // A drag over the full height of the player changes brightness by 1.0; for example
                // from 0.5, dragging up a quarter of the height gives 0.75.
                var brightness = (e1.y - e2.y) / ly_VG.height + startBrightness
                Log.d("Nils", "onBrightnessGesture: new"+brightness);
                //亮度大于1则无法在进行提升
                brightness = when {
                    brightness < 0.0 -> 0f
                    brightness > 1.0 -> 1f
                    else -> brightness
                }
                //设置亮度小于30则无法在进行削减
                val lp = window.attributes
                // The window never goes below 0.3 while the overlay shows the unfloored value; at
                // 0.1 the screen uses 0.3 but the overlay shows 10.
                lp.screenBrightness = if (brightness < 0.3) 0.3f else brightness
                window.attributes = lp;

                scl.let {
                    it.setMaxProgress(100)
                    it.setProgress((brightness * 100).toInt())
                    it.setImageResource(R.drawable.brightness_w)
                    it.show()
                    L.d("max:" + (brightness * 100))
                }
            }

            override fun onDoubleTapGesture(e: MotionEvent?) {
            }
        })

        // seekbar监听
        mSeekBarBottom.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

            // Auto-hide is suspended while the thumb is held and rescheduled for 5000 ms after
            // release.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                handlerHelper?.removeMessages(MSG_HIDE_CONTROLLER)
            }

            // The seekbar's max is the duration in ms, set by the progress loop, so its progress
            // can go to seekTo directly.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mVideoView!!.seekTo(mSeekBarBottom!!.progress)
                handlerHelper?.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 5000)
            }
        })
        // Prepared and completion events run the handlers above, with the activity passed in
        // explicitly.
        mVideoView.setOnPreparedListener { player -> onVideoPrepared(this, player) }
        mVideoView!!.setOnCompletionListener { player -> onVideoCompletion(this, player) }

        // 重连
        tv_reconnect_act_video_play!!.setOnClickListener(object : NoDoubleClickListener() {
            override fun onViewClick(view: View) {
                // Reconnecting hides the error panel and reloads the detail, which repeats the
                // whole bind-and-play path.
                ll_connect_error_act_video_play!!.visibility = View.GONE
                if ("4" == videoType) {
                    mPresenter.getAlbumVideoDetail(videoId, productionId, videoType)
                }else{
                    mPresenter.getVideoDetail(videoId, productionId, videoType)
                }
            }
        })
        // The info and error handlers' return values go back to the player unchanged.
        mVideoView?.setOnInfoListener { player, what, extra ->
            onVideoInfo(this, player, what, extra)
        }
        mVideoView!!.setOnErrorListener { player, what, extra ->
            onPlayerError(
                this,
                player,
                what,
                extra
            )
        }

        // 监听滚动
        nsv_act_video_play.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v1: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val msg = String.format(
                "OnScrollChangeListener %d,%d,%d,%d",
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
            L.d(msg)

            if (scrollY in 501..699) {
                checkShareUnlock()
            }

            // The threshold is the comment header's top minus the screen height plus the player
            // and comment-bar heights; for example 2400 - 1920 + 607 + 150 = 1237 px.
            val targetPoistion = ll_comment_top_act_video_play!!.top - ScreenHelper.getScreenHeight(
                this
            ) + ly_VG!!.height + ll_comment_act_video_play!!.height
            // The bar appears only while scrolling down past the threshold and disappears only
            // while scrolling up to it or above, so it does not flicker near the threshold.
            if (scrollY - oldScrollY > 0 && scrollY > targetPoistion) {// 下滑
                if (ll_comment_act_video_play!!.visibility !== View.VISIBLE) {
                    ll_comment_act_video_play!!.visibility = View.VISIBLE
                }
            }
            if (scrollY - oldScrollY < 0 && scrollY <= targetPoistion) { // 上滑
                if (ll_comment_act_video_play!!.visibility !== View.GONE) {
                    ll_comment_act_video_play!!.visibility = View.GONE
                }
            }
        })
        // 相关合辑
        albumRelatedAdapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->

            onAlbumRelatedItemClick(
                this, adapter!!, view!!, position
            )
        })
        //相关案例
        caseRelatedAdapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            onRelatedItemClick(
                this, adapter!!, view!!, position
            )
        })
        // 评论列表
        commentAdapter!!.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            onCommentChildClick(
                this, adapter!!, view!!, position
            )
        })

        // Tapping a comment row outside its buttons opens that comment's detail.
        commentAdapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            onCommentItemClick(
                this, adapter!!, view!!, position
            )
        })

        // 课程选择
        courseAdapter!!.setOnItemClickListener { adapter, view, position, bean ->
            onCourseItemClick(
                this, adapter, view, position, bean
            )
        }

        C.bindClicks(mTvBack, mIvFullScreen, mTvChooseCourse, mIvPlayOrPause, mTvReplay, mTvHotNum, mTvCollect,mTvBottomCollect, mTvShare,mTvBottomShare, mTvSortComment,mTvBottomComment, mTvPay, mTvAttention,mTvErrorReplay,mTvNext,mLlAuthor,mTvJumpUser,mTvMoreComment
        ) { _, view ->
            when (view.id) {
                R.id.mTvBack -> onBackPressed()
                // Only the orientation is requested here; isFullScreen, the layout and the icon
                // change later in onConfigurationChanged.
                R.id.mIvFullScreen -> if (isFullScreen) requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                R.id.mTvChooseCourse -> {
                    // The open-arrow icon shows while the popup is up; the popup's dismiss
                    // listener puts the closed one back.
                    val drawable_up = ContextCompat.getDrawable(this, R.drawable.iv_drop_up)
                    val drawable_down = ContextCompat.getDrawable(this, R.drawable.iv_choose_case)
                    drawable_up?.setBounds(0, 0, drawable_up.minimumWidth, drawable_up.minimumHeight)
                    drawable_down?.setBounds(
                        0,
                        0,
                        drawable_down.minimumWidth,
                        drawable_down.minimumHeight
                    )
                    mTvChooseCourse!!.setCompoundDrawables(
                        drawable_down,
                        null,
                        drawable_up,
                        null
                    )
                    showCoursePop(ll_course_act_video_play)
                }
                R.id.mIvPlayOrPause -> playOrPause()
                // Replay restarts the loaded video from its current position, which completion has
                // already rewound to 0.
                R.id.mTvReplay -> {
                    mSeekBarBottom!!.isEnabled = true
                    ll_play_error_act_video_play!!.visibility = View.GONE
                    ll_replay_act_video_play!!.visibility = View.GONE
                    mIvPlayOrPause!!.setImageResource(R.drawable.iv_video_pause)
                    mVideoView!!.start()
                    handlerHelper?.sendEmptyMessage(MSG_PROGRESS)
                }
                R.id.mTvErrorReplay -> {
                    // The error retry reloads the path from scratch (isPause false).
                    playVideo(false)
                }
                R.id.mTvNext -> {
                    playNextCourse()
                }
                // 加载下一页评论
                R.id.mTvMoreComment -> {
                    // Fetches the next page in the current sort order (commentOrder).
                    pageIndex += 1
                    mPresenter.getMoreComment(productionId!!, pageIndex, commentOrder)
                }
                // Each tap flips the sort, alternating commentOrder between 1 and 0. It resets
                // to page 0 so the list restarts in the new order.
                R.id.mTvSortComment -> {
                    if (ClickUtil.isFastClick()) return@bindClicks
                    pageIndex = 0
                    clearCommentsOnLoad = true
                    if (commentsDescending) {
                        commentsDescending = false
                        commentOrder = 1
                        mPresenter.getMoreComment(productionId!!, pageIndex, commentOrder)
                    } else {
                        commentsDescending = true
                        commentOrder = 0
                        mPresenter.getMoreComment(productionId!!, pageIndex, commentOrder)
                    }
                }
                R.id.mTvCollect,R.id.mTvBottomCollect -> {
                    toggleFollow()
                }
                // The share buttons clear shareToMoments first, so they always use the overload
                // without a platform.
                R.id.mTvShare,R.id.mTvBottomShare -> {
                    shareToMoments = false
                    shareVideo()
                }
                R.id.mTvHotNum -> {
                    ll_comment_act_video_play!!.visibility = View.VISIBLE
                    // Scrolls to the comment header and shows the comment bar at once instead of
                    // waiting for the scroll listener.
                    nsv_act_video_play!!.smoothScrollTo(
                        0,
                        ll_comment_top_act_video_play!!.getTop()
                    );
                }
                R.id.mTvBottomComment -> {
                    if (!AppUtil.isLogin()) {
                        TcDialogUtil.showLoginDialog(this)
                        return@bindClicks
                    }
                    // A new top-level comment passes no comment id and false for the reply flag;
                    // onActivityResult puts the returned comment at the top of the list.
                    CommentActivity.startActivityForResult(
                        this,
                        REQUEST_COMMENT,
                        null,
                        false,
                        productionId,
                        videoType
                    )
                }
                R.id.mTvPay -> {
                    // Paying is offered only while the video is not bought: sourceTag "1" opens
                    // the VIP dialog and "2" first asks for coupons, after which
                    // onCouponListSuccess opens the pay dialog.
                    if ("0" == autoPlayFlag) {
                        if ("1" == sourceTag) {
                            // 会员免费
                            showPayVipDialog()
                        } else if ("2" == sourceTag) {
                            // 优惠券
                            if (!AppUtil.isLogin()) {
                                TcDialogUtil.showLoginDialog(this)
                                return@bindClicks
                            }
                            mPresenter.getCouponData()
                        }
                    }
                }
                R.id.mTvAttention -> {
                    if (ClickUtil.isFastClick()) return@bindClicks
                    if (!AppUtil.isLogin()) {
                        TcDialogUtil.showLoginDialog(this)
                        return@bindClicks
                    }
                    // 关注作者
                    if (videoDetail!=null&&(videoDetail!!.author != null) && ("1" != videoDetail!!.author.is_follow)) {
                        val userId = videoDetail!!.author.user_id
                        mPresenter.attentionAuthor(userId)
                    }else{
                        showNoAttentionDialog()
                    }
                }
                R.id.mLlAuthor,R.id.mTvJumpUser ->{
                    videoDetail?.let {
                        val id = it.author?.user_id
                        id?.let {
                            // The author page opens only when the detail and its author id are
                            // both present.
                            startActivity<UserWorkActivity>("uid" to id )
                        }
                    }
                }
            }
        }
    }
    /** 手机屏幕的宽度  */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private var mediaHeight: Int = 0
    /**
     * Read once in initView; the volume gesture divides by it.
     */
    private var maxVolume: Int = 0
    private var selectedIndex: Int = -1
    private var isFirstPlay = true
    private var mCurrBrightness: Float = 1.0f

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init()
        ly_VG.requestLayout()
    }

    override fun initView() {
        // The banner ad starts loading as part of the player layout setup.
        setupPlayerLayout()

        // 如果后台在播放音乐，则停止
        if (TcApplication.mService?.isPlaying == true) {
            // If the application's service reports that it is playing, it is released before the
            // video screen sets up.
            TcApplication.mService.release()
        }

        startTime = System.currentTimeMillis()

        initVideoLayout()
        // initRecyclerViews creates the adapters that initEvent and getVideoDetailSuccess
        // dereference with !!.
        initRecyclerViews()
        tv_date_act_video_play.visibility = View.GONE

        // Picks the collect or subscribe look from videoType as it is at this point.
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
        // Network changes reach onNetChangeListener through this listener; the five broadcast
        // actions registered above are all handled in onBroadcastReceive.
        netReceiver?.setListener(this)
        // The connectivity receiver is registered as not exported.
        registerReceiver(netReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_NOT_EXPORTED)

        //获取屏幕宽高
        screenWidth = ScreenHelper.getScreenWidth(this)
        screenHeight = ScreenHelper.getScreenHeight(this)
        mediaHeight = if (!isFullScreen) {
            screenWidth
        } else {
            screenHeight
        }
        // Read once here; the volume gesture divides the player height and the new volume by this
        // value.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        L.d("maxVolume:$maxVolume")
        // mBrightnessHelper is lateinit, so it has to be created here before the first touch
        // reaches onDown.
        mBrightnessHelper = BrightnessHelper(this)
        //获取当前屏幕的亮度值
        mCurrBrightness = window.attributes.screenBrightness
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The share SDK gets every result first; comment handling follows only for
        // REQUEST_COMMENT.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_COMMENT) {
            // All three extras must be present, otherwise the list is left untouched.
            if (data != null && data.hasExtra("isReply") && data.hasExtra("commentContent") && data.hasExtra("commentId")) {
                // The local user row fills the author fields of the new entry; without a row those
                // fields stay unset.
                val userInfo = SQLite.select().from(UserInfo::class.java).querySingle()
                val userBean = AlbumDetailBean.CommentBean.UserBean()
                userInfo?.let {
                    userBean.is_fabulous = "0"
                    userBean.img = userInfo.img
                    userBean.nickname = userInfo.nickname
                }
                if (data.getBooleanExtra("isReply", false)) {
                    val commentBean = AlbumDetailBean.CommentBean()
                    commentBean.add_time = "" + System.currentTimeMillis() / 1000
                    commentBean.content = data.getStringExtra("commentContent")
                    userInfo?.let {
                        commentBean.user_id = userInfo.user_id
                        commentBean.user = userBean
                        commentBean.user.ipName = data.getStringExtra("ipName")
                    }
                    // A reply goes to the front of the replies of the comment at commentPosition,
                    // which onCommentChildClick stored.
                    commentList!![commentPosition].list.add(0, commentBean)
                } else {
                    // A new comment scrolls the page to the comment header and goes to the front
                    // of the list.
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
                    commentList!!.add(0, commentBean)
                }
                commentList?.let {
                    if (it.size > 0) {
                        tv_no_comment_data_act_video_play.visibility = View.GONE
                        rvComment_act_video_play.visibility = View.VISIBLE
                        mTvMoreComment.visibility = View.VISIBLE

                        // The total is raised for replies and new comments alike; for example "9"
                        // becomes 10, shown as "10热评" and "评论[10]", and an unparsable count
                        // restarts from 0 to 1.
                        var count = 0
                        try {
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
        // Acts as a toggle on the stored state: "1" becomes "0" (unfollowed) and anything else
        // becomes "1".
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
        // This broadcast carries no "attention" extra, so if this activity receives it the
        // UPDATE_USER_INFO branch below changes nothing.
        sendBroadcast(Intent("UPDATE_USER_INFO"))
    }

    override fun onBackPressed() {
        // Back first leaves full screen by asking for portrait, then may share instead of closing,
        // and only otherwise closes.
        if (isFullScreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else if (AppHelper.isNeedBackShare()) {
            shareVideoOnBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onBroadcastReceive(context: Context, intent: Intent) {
        super.onBroadcastReceive(context, intent)
        // Login and VIP purchase reload the detail so the buy and VIP flags are read again.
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
                // Only broadcasts with an "attention" extra change the button, and either branch
                // needs videoDetail to be loaded.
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
                // Other screens can pause this player this way; the progress loop stops and the
                // icon shows play.
                if (mVideoView.isPlaying) {
                    mVideoView.pause()
                }
                handlerHelper?.removeMessages(MSG_PROGRESS)
                mIvPlayOrPause.setImageResource(R.drawable.iv_video_play)
            }
            "CHARGE_TICKET_SUCCESS" -> {
                // Requires payAmount to be set before this broadcast arrives.
                mPresenter.requestOrder(2, selectedCouponId, headBean?.material_id, payAmount!!)
            }
        }
    }

    override fun onCollectionSuccess(status: String) {
        // status "1" means collected and any other status means uncollected.
        if (videoDetail == null || videoDetail!!.head == null) {
            showToast("数据异常！")
            return
        }

        val userCollection = videoDetail!!.head.user_collection

        // The new count is derived from the header's user_collection: "7" becomes 8 on collect and
        // 6 on uncollect, never below 0; an unparsable value gives 1 on collect and 0 on
        // uncollect.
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
                collectionNum = userCollection.toInt() - 1
                if (collectionNum <= 0) {
                    collectionNum = 0
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                collectionNum = 0
            }

        }

        sendBroadcast(Intent("UPDATE_USER_INFO"))

        // Storing the new count lets the next toggle count from it.
        videoDetail?.head?.user_collection = collectionNum.toString()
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
        // isFullScreen, the player size and the full-screen icon are all set here from the new
        // orientation.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                //竖屏
                val screenWidth = ScreenHelper.getScreenWidth(this)

                // Portrait: the fullscreen flag is cleared and the player gets back its 16:9 box,
                // so 1080 px wide gives (1080 * 9f / 16).toInt() = 607 px high.
                mImmersionBar.reset().statusBarColor(R.color.black)
                        .keyboardEnable(true).init()
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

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

                // Landscape: the back button shows the title, the player fills the window, and on
                // API 28 and later the window stays out of the display cutout.
                mTvBack.visibility = View.VISIBLE
                mTvBack.text = shareTitle

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val params = window.attributes
                    params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
                    window.attributes = params
                }

                mIvFullScreen.setImageResource(R.drawable.iv_video_exit_fullscreen)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT)
                ly_VG.layoutParams = params

                isFullScreen = true
            }
        }
    }

    override fun onCouponListFailed(code: Int, msg: String) {
        // Only code 401 still opens the pay dialog, without coupons; other failures show nothing.
        if (code == 401) {
            showPayVideoDialog(null)
        }
    }

    override fun onCouponListSuccess(walletCoupListBean: WalletCoupListBean) {
        showPayVideoDialog(walletCoupListBean)
    }

    override fun onDestroy() {
        // A push-launched instance that is closing with no MainActivity behind it opens
        // MainActivity, so leaving the video lands on the main screen.
        if (isFinishing && fromJpush && !ActivityController.getInstance().hasActivity(MainActivity::class.java)) {
            MainActivity.launch(this)
        }
        super.onDestroy()
        // The banner and the network receiver are released, and TcDialogUtil's shared network
        // dialog reference is cleared.
        mAdHelper.destroyBanner()
        if (netReceiver != null) {
            unregisterReceiver(netReceiver)
        }
        TcDialogUtil.sNetDialog = null
    }
    private var fromSeminar: String? = null
    private var touchDownTime = 0L
    private var currentVolume = 0
    private var touchDownX = 0f
    //初次网络切换标识
    private var firstOnNetChanged = true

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
                // Loading is hidden once the position has moved past the seekbar's previous value,
                // which shows that playback is advancing.
                if (mVideoView!!.currentPosition > mSeekBarBottom!!.progress) {
                    hiddenLoading()
                }
                L.d("Alex handler :progress:" + mVideoView!!.currentPosition)
                mSeekBarBottom!!.progress = mVideoView!!.currentPosition
                L.d("缓冲进度：" + mVideoView.bufferPercentage)
                // The seekbar max is the duration in ms, so progress, seek targets and saved
                // positions share one unit.
                mSeekBarBottom!!.max = mVideoView!!.duration
                mTvCurrentPos!!.text = TimeUtils.formatTimeXXmXXs(mVideoView!!.currentPosition)
                mTvTotalPos!!.text = TimeUtils.formatTimeXXmXXs(mVideoView!!.duration)
                // Removing before re-posting keeps a single tick queued even if another was sent
                // in the meantime.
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
        // An empty or missing page ends paging: the more button hides and a toast appears.
        // clearCommentsOnLoad stays set in that case, so the next non-empty page still replaces
        // the list.
        if (commentBeans != null && commentBeans.list != null && commentBeans.list.size > 0) {
            findViewById<TextView>(R.id.mTvMoreComment).visibility = View.VISIBLE
            // After the sort order changes, the first page replaces the list instead of
            // appending to it. The flag is reset below so later pages append.
            if (clearCommentsOnLoad) {
                commentList!!.clear()
            }
            commentList!!.addAll(commentBeans.list)
            var drawable: Drawable?
            if (commentsDescending) {
                // The sort label and icon follow commentsDescending.
                drawable = ContextCompat.getDrawable(this@VideoPlayActivity, R.drawable.iv_sort_desc)
                findViewById<TextView>(R.id.mTvSortComment).text = "倒序"
            } else {
                drawable = ContextCompat.getDrawable(this@VideoPlayActivity, R.drawable.iv_sort_aesc)
                findViewById<TextView>(R.id.mTvSortComment).text = "正序"
            }
            drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            findViewById<TextView>(R.id.mTvSortComment).setCompoundDrawables(drawable, null, null, null)
            commentAdapter!!.notifyDataSetChanged()
            clearCommentsOnLoad = false
        } else {
            findViewById<TextView>(R.id.mTvMoreComment).visibility = View.GONE
            showToast("没有更多数据了>_<!")
        }
    }

    override fun onMoreCommentFailed(code: Int, msg: String) {
        // Clearing the flag on failure makes the next successful page append.
        clearCommentsOnLoad = false
        showToast(msg)
    }

    override fun onReload() {
        // Retrying uses the request that matches the type, as initData does.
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
        // The position saved here is the seekbar progress, which the progress loop last synced to
        // the player position in ms.
        if (mVideoView!!.isPlaying) {
            mVideoView!!.pause()
        }
        mIvPlayOrPause!!.setImageResource(R.drawable.iv_video_play)
        handlerHelper?.removeMessages(MSG_PROGRESS)
        // An existing row for this video and production is updated; otherwise a row is inserted
        // with type 4 for albums and 2 for everything else, plus the title.
        if (playerPlayedInfo != null) {
            playerPlayedInfo.id = videoId
            playerPlayedInfo.playedTime = mSeekBarBottom!!.progress.toLong()
            playerPlayedInfo.productionId = productionId
            playerPlayedInfo.totalTime = mVideoView!!.duration.toLong()
            playerPlayedInfo.update()
        } else {
            val newPlayedInfo = PlayerPlayedInfo()
            newPlayedInfo.id = videoId
            newPlayedInfo.playedTime = mSeekBarBottom!!.progress.toLong()
            newPlayedInfo.productionId = productionId
            newPlayedInfo.totalTime = mVideoView!!.duration.toLong()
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
        // Only the icon changes to subscribed; the text stays as bindVideoHead set it.
        var drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.iv_subscibe_selected)
        //一定一定一定要设定好drawable的边界，否则不显示
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mTvCollect!!.setCompoundDrawables(drawable, null, null, null)
        mTvBottomCollect!!.setCompoundDrawables(null, drawable, null, null)
    }

    override fun onResume() {
        super.onResume()
        L.d("onResume")

        // A pay-success dialog still open from before is closed on return.
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog!!.dismiss()
        }

        // Bought videos resume on return: the saved position is restored when "LISTEN_STATE" is on
        // and playback restarts, even if it was paused before leaving.
        if ("1" == autoPlayFlag && mVideoView != null) {
            restorePlayProgress()
            resetPlayerUi()
            handlerHelper?.sendEmptyMessage(MSG_PROGRESS)
        }
    }

    override fun onPraiseSuccess(msg: String, position: Int) {
        showToast(msg)
        // The like is recorded first, then the count goes up: "4" becomes "5", an empty count
        // becomes "1", and any other unparsable value is kept.
        commentList!![position].user.is_fabulous = "1"
        try {
            commentList!![position].fabulous = "" + (Integer.parseInt(commentList!![position].fabulous) + 1)
        } catch (e: NumberFormatException) {
            if (StringUtil.isEmpty(commentList!![position].fabulous)) {
                commentList!![position].fabulous = "1"
            }
            e.printStackTrace()
        }
        // Only the changed row is redrawn.
        commentAdapter!!.notifyItemChanged(position)
    }

    override fun onRequestOrderSuccess(chargeTicketOrderBean: ChargeTicketOrderBean) {
        val orderId = chargeTicketOrderBean.list.order_id
        // The order id from the response is passed to payOrder with an empty first argument.
        mPresenter.payOrder("", orderId)
    }

    override fun onRequestOrderFailed(code: Int, msg: String) {
        showToast(msg)
        // Besides the toast, code 3012 opens TcDialogUtil's pay-password dialog and code 6012
        // opens the recharge prompt.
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
        // The detail is reloaded so is_buy is read again and playback can unlock; the pay-success
        // dialog then closes itself after 5000 ms through MSG_DISMISS_DIALOG, or on the next
        // onResume.
        if ("4" == videoType) {
            mPresenter.getAlbumVideoDetail(videoId, productionId, videoType)
        } else {
            mPresenter.getVideoDetail(videoId, productionId, videoType)
        }
        sendBroadcast(Intent("UPDATE_USER_INFO"))
        showPaySuccessDialog()
    }

    override fun onPause() {
        super.onPause()
        // Nothing is saved when the player view is missing.
        if (mVideoView == null) {
            return
        }

        val playerPlayedInfo = SQLite.select().from(PlayerPlayedInfo::class.java)
                .where(PlayerPlayedInfo_Table.id.`is`(videoId))
                .and(PlayerPlayedInfo_Table.productionId.`is`(productionId))
                .querySingle()
        // The current player position is saved under the videoId and productionId pair that
        // restorePlayProgress reads back; type and title are written only when the row is first
        // inserted.
        if (playerPlayedInfo != null) {
            playerPlayedInfo.id = videoId
            playerPlayedInfo.playedTime = mVideoView!!.currentPosition.toLong()
            playerPlayedInfo.productionId = productionId
            playerPlayedInfo.totalTime = mVideoView!!.duration.toLong()
            playerPlayedInfo.update()
        } else {
            val newPlayedInfo = PlayerPlayedInfo()
            newPlayedInfo.id = videoId
            newPlayedInfo.playedTime = mVideoView!!.currentPosition.toLong()
            newPlayedInfo.productionId = productionId
            newPlayedInfo.totalTime = mVideoView!!.duration.toLong()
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
        // After saving, playback is paused and the progress loop stopped so nothing keeps running
        // in the background.
        mIvPlayOrPause!!.setImageResource(R.drawable.iv_video_play)
        handlerHelper?.removeMessages(MSG_PROGRESS)
    }

    override fun onNetChangeListener(status: Int) {
        // CONNECTIVITY_ACTION is a sticky broadcast, so registering delivers the current state at
        // once; that first callback is skipped.
        if (firstOnNetChanged) {
            firstOnNetChanged = false
            return
        }

        val isPlayWithoutWifi: Boolean = SharedHelper.getBoolean(mActivity, "PLAY_WITHOUT_WIFI", false)
        // With the play-without-Wi-Fi preference on, network changes are ignored.
        if (isPlayWithoutWifi) {
            return
        }

        // isHide is true here, so when the dialog allows playback the loaded video resumes instead
        // of being reloaded.
        showWifiPlayDialog(true)
    }

    //显示缓冲提示文字
    private fun showBufferingText() {
        tv_loading_act_video_play.text = "缓冲中..."
    }

    //隐藏播放控制栏
    private fun hideControls() {
        ll_control_act_video_play!!.visibility = View.INVISIBLE
    }

    /**
     * The caller picks T and the cast is unchecked, so a wrong T fails with ClassCastException
     * only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun <T> presenterOf(): T = mPresenter as T

    internal fun activityOf(): VideoPlayActivity = this

    /**
     * Only the dialog is closed; the clicked view is not used.
     */
    private fun dismissAlertDialog(dialog: AlertDialog, view: View) = dialog.dismiss()

    private fun dismissHelperDialog(helper: DialogHelper, view: View) {
        helper.dismissDialog()
    }
}
