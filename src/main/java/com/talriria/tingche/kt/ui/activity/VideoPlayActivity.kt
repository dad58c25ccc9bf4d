package com.talriria.tingche.kt.ui.activity

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talriria.tingche.R
import com.talriria.tingche.ad.AdHelper
import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.baseLib.utils.SharedHelper
import com.talriria.tingche.baseLib.utils.StringUtil
import com.talriria.tingche.baseLib.widget.RecycleViewDivider
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog
import com.talriria.tingche.broadcast.NetWorkBroadcastReceiver
import com.talriria.tingche.http.Api
import com.talriria.tingche.http.bean.AlbumDetailBean
import com.talriria.tingche.http.bean.VideoDetailBean
import com.talriria.tingche.kt.common.gone
import com.talriria.tingche.kt.mvp.presenter.VideoPlayPresenter
import com.talriria.tingche.kt.mvp.view.VideoPlayView
import com.talriria.tingche.kt.utils.ShareListener
import com.talriria.tingche.kt.widget.VideoPlayManager
import com.talriria.tingche.kt.widget.gesture.BrightnessHelper
import com.talriria.tingche.pay_android_sdk.weixin.WXPay
import com.talriria.tingche.ui.adapter.AlbumRelatedAdapter
import com.talriria.tingche.ui.adapter.CaseRelatedAdapter
import com.talriria.tingche.ui.adapter.CommentAdapter
import com.talriria.tingche.ui.adapter.CourseVideoDetailAdapter
import com.talriria.tingche.utils.AppUtil
import com.talriria.tingche.utils.LogUtil
import com.talriria.tingche.utils.ShareUtils
import com.talriria.tingche.utils.TcDialogUtil
import com.umeng.socialize.bean.SHARE_MEDIA
import com.upyun.upplayer.widget.UpVideoView
import kotlinx.android.synthetic.main.activity_video_play.*
import java.util.ArrayList
import java.util.Random
import tv.danmaku.ijk.media.player.IMediaPlayer

class VideoPlayActivity : BaseActivity<VideoPlayView, VideoPlayPresenter>(), VideoPlayView, NetWorkBroadcastReceiver.OnNetChangeListener, VideoPlayManager {

    companion object {
        private val MSG_CODE_HIDE_LOADING = 0x1911
        private val commentRequestCode = 0x1912
        private val MSG_CODE_DISMISS_DIALOG = 0x1913

        private val MSG_PROGRESS = 0x01
        private val MSG_CODE_REFRESH = 0x01
        private val SCREEN_LANDSCAPE = 2
        private val MAX_BUFFER_PERCENT = 50
        var fromJpush = true
    }

    private var caseRelatedAdapter: CaseRelatedAdapter? = null
    private var commentAdapter: CommentAdapter? = null
    private var commentList: MutableList<AlbumDetailBean.CommentBean>? = null
    private var videoDetail: VideoDetailBean? = null
    private var pageIndex = 0
    private var hasLoadedDetail = false
    private var commentPosition = 0
    private var orientationState = -1
    /**  是否是第一次加载 */
    private var isFirstLoad = true
    /**  是否自动播放下一课程 */
    private var autoPlayFlag = "0"
    /**  课程播放来源标识  */
    private var sourceTag: String? = null
    /**  课程实体 */
    internal var headBean: VideoDetailBean.HeadBean? = null
    /**  下标  */
    internal var currentIndex = -1
    /**  课程全集名称  */
    internal var albumName: String? = null
    /**  网络不好的提示dialog*/
    private var alertDialog: AlertDialog? = null
    private var courseRangeList: ArrayList<String>? = null
    private var currentPage = 0
    private var netReceiver: NetWorkBroadcastReceiver? = null
    private var firstNetChangePending = true
    private var entryPoint: String? = null
    private var startTime: Long = 0
    private var courseTitle: String? = null
    /**  上次播放的位置**/
    private var lastPlayTime: Long = 0
    private var isFirstLoad2 = false
    /**  标记作者是否已经看过分享弹框 */
    private var authorShareAccepted = false
    private var canPlay = true
    private var adCode: String? = null
    private var controllerVisible = false // 播放控制器是否可见
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    private var playerState: Int = 0
    private var bufferPercent: Int = 0
    /** 手机屏幕的宽度  */
    private var displayWidth: Int = 0
    private var brightnessLevel: Int = 0
    // 亮度调节
    private lateinit var brightnessHelper: BrightnessHelper
    private var brightness: Float = 0.toFloat()

    private var tapCount = 0

    private val mAdHelper by lazy { AdHelper() }

    private var autoPlay = true
    private var videoId: String? = "4"
    private var productionId: String? = "1"
    private var videoType: String? = "1"
    private var shareTitle:String? = ""
    private var courseAdapter: CourseVideoDetailAdapter? = null
    private var isFullScreen = false // 是否点击了全屏按钮
    private var isFullScreen2 = false // 点击全屏按钮后 是否是竖屏的标示
    private var courseList: ArrayList<VideoDetailBean.ListBean>? = null
    private var currentIndex2 = 0


    private var albumRelatedAdapter: AlbumRelatedAdapter? = null
    private var selectedCourses: MutableList<VideoDetailBean.SelectedCoursesBean>? = null

    /** 是否开启弹幕  */
    private var isDanmakuOn = true

    /**  当前播放视频倍速  */
    private var playbackSpeed = 1.0f



    private fun shareVideo() {
        // The share time is saved before the WeChat check, so it is recorded even when sharing
        // stops early because WeChat is unsupported.
        SharedHelper.putLong(TcApplication.getContxt(),"LAST_PLAY_BACK_SHARED_TIME",System.currentTimeMillis())
        if (!WXPay.getInstance().isSupportWeixin) {
            return
        }
        // Without detail data or its head, nothing is shared and no error is shown.
        if (videoDetail != null && videoDetail!!.head != null) {
            val material_id = videoDetail!!.head.material_id
            var video_id = videoDetail!!.head.video_id
            var shareVideoUrl ="${Api.getInstance().mediaShareUrl}?material_id=${material_id}&types=${videoType}&video_id=${video_id}"

            val memo_sum = videoDetail!!.head.memo_sum
            val material_pic_path = videoDetail!!.head.material_pic_path

            var url = Api.getInstance().appConfig.serve_tp_get + material_pic_path
            // nextInt(10) returns 0..9, so values 0..4 share to a WeChat chat and 5..9 to Moments,
            // each with a one-in-two chance.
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
        if(AppUtil.caculateShare()){
            // isFirstLoad2 is set before shareVideo2 runs.
            isFirstLoad2 = true
            shareVideo2()
        }

    }

    private fun toggleFollow() {
        // A user who is not logged in gets the login dialog and no request is sent. productionId
        // must be non-null for either request.
        if (!AppUtil.isLogin()) {
            TcDialogUtil.showLoginDialog(this)
            return
        } else if ("4" == videoType) {
            mPresenter.subscribe(productionId!!)
        } else {
            mPresenter.collection(productionId!!)
        }
    }

    private fun hideMediaController() {
        mMediaController.gone(true)
        controllerVisible = false
    }

    // 初始化课程和评论的RecyclerView
    private fun initRecyclerViews() {
        // 课程列表
        courseList = ArrayList()
        courseAdapter = CourseVideoDetailAdapter(this, R.layout.item_course_video_detail, courseList)
        rvCourse_act_video_play!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvCourse_act_video_play!!.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.divider_color))
        rvCourse_act_video_play!!.adapter = courseAdapter

        selectedCourses = ArrayList()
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
        // Width is the full screen width and height is scaled to 16:9 with integer division, which
        // rounds down. A 1080 px wide screen gives 1080 * 9 / 16 = 607 px.
        val height = width * 9 / 16
        val layoutParams = LinearLayout.LayoutParams(width, height)
        mRlVideo.layoutParams = layoutParams
        mRlVideo.setVisibility(View.GONE)
        println("布局参数：" + mRlVideo.layoutParams)
        // 加载广告
        mAdHelper.showBannerAd(this, mFlBanner, null)
    }

    private fun showCollectedState() {
        val drawable = ContextCompat.getDrawable(this, R.drawable.iv_collection_normal)
        // setCompoundDrawables draws nothing unless bounds are set, so the bounds use the
        // drawable's minimum size. The null-safe call leaves a missing drawable unset.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mTvCollect!!.setCompoundDrawables(drawable, null, null, null)
        mTvCollect!!.text = "收藏"
        mTvBottomCollect!!.setCompoundDrawables(null, drawable, null, null)
        mTvBottomCollect!!.text = "收藏"
        tv_comment_num_act_video_play!!.visibility = View.VISIBLE
    }

    private fun showSubscribedState() {
        val drawable = ContextCompat.getDrawable(this, R.drawable.iv_subscibe_normal)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mTvCollect!!.setCompoundDrawables(drawable, null, null, null)
        mTvCollect!!.text = "订阅"
        mTvBottomCollect!!.setCompoundDrawables(null, drawable, null, null)
        mTvBottomCollect!!.text = "订阅"
        // In the subscribed state the comment count and both collect buttons are hidden, while
        // showCollectedState keeps the comment count visible.
        tv_comment_num_act_video_play!!.visibility = View.GONE
        mTvBottomCollect!!.visibility = View.GONE
        mTvCollect!!.visibility = View.GONE
    }

    private fun onCourseItemClick(activity: VideoPlayActivity,
                                  adapter: CourseVideoDetailAdapter,
                                  view: View, i: Int, bean: VideoDetailBean.ListBean) {
        // videoId is updated before the request because the request reads it from the activity.
        // The album request always passes type "4".
        activity.videoId = bean.id
        activity.shareTitle = bean.title
        activity.courseAdapter!!.setSelectedPosition(i)
        val coverUrl = ContextCompat.getColor(activity, R.color.tc_text_grey_33)
        // The grey cover replaces the video surface before playback stops.
        activity.mVideoView!!.setImage(ColorDrawable(coverUrl))

        activity.mVideoView!!.stopPlayback() // 停止当前播放
        activity.mPresenter.getAlbumVideoDetail(activity.videoId, activity.productionId, "4")
    }

    private fun onVideoPrepared(activity: VideoPlayActivity,iMediaPlayer: tv.danmaku.ijk.media.player.IMediaPlayer) {
        // 播放器准备完成时调用
        LogUtil.d("准备好了")
        videoWidth = iMediaPlayer.videoWidth
        videoHeight = iMediaPlayer.videoHeight
        activity.showMediaController() // 显示
        // Any pending hide message is removed first so that an earlier queued hide cannot fire
        // before the new 6000 ms delay runs out.
        handlerHelper?.removeMessages(MSG_CODE_HIDE_LOADING)
        handlerHelper?.sendEmptyMessage(MSG_PROGRESS) // 进度条刷新
        handlerHelper?.sendEmptyMessageDelayed(MSG_CODE_HIDE_LOADING, 6000)//提示框消失
        // 设置屏幕方向
        if (isFullScreen) {
            activity.applyScreenType(SCREEN_LANDSCAPE)
        }
        // The seek control's maximum is the player's reported duration, so progress values must
        // use the same unit.
        scl.setMaxProgress(iMediaPlayer.duration)

        // The author share dialog appears only when the user is logged in, the current user is the
        // video's author, canPlay is already false, and the author has not yet accepted the share
        // prompt.
        if (AppUtil.isLogin() && !canPlay && AppUtil.getUserInfo() != null
                && videoDetail?.author?.user_id == AppUtil.getUserInfo().user_id && !authorShareAccepted) {
          activity.showAuthorShareDialog()
        }
    }

    private fun onVideoCompletion(activity: VideoPlayActivity, iMediaPlayer: tv.danmaku.ijk.media.player.IMediaPlayer) {
        // 视频播放完成时调用
        if (canPlay && StringUtil.isNotEmpty(adCode)) {
            canPlay = false
            activity.playVideo(false)
            ll_control_act_video_play!!.visibility = View.VISIBLE
        } else {
            // The next-course button is shown only for videoType "4".
            if ("4" != videoType) {
                mTvNext!!.visibility = View.GONE
            } else {
                mTvNext!!.visibility = View.VISIBLE
            }
            ll_replay_act_video_play!!.visibility = View.VISIBLE
            ll_play_error_act_video_play!!.visibility = View.GONE
            ll_control_act_video_play!!.visibility = View.VISIBLE
            mIvPlayOrPause!!.setImageResource(R.drawable.iv_video_play)
            // Progress updates stop here so the seek bar and time labels keep the reset values set
            // below.
            handlerHelper?.removeMessages(MSG_PROGRESS)
            handlerHelper?.sendEmptyMessage(MSG_CODE_HIDE_LOADING)
            // Brightness goes back to 0 when playback completes without an ad.
            brightness = 0.toFloat()
            // Seeking to 0 makes a replay start from the beginning.
            mVideoView!!.seekTo(0)
            mVideoView!!.setImage(ColorDrawable(ContextCompat.getColor(activity, R.color.tc_text_grey_33)))
            mSeekBarBottom!!.progress = 0
            mTvCurrentPos!!.text = "00:00"
            mTvTotalPos!!.text = "59:59"
        }
    }

    private fun onVideoInfo(activity: VideoPlayActivity, iMediaPlayer: tv.danmaku.ijk.media.player.IMediaPlayer, what: Int, extra: Int):Boolean {
        // The connection-error layout is visible only while the latest info code is -110. Any
        // other code hides it.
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
        // The detail is requested again through the same path used for the current videoType, and
        // "4" uses the album request.
        if (-1001 == what && extra == 0) {
            // 数据异常重新请求
            if ("4" == videoType) {
                mPresenter.getAlbumVideoDetail(videoId, productionId, videoType)
            } else {
                mPresenter.getVideoDetail(videoId, productionId, videoType)
            }
        }
        return false
    }


}
