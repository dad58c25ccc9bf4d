package com.talriria.tingche.kt.ui.activity

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.baseLib.utils.ClickUtil
import com.talriria.tingche.baseLib.utils.ScreenHelper
import com.talriria.tingche.baseLib.utils.StringUtil
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog
import com.talriria.tingche.broadcast.NetWorkBroadcastReceiver
import com.talriria.tingche.http.Api
import com.talriria.tingche.http.bean.AlbumDetailBean
import com.talriria.tingche.http.bean.VideoDetailBean
import com.talriria.tingche.kt.mvp.presenter.VideoPlayPresenter
import com.talriria.tingche.kt.mvp.view.VideoPlayView
import com.talriria.tingche.kt.widget.VideoPlayManager
import com.talriria.tingche.kt.widget.gesture.VideoGestureRelativeLayout
import com.talriria.tingche.ui.activity.AlbumDetailActivity
import com.talriria.tingche.ui.activity.CommentActivity
import com.talriria.tingche.ui.activity.CommentDetailActivity
import com.talriria.tingche.ui.adapter.CourseVideoDetailAdapter
import com.talriria.tingche.utils.AppUtil
import com.talriria.tingche.utils.LogUtil
import com.talriria.tingche.utils.TcDialogUtil
import com.talriria.tingche.widget.ExpandTextView
import com.orhanobut.logger.Logger
import com.umeng.analytics.MobclickAgent
import com.upyun.upplayer.widget.UpVideoView
import tv.danmaku.ijk.media.player.IMediaPlayer

class VideoPlayActivity : BaseActivity<VideoPlayView, VideoPlayPresenter>(), VideoPlayView, NetWorkBroadcastReceiver.OnNetChangeListener, VideoPlayManager {
    //评论回复row
    private var commentPosition: Int = 0
    //专辑名字
    var albumName: String? = null

    private var commentList: MutableList<AlbumDetailBean.CommentBean>? = null
    private var videoDetail: VideoDetailBean? = null


    private var isFull: Boolean = false

    /**
     * 弹窗
     */
    private var alertDialog: AlertDialog? = null
    private var courseRangeList: ArrayList<String>? = null
    private var currentPage: Int = 0
    private var entryPoint: String? = null

    private var startTime: Long = 0
    private var courseTitle: String? = null
    private var lastPlayTime: Long = 0

    private var authorShareAccepted: Boolean = true


    private var courseList: ArrayList<VideoDetailBean.ListBean>? = null
    private var courseAdapter: CourseVideoDetailAdapter? = null

    private var currentIndex2: Int = 0
    private var selectedCourses: MutableList<VideoDetailBean.SelectedCoursesBean>? = null
    private var videoId: String? = "4"
    private var productionId: String? = "1"
    private var videoType: String? = "1" //4为专辑
    private var shareTitle: String? = ""
    private var adUrl: String? = null

    private var autoPlayFlag: String = "0"

    private var firstNetChangePending = true
    private var isDanmakuOn = true
    /**
     * 错误回调
     */
    private fun onPlayerError(presenter: VideoPlayActivity, iMediaPlayer: IMediaPlayer, what: Int, arg2: Int): Boolean {
        val activity = presenter
        if (activity.isDestroyed() || activity.isFinishing())
            return true
        // Shows the error layer and hides the replay layer only on the first error, so repeated
        // callbacks do not reset it.
        if (presenter.findViewById<LinearLayout>(R.id.ll_play_error_act_video_play)!!.getVisibility() != View.VISIBLE) {
            presenter.findViewById<LinearLayout>(R.id.ll_play_error_act_video_play)!!.setVisibility(View.VISIBLE)
            presenter.findViewById<LinearLayout>(R.id.ll_replay_act_video_play)!!.setVisibility(View.GONE)
        }
        val activity2 = presenter
        Logger.d("what" + what + " extra : " + arg2)
        // Only this what/extra pair triggers a reload. The request goes through the album path
        // when videoType is "4", otherwise through the single-video path, using the current ids.
        if (what == -1000 && arg2 == -0x5)
        //出现该错误时重新请求视频详情
            if ("4" == activity2.videoType)
                activity2.mPresenter.getAlbumVideoDetail(activity2.videoId, activity2.productionId, activity2.videoType)
            else
                activity2.mPresenter.getVideoDetail(activity2.videoId, activity2.productionId, activity2.videoType)
        return true
    }
    /**
     * 课程Item点击事件
     */
    private fun onCourseItemClick(activity: VideoPlayActivity, baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ClickUtil.isFastClick())
            return
        activity.findViewById<UpVideoView>(R.id.mVideoView)!!.setImage(ColorDrawable(ContextCompat.getColor(activity, R.color.tc_text_grey_33)))
        activity.findViewById<UpVideoView>(R.id.mVideoView)!!.stopPlayback()
        activity.trackListFrom("相关推荐")
        // Course items open the album detail screen rather than playing here, so only the player
        // is stopped.
        AlbumDetailActivity.launch(activity, activity.selectedCourses!![position].material_id, fromJpush)
    }

    /**
     * 相关推荐item点击事件
     */
    private fun onRelatedItemClick(activity: VideoPlayActivity, baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The ids and title are updated before the request so that a later error reload and
        // sharing both refer to the newly chosen video.
        activity.authorShareAccepted = true
        activity.productionId = activity.selectedCourses!![position].material_id
        activity.videoId = activity.selectedCourses!![position].video_id
        activity.shareTitle = activity.selectedCourses!![position].item_name_chang
        //停止播放清空播放器
        activity.findViewById<UpVideoView>(R.id.mVideoView)!!.setImage(ColorDrawable(ContextCompat.getColor(activity, R.color.tc_text_grey_33)))
        activity.findViewById<UpVideoView>(R.id.mVideoView)!!.stopPlayback()

        activity.trackListFrom("相关推荐")
        val activity2 = activity
        activity2.mPresenter.getVideoDetail(activity2.selectedCourses!![position].video_id, activity2.selectedCourses!![position].material_id, "1")
    }
    /**
     * 子View点击
     */
    private fun onCommentChildClick(activity: VideoPlayActivity, baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ClickUtil.isFastClick()) {
            return
        }

        when (view.id) {
            R.id.tv_reply_item_comment -> {
                if (!AppUtil.isLogin()) {
                    TcDialogUtil.showLoginDialog(activity)
                    return
                }
                // The row is remembered so the REQUEST_COMMENT result can be matched to the
                // comment being replied to.
                CommentActivity.startActivityForResult(activity, REQUEST_COMMENT, activity.commentList!![position].comment_id, true, activity.productionId, activity.videoType)

                activity.commentPosition = position

            }
            R.id.tv_total_item_comment -> CommentDetailActivity.startActivity(activity, activity.productionId, activity.commentList!![position].comment_id, activity.videoType)

            R.id.tv_zan_item_comment -> {
                if (!AppUtil.isLogin()) {
                    TcDialogUtil.showLoginDialog(activity)
                    return
                }
                // An already liked comment only shows a toast, and no request is sent.
                if ("1" == activity.commentList!![position].user.is_fabulous) {
                    activity.showToast("已点赞")
                    return
                }
                // The position is passed along so the presenter's result can refer back to this
                // row.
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
        CommentDetailActivity.startActivity(activity, activity.productionId, activity.commentList!![position].comment_id, activity.videoType)
    }

    private fun initVideoLayout() {
        //禁止熄灭屏幕

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val screenWidth = ScreenHelper.getScreenWidth(this)
        // Sizes the player at 16:9 from the screen width, e.g. 1080 px wide gives 1080 * 9 / 16 =
        // 607 px high (integer division).
        val frameParams = LinearLayout.LayoutParams(screenWidth, screenWidth * 9 / 16)
        findViewById<VideoGestureRelativeLayout>(R.id.ly_VG)!!.layoutParams = frameParams
        findViewById<UpVideoView>(R.id.mVideoView)!!.setAutoStart(false)
        // Buffer of 5 * 1024 * 1024 = 5,242,880 bytes.
        findViewById<UpVideoView>(R.id.mVideoView).setBufferSize(5 * 1024 * 1024)
        findViewById<UpVideoView>(R.id.mVideoView)!!.setAutoPursue(true)
    }

    /**
     * Splits the list into page labels of five items each, one label per page; an empty list gives
     * no labels. The first two pages are zero-padded and take precedence over the last-page rule.
     * For example, 12 items give "01~05", "06~10", "11~12"; 11 items give "01~05", "06~10", "11";
     * 7 items give "01~05", "06~07"; 1 item gives "01".
     */
    private fun buildRangeLabels(videoBeanList: List<*>): ArrayList<String> {
        val data = ArrayList<String>()
        // Ceiling of size / 5, e.g. 12 items need 3 pages.
        val fiveNumber = if (videoBeanList.size % 5 == 0) videoBeanList.size / 5 else videoBeanList.size / 5 + 1
        for (i in 0 until fiveNumber) {
            when {
                i == 0 && videoBeanList.size >= 5 -> //第1个课程切换
                    data.add("01~05")
                i == 0 && videoBeanList.size > 1 -> //第1个课程切换
                    data.add("01~0" + videoBeanList.size)
                i == 0 && videoBeanList.size == 1 -> //第1个课程切换
                    data.add("0" + videoBeanList.size)
                i == 1 && videoBeanList.size >= 10 -> //第2个课程切换
                    data.add("06~10")
                i == 1 && videoBeanList.size < 10 -> //第2个课程切换
                    data.add("06~0" + videoBeanList.size)
                i < fiveNumber - 1 -> //中间切换
                    data.add((i * 5 + 1).toString() + "~" + (i * 5 + 5))
                i == fiveNumber - 1 -> //最后一个课程切换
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
        val eventValue = HashMap<String, String>()
        eventValue["type"] = from
        MobclickAgent.onEvent(this, "cl_list_detail_from", eventValue)
    }
    /**
     * wifi弹窗
     */
    private fun showWifiPlayDialog(isHide: Boolean) {
        // Pauses first so nothing plays while the network dialog is shown.
        if (isDestroyed() || isFinishing())
            return
        if (findViewById<UpVideoView>(R.id.mVideoView)!!.isPlaying()) {
            findViewById<UpVideoView>(R.id.mVideoView)!!.pause()
        }


        TcDialogUtil.showWifiDialog(this, object : TcDialogUtil.OnNetWorkChangeListener {
            override fun onWIFIState() {
                // Resumes only when autoPlayFlag is "1" and the player is not already playing,
                // which avoids a second start.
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

            override fun onNetWorkError(popuDialog: Dialog?) {
                popuDialog?.let {
                    if (popuDialog.isShowing) {
                        popuDialog.dismiss()
                    }
                }
            }

            override fun onPausePlay() {
                if (findViewById<UpVideoView>(R.id.mVideoView)!!.isPlaying()) {
                    findViewById<UpVideoView>(R.id.mVideoView)!!.pause()
                }
                findViewById<ImageView>(R.id.mIvPlayOrPause)!!.setImageResource(R.drawable.iv_video_play)
                //停止进度更新消息
                if (handlerHelper != null) {
                    handlerHelper!!.removeMessages(MSG_UPDATE_PROGRESS)
                }

            }
        })
    }

    /**
     * 播放下一集
     */
    private fun playNextCourse() {
        // The index is advanced before the checks, so the end-of-list check compares the candidate
        // next episode.
        currentIndex2++
        if (videoDetail == null || videoDetail!!.list == null || videoDetail!!.list.size <= 0) {
            showToast("数据异常！")
            return
        }
        if (currentIndex2 >= videoDetail!!.list.size) {
            showToast("最后一集啦>_<!")
            return
        }
        videoId = videoDetail!!.list.get(currentIndex2).id
        shareTitle = videoDetail!!.list.get(currentIndex2).title

        mPresenter.getAlbumVideoDetail(videoId, productionId, videoType)
        // Moves the adapter selection by one to keep it aligned with currentIndex2, and re-sets
        // the page so the list redraws.
        courseAdapter!!.selectedPosition = courseAdapter!!.selectedPosition + 1
        courseAdapter!!.setPage(currentPage)
    }



    private fun playOpeningAd(mHeaders: Map<String, String>) {
        // adUrl must be set before this call. It is appended to the configured player host.
        val courseVideoStr = Api.getInstance().appConfig.serve_yp_get + adUrl!!
        findViewById<UpVideoView>(R.id.mVideoView)!!.setVideoPath(courseVideoStr)
        // The controls stay hidden while the opening ad plays.
        findViewById<LinearLayout>(R.id.ll_control_act_video_play)!!.setVisibility(View.INVISIBLE)
        LogUtil.d("片头广告：$courseVideoStr")
    }


    /**
     * 更新课程信息
     */
    private fun updateCourseList(videoDetail: VideoDetailBean?) {
        // With no episodes, both the header and the list are hidden, and courseList, the labels
        // and the selection stay as they were.
        if (videoDetail == null || videoDetail.list == null || videoDetail.list.size <= 0) {
            findViewById<LinearLayout>(R.id.ll_course_act_video_play)!!.visibility = View.GONE
            findViewById<RecyclerView>(R.id.rvCourse_act_video_play)!!.visibility = View.GONE
            return
        }
        // Falls back to the first episode when videoId matches no entry. If ids repeat, the last
        // match wins.
        currentIndex2 = 0
        courseList!!.clear()

        for (i in 0 until videoDetail.list.size) {
            if (videoId == videoDetail.list.get(i).id) {
                currentIndex2 = i
            }
        }
        // Page of the current episode, e.g. index 7 is on page 1, which shows items 5 to 9.
        currentPage = currentIndex2 / 5
        findViewById<TextView>(R.id.tv_course_num_act_video_play)!!.text = "课程列表（" + videoDetail.list.size + "）"
        //取前5个，当不够5个时，取个数集合
        if (this.videoDetail!!.list.size > currentPage * 5) {
            courseList!!.addAll(this.videoDetail!!.list.subList(currentPage * 5,
                    if (this.videoDetail!!.list.size >= currentPage * 5 + 5) currentPage * 5 + 5 else this.videoDetail!!.list.size))
        } else {
            showToast("数据异常>_<")
        }

        courseRangeList = buildRangeLabels(videoDetail.list)
        // currentPage is below the label count because both come from the same size, e.g. index 11
        // of 12 is page 2 of 3 labels.
        findViewById<TextView>(R.id.mTvChooseCourse)!!.text = courseRangeList!![currentPage]
        courseAdapter!!.selectedPosition = currentIndex2
        courseAdapter!!.setPage(currentPage)
    }

    /**
     * 播发介绍
     */
    private fun bindIntroduction(introduce: String?) {
        // Text width is the screen width less 30 dp, matching the side padding. A null or empty
        // introduction is shown as "".
        val maxWidth = ScreenHelper.getScreenWidth(this) - ScreenHelper.dp2px(this, 30.0f)
        findViewById<ExpandTextView>(R.id.tv_introduce_act_video_play)!!.initWidth(maxWidth)
        findViewById<ExpandTextView>(R.id.tv_introduce_act_video_play)!!.setTextExpandEnd("展开")
        findViewById<ExpandTextView>(R.id.tv_introduce_act_video_play)!!.setMaxLines(3)

        findViewById<ExpandTextView>(R.id.tv_introduce_act_video_play)!!.setCloseText(if (StringUtil.isEmpty(introduce)) "" else introduce)
    }


    companion object {
        /**
         * This lives in the companion object, so the value is shared by every instance of this
         * activity.
         */
        private var fromJpush: Boolean = false

        //回复评论的请求码
        private val REQUEST_COMMENT = 1001

        private val MSG_UPDATE_PROGRESS = 1
    }



}
