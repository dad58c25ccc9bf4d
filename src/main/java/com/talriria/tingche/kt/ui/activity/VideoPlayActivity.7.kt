package com.talriria.tingche.kt.ui.activity

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.broadcast.NetWorkBroadcastReceiver
import com.talriria.tingche.http.bean.AlbumDetailBean
import com.talriria.tingche.http.bean.VideoDetailBean
import com.talriria.tingche.kt.mvp.presenter.VideoPlayPresenter
import com.talriria.tingche.kt.mvp.view.VideoPlayView
import com.talriria.tingche.kt.widget.VideoPlayManager
import com.talriria.tingche.ui.adapter.AlbumRelatedAdapter
import com.talriria.tingche.ui.adapter.CaseRelatedAdapter
import com.talriria.tingche.ui.adapter.CommentAdapter

class VideoPlayActivity : BaseActivity<VideoPlayView?, VideoPlayPresenter?>(), VideoPlayView, NetWorkBroadcastReceiver.OnNetChangeListener,
    VideoPlayManager {

    private var caseRelatedAdapter: CaseRelatedAdapter? = null
    private var albumRelatedAdapter: AlbumRelatedAdapter? = null
    private var selectedCourses: MutableList<VideoDetailBean.SelectedCoursesBean>? = null
    private var commentAdapter: CommentAdapter? = null
    private var commentList: MutableList<AlbumDetailBean.CommentBean>? = null
    private var videoDetail: VideoDetailBean? = null
    internal var videoHead: VideoDetailBean.HeadBean? = null

    private var isPrepared: Boolean = false
    private var isPlaying: Boolean = false
    private var isFullScreen: Boolean = false

    private var videoId: String? = "4"
    private var productionId: String? = "1"
    private var videoType: String? = "1"
    private var shareTitle: String? = ""

    //视频区高度
    private var videoHeight: Int = 0
    private var videoWidth: Int = 0


    override fun initData() {
        if (intent != null && intent.extras != null) {
            val extras = intent.extras
            // A missing "jpush" extra counts as true.
            fromJpush = extras!!.getBoolean("jpush", true)
            // The defaults above apply only when the intent has no extras; if extras exist but a
            // key is absent, getString returns null and replaces the default.
            videoId = extras!!.getString("videoId")
            productionId = extras!!.getString("productionId")
            videoType = extras!!.getString("type")
            shareTitle = extras!!.getString("title")
        }
        findViewById<TextView>(R.id.tv_title_act_video_play)!!.setText(shareTitle)
        findViewById<TextView>(R.id.mTvBack)!!.text = ""
        // Type "4" loads through the album detail request and hides the introduction panel; every
        // other type, including null, uses the video detail request.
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
            // A null result keeps the earlier videoDetail, though the author and course sections
            // still receive null.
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
            videoHead = head
            bindVideoHead(head!!)
        }
        //相关课程、专辑推荐
        if ("4" == videoType) {
            // A null or empty course list leaves the previous list and adapter unchanged.
            if (resultBean != null && resultBean.selectedCourses != null && resultBean.selectedCourses.size > 0) {
                // selectedCourses, both related adapters and commentList must already be non-null
                // here, or these !! calls throw.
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

    companion object {
        /**
         * Held in the companion object, so the value is shared by every instance of this activity
         * and survives from one launch to the next.
         */
        private var fromJpush = false
    }
}
