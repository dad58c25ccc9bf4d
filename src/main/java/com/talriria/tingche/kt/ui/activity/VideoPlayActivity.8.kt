package com.talriria.tingche.kt.ui.activity

import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.baseLib.utils.ClickUtil
import com.talriria.tingche.baseLib.utils.ScreenHelper
import com.talriria.tingche.baseLib.utils.TimeUtils
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog
import com.talriria.tingche.broadcast.NetWorkBroadcastReceiver
import com.talriria.tingche.http.bean.VideoDetailBean
import com.talriria.tingche.kt.common.C
import com.talriria.tingche.kt.mvp.presenter.VideoPlayPresenter
import com.talriria.tingche.kt.mvp.view.VideoPlayView
import com.talriria.tingche.kt.widget.VideoPlayManager
import com.talriria.tingche.kt.widget.gesture.BrightnessHelper
import com.talriria.tingche.kt.widget.gesture.VideoGestureRelativeLayout
import com.talriria.tingche.ui.activity.CommentActivity
import com.talriria.tingche.ui.adapter.AlbumRelatedAdapter
import com.talriria.tingche.ui.adapter.CaseRelatedAdapter
import com.talriria.tingche.ui.adapter.CommentAdapter
import com.talriria.tingche.ui.adapter.CourseVideoDetailAdapter
import com.talriria.tingche.utils.AppUtil
import com.talriria.tingche.utils.L
import com.talriria.tingche.utils.TcDialogUtil
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_video_play.*
import org.jetbrains.anko.audioManager
import org.jetbrains.anko.startActivity
import kotlin.math.roundToInt

/**
 * Video detail screen. Hosts the player with gesture seek, volume and brightness, plus related
 * lists, comments, paid access and following the author.
 */
class VideoPlayActivity : BaseActivity<VideoPlayView, VideoPlayPresenter>(), VideoPlayView, NetWorkBroadcastReceiver.OnNetChangeListener, VideoPlayManager {
    var lastPos = -1

    private var isFullScreen = false

    private var stateFlag = false

    private var videoDetail: VideoDetailBean? = null

   companion object {
        val REQUEST_COMMENT = 0x0001

        private val MSG_UPDATE_PROGRESS = 0x0002
        private val MSG_HIDE_CONTROLS = 0x0003
        private var fromJpush: Boolean = false
    }

    private var canPlay: Boolean = true

    private var controllerVisible = false

    private lateinit var mBrightnessHelper: BrightnessHelper
    private var displayWidth: Int = 0
    private var brightness: Float = 0f
    private var brightnessLevel: Int = 0
    private var tapCount = 0
    private var playbackSpeed: Float = 1.0f

    private var alertDialog: AlertDialog? = null
    private var currentPage = 0

    private var courseRangeList: ArrayList<String>? = null

    private var isFirstLoad2 = false

    private var isFirstLoad: Boolean = true
    private var orientationState = -1
    private var videoId: String? = "4"
    private var productionId: String? = "1"//id
    private  var videoType: String? = "1"//视频类型

    private var shareTitle: String? = ""

    private var caseRelatedAdapter: CaseRelatedAdapter? = null
    private var albumRelatedAdapter: AlbumRelatedAdapter? = null
    private var commentAdapter: CommentAdapter? = null
    private var courseAdapter: CourseVideoDetailAdapter? = null

    private var pageIndex = 0

    private var hasLoadedDetail = false
    // 付费方式："1" 会员免费，"2" 优惠券
    private var sourceTag: String? = null
    var albumName: String? =null
    private var courseTitle: String? =null

    private var autoPlayFlag: String = "0"
    /**
     * Wires every listener. The four adapters are dereferenced with !!, so they must already exist
     * when this runs, or it throws.
     */
    override fun initEvent() {
        mTvCaton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onViewClick(view: View?) {
                // The feedback dialog is skipped while shareTitle is null.
                shareTitle?.let {
                    showSubmitFeedbackDialog(it)
                }
            }
        })
        //手势监听
        ly_VG.setVideoGestureListener(object : VideoGestureRelativeLayout.VideoGestureListener {
            // Snapshots the starting values for the gesture about to follow. brightness gets the
            // playback position in ms, tapCount the music-stream volume, and playbackSpeed the
            // window brightness. Later moves are measured from these.
            override fun onDown(ev: MotionEvent?) {
                L.d("Nils: onDown")
                // 获取进度值
                brightness = mVideoView.currentPosition.toFloat()
                tapCount = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                playbackSpeed = window.attributes.screenBrightness
                // -1 means the window follows the system brightness. Dividing the helper's value
                // by 255 maps it onto the 0..1 window scale.
                if (playbackSpeed == -1f) {
                    playbackSpeed = mBrightnessHelper.brightness / 255f
                }
            }

            override fun onEndFF_REW(ev: MotionEvent?) {
                // Seek gestures are ignored while canPlay is true.
                if (canPlay) return
                L.d("Nils:" + brightness + "onEndFF_REW：" + mVideoView.getDuration() * brightness / 100)
                Log.d("Nils","热修复了。。。")
                // The seek happens only here, when the gesture ends. During the drag, only the UI
                // moves.
                mVideoView.seekTo(brightness.roundToInt())
                mSeekBarBottom.setProgress(brightness.roundToInt());
                // Restarts the progress ticker paused during the drag and re-arms the 5 s
                // auto-hide.
                handlerHelper?.sendEmptyMessage(MSG_UPDATE_PROGRESS)
                handlerHelper?.removeMessages(MSG_HIDE_CONTROLS)
                handlerHelper?.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 5000)
            }

            override fun onFF_REWGesture(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float) {
                if (canPlay) return
                val x = e2.x - e1.x
                // A swipe across the full displayWidth moves 90,000 ms. For example, with
                // displayWidth 1080, distanceX -108 adds 9,000 ms. A negative distanceX moves the
                // position forward.
                brightness += -distanceX * 1.0f / displayWidth * 90 * 1000
                L.d("distanceX:" + distanceX + " ,newProgress:" + brightness)
                //设置快进快退时UI显示，前进
                if (x > 0) {
                    scl.setImageResource(R.drawable.ff)
                    // Clamping follows the current swipe direction. A forward swipe caps the
                    // position at the duration, and a backward swipe floors it at 0.
                    if (brightness > mVideoView.getDuration()) {
                        brightness = mVideoView.getDuration().toFloat()
                    }
                } else {
                    //设置快进快退时UI显示，后退
                    scl.setImageResource(R.drawable.fr);
                    if (brightness < 0) {
                        brightness = 0f
                    }
                }
                val total = mVideoView.getDuration()

                //设置快进快退时的滑动进度
                scl.setMaxProgress(total.toLong())
                scl.setVideoProgress(newSecond = brightness, progress = brightness,maxDuration = total)
                scl.show()

                // 显示控制栏
                showMediaController()
                // 暂停进度刷新
                handlerHelper?.removeMessages(MSG_UPDATE_PROGRESS)
                //设置底部滑动进度条
                mTvCurrentPos?.text = TimeUtils.formatTimeXXmXXs(brightness.toLong())
                mSeekBarBottom.setProgress(brightness.roundToInt())
            }

            override fun onSingleTapGesture(e: MotionEvent?) {
                L.d("Nils: onSingleTapGesture")
                if (canPlay) return
                // Tapping toggles the controls. The 5 s auto-hide is armed only when they are
                // shown and is cancelled when they are hidden.
                if (controllerVisible) {
                    hideMediaController()
                    handlerHelper?.removeMessages(MSG_HIDE_CONTROLS);
                } else {
                    showMediaController()
                    handlerHelper?.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 5000L);
                }
            }

            override fun onVolumeGesture(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float) {
                // Integer division gives the pixels per volume step. For example, height 600 and
                // brightnessLevel 15 give 40 px. Dragging up 80 px from a start volume of 5 sets
                // 7.
                val amplitude = ly_VG.height / brightnessLevel
                val digit2Change = (e1.y - e2.y) / amplitude
                val volume = (tapCount + digit2Change).toInt();
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND);

                // Volume as a percent of brightnessLevel picks the icon. For example, 7 of 15
                // gives 46, which shows the lower icon; 0 shows the muted icon.
                val volumeProgress = (volume.toFloat() / brightnessLevel * 100).toInt()
                when {
                    volumeProgress >= 50 -> scl.setImageResource(R.drawable.volume_higher_w)
                    volumeProgress > 0 -> scl.setImageResource(R.drawable.volume_lower_w)
                    else -> scl.setImageResource(R.drawable.volume_off_w)
                }
                scl.let {
                    it.setMaxProgress(150)
                    it.setProgress(volumeProgress)
                    it.show()
                    L.d("volumeProgress:" + volumeProgress)
                }
            }

            override fun onBrightnessGesture(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float) {
                Log.d("Nils", "onBrightnessGesture: old"+playbackSpeed);
                // Dragging the full layout height changes brightness by 1.0, and an upward drag
                // raises it. The result is measured from the value taken in onDown, not from the
                // previous move.
                var brightness = (e1.y - e2.y) / ly_VG.height + playbackSpeed
                Log.d("Nils", "onBrightnessGesture: new"+brightness);
                //亮度大于1则无法在进行提升
                brightness = when {
                    brightness < 0.0 -> 0f
                    brightness > 1.0 -> 1f
                    else -> brightness
                }
                //设置亮度小于30则无法在进行削减
                val lp = window.attributes
                // The window is never dimmed below 0.3, but the indicator still shows the value
                // before this floor.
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

            // Auto-hide is held off while the thumb is dragged. It is re-armed for 5 s on release.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                handlerHelper?.removeMessages(MSG_HIDE_CONTROLS)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The player seeks only on release, not on every progress change.
                mVideoView!!.seekTo(mSeekBarBottom!!.progress)
                handlerHelper?.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 5000)
            }
        })
        mVideoView.setOnPreparedListener { player -> onVideoPrepared(this, player) }
        mVideoView!!.setOnCompletionListener { player -> onVideoCompletion(this, player) }

        // 重连
        tv_reconnect_act_video_play!!.setOnClickListener(object : NoDoubleClickListener() {
            override fun onViewClick(view: View) {
                ll_connect_error_act_video_play!!.visibility = View.GONE
                // Type "4" loads through the album detail request; all other types use the plain
                // video detail.
                if ("4" == videoType) {
                    mPresenter.getAlbumVideoDetail(videoId, productionId, videoType)
                }else{
                    mPresenter.getVideoDetail(videoId, productionId, videoType)
                }
            }
        })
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

            // This runs on every scroll event landing between 501 and 699, so one fling can
            // trigger it several times.
            if (scrollY in 501..699) {
                checkShareUnlock()
            }

            // This is the scroll offset at which the comment header comes into view, allowing for
            // the player height and the bottom comment bar.
            val targetPoistion = ll_comment_top_act_video_play!!.top - ScreenHelper.getScreenHeight(
                this
            ) + ly_VG!!.height + ll_comment_act_video_play!!.height
            // Both checks also require a scroll direction, so a scroll that doesn't move
            // vertically changes nothing. The bar appears scrolling down past the threshold and
            // hides scrolling up at or above it.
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

            onRelatedItemClick(
                this, adapter, view, position
            )
        })
        //相关案例
        caseRelatedAdapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            onCaseRelatedItemClick(
                this, adapter, view, position
            )
        })
        // 评论列表
        commentAdapter!!.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            onCommentChildClick(
                this, adapter, view, position
            )
        })

        commentAdapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            onCommentItemClick(
                this, adapter, view, position
            )
        })

        // 课程选择
        courseAdapter!!.setOnItemClickListener { adapter, view, position, bean ->
            onCourseItemClick(
                this, adapter, view, position, bean
            )
        }

        C.bindClicks(mTvBack, mIvFullScreen, mTvChooseCourse, mIvPlayOrPause, mTvReplay, mTvHotNum, mTvCollect,mTvBottomCollect, mTvShare,mTvBottomShare, mTvSortComment,mTvBottomComment, mTvPay, mTvAttention,mTvErrorReplay,mTvNext,mLlAuthor,mTvJumpUser
        ) { _, view ->
            when (view.id) {
                R.id.mTvBack -> onBackPressed()
                // Only the requested orientation changes here. isFullScreen decides which way it
                // goes.
                R.id.mIvFullScreen -> if (isFullScreen) requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                R.id.mTvChooseCourse -> {
                    val drawable_up = ContextCompat.getDrawable(this, R.drawable.iv_drop_up)
                    val drawable_down = ContextCompat.getDrawable(this, R.drawable.iv_choose_case)
                    // setCompoundDrawables draws nothing without bounds, so the bounds are set
                    // first.
                    drawable_up?.setBounds(0, 0, drawable_up.minimumWidth, drawable_up.minimumHeight)
                    drawable_down?.setBounds(
                        0,
                        0,
                        drawable_down.minimumWidth,
                        drawable_down.minimumHeight
                    )
                    // The down arrow goes on the left and the up arrow on the right.
                    mTvChooseCourse!!.setCompoundDrawables(
                        drawable_down,
                        null,
                        drawable_up,
                        null
                    )
                    showCoursePop(ll_course_act_video_play)
                }
                R.id.mIvPlayOrPause -> playOrPause()
                // Resumes from the current position with no seek, and re-enables the seek bar.
                R.id.mTvReplay -> {
                    mSeekBarBottom!!.isEnabled = true
                    ll_play_error_act_video_play!!.visibility = View.GONE
                    ll_replay_act_video_play!!.visibility = View.GONE
                    mIvPlayOrPause!!.setImageResource(R.drawable.iv_video_pause)
                    mVideoView!!.start()
                    handlerHelper?.sendEmptyMessage(MSG_UPDATE_PROGRESS)
                }
                R.id.mTvErrorReplay -> {
                    playVideo(false)
                }
                R.id.mTvNext -> {
                    playNextCourse()
                }
                // 加载下一页评论
                2131231590 -> {
                    // Fetches the next page in the current sort order (orientationState).
                    pageIndex += 1
                    mPresenter.getMoreComment(productionId!!, pageIndex, orientationState)
                }
                // Each tap flips the sort, alternating orientationState between 1 and 0. It resets
                // to page 0 so the list restarts in the new order.
                R.id.mTvSortComment -> {
                    if (ClickUtil.isFastClick()) return@bindClicks
                    pageIndex = 0
                    hasLoadedDetail = true
                    if (isFirstLoad) {
                        isFirstLoad = false
                        orientationState = 1
                        mPresenter.getMoreComment(productionId!!, pageIndex, orientationState)
                    } else {
                        isFirstLoad = true
                        orientationState = 0
                        mPresenter.getMoreComment(productionId!!, pageIndex, orientationState)
                    }
                }
                R.id.mTvCollect,R.id.mTvBottomCollect -> {
                    toggleFollow()
                }
                R.id.mTvShare,R.id.mTvBottomShare -> {
                    // The flag is cleared before sharing.
                    isFirstLoad2 = false
                    shareVideo2()
                }
                R.id.mTvHotNum -> {
                    ll_comment_act_video_play!!.visibility = View.VISIBLE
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
                    CommentActivity.startActivityForResult(
                        this,
                        REQUEST_COMMENT,
                        null,
                        false,
                        productionId,
                        videoType
                    )
                }
                // Acts only when autoPlayFlag is "0". sourceTag "1" opens the VIP dialog. "2"
                // fetches coupons after a login check. Any other value does nothing.
                R.id.mTvPay -> {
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
                    // Nothing opens until the detail and the author's user_id are both known.
                    videoDetail?.let {
                        val id = it.author?.user_id
                        id?.let {
                            startActivity<UserWorkActivity>("uid" to id )
                        }
                    }
                }
            }
        }
    }

}
