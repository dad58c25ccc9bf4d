package com.talriria.tingche.kt.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.baseLib.utils.ScreenHelper
import com.talriria.tingche.baseLib.utils.SharedHelper
import com.talriria.tingche.baseLib.utils.TimeUtils
import com.talriria.tingche.broadcast.NetWorkBroadcastReceiver
import com.talriria.tingche.database.table.PlayerPlayedInfo
import com.talriria.tingche.database.table.PlayerPlayedInfo_Table
import com.talriria.tingche.http.bean.VideoDetailBean
import com.talriria.tingche.kt.common.loadProfile
import com.talriria.tingche.kt.mvp.presenter.VideoPlayPresenter
import com.talriria.tingche.kt.mvp.view.VideoPlayView
import com.talriria.tingche.kt.widget.VideoPlayManager
import com.talriria.tingche.widget.CircleImageView
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.upyun.upplayer.widget.UpVideoView

class VideoPlayActivity : BaseActivity<VideoPlayView, VideoPlayPresenter>(), VideoPlayView, NetWorkBroadcastReceiver.OnNetChangeListener, VideoPlayManager {

    companion object {
        /**
         * setScreenType acts only on these two values; any other type changes nothing.
         */
        private val SCREEN_LANDSCAPE = 0x01//横屏

        private val SCREEN_PORTRAIT = 0x02//竖屏
    }

    private var videoId: String? = "4"          //视频id

    private var productionId: String? = "1"

    private var adCode: String? = null

    private var controllerVisible: Boolean = false //判断控制器当前是否可见

    private var videoWidth: Int = 0 //视频宽度

    private var videoHeight: Int = 0    //视频高度

    private var playerState: Int = 0 //播放器状态

    private var isFullScreen2: Boolean = false //是否是横屏（全屏）

    /**
     * 设置屏幕显示类型
     */
    private fun setScreenType(type: Int) {
        val screenWidth = ScreenHelper.getScreenWidth(this)//获取手机屏幕宽度
        val screenHeight = ScreenHelper.getScreenHeight(this)//获取手机屏幕高度
        when (type) {
        //横屏
            SCREEN_LANDSCAPE -> {
                findViewById<UpVideoView>(R.id.mVideoView).fullScreen(this)
                isFullScreen2 = true
            }
        //竖屏
            SCREEN_PORTRAIT -> {
                var videoPixelWidth = videoWidth//视频的宽度
                var videoPixelHeight = videoHeight  //视频的高度

                // 按屏幕比例换算的尺寸目前未被使用
                if ((videoPixelWidth * screenHeight) < (videoPixelHeight * screenWidth)) {//窄长视频，宽度按照屏幕的比例来计算
                    // Example: a 600x1200 video on a 1080x1920 screen gives 1152000 < 1296000, so
                    // the width becomes 1920*600/1200 = 960.
                    videoPixelWidth = screenHeight * videoPixelWidth / videoPixelHeight
                } else if ((videoPixelWidth * screenHeight) > (videoPixelHeight * screenWidth)) {//宽短视频，高度按照屏幕的比例来计算
                    // Example: a 1920x1080 video on a 1080x1920 screen gives the height
                    // 1080*1080/1920 = 607, using integer division.
                    videoPixelHeight = screenWidth * videoPixelHeight / videoPixelWidth
                }
                // Both branches call the same fullScreen, so isFullScreen2 is the only thing that
                // tells them apart.
                findViewById<UpVideoView>(R.id.mVideoView).fullScreen(this)
                isFullScreen2 = false
            }
        }
    }

    /**
     * 绑定播放器作者信息
     */
    private fun bindAuthorInfo(baseResponse: VideoDetailBean?) {
        // With a null response or a null author, the author views keep their previous contents.
        if (baseResponse != null) {
            val author = baseResponse.author
            if (author != null) {
                findViewById<TextView>(R.id.mTvName).text = author.nickname
                findViewById<CircleImageView>(R.id.mIvAvatar).loadProfile(author.img)
                findViewById<TextView>(R.id.mTvDegree).text = author.title
                findViewById<TextView>(R.id.mTvFans).text = "粉丝量：" + author.count
            }
        }
    }

    /**
     * 恢复之前的播放位置/播放进度
     */
    private fun setPlayerPos() {
        //恢复之前的播放位置，或者之前的播放进度
        val playerPlayedInfo = SQLite.select().from(PlayerPlayedInfo::class.java).where(PlayerPlayedInfo_Table.id.`is`(videoId)).and(PlayerPlayedInfo_Table.productionId.`is`(productionId)).querySingle()
        //从本地获取是否继续播放
        val listen: Boolean = SharedHelper.getBoolean(mActivity, "LISTEN_STATE", false)

        // Seeks only when LISTEN_STATE is set (it defaults to false) and a saved row matches both
        // videoId and productionId. Otherwise playback starts from the player's default position.
        if (listen && playerPlayedInfo != null) {
            //如果以前播放过，进行跳转
            findViewById<UpVideoView>(R.id.mVideoView)!!.seekTo(playerPlayedInfo.playedTime.toInt())
        }
    }

    /**
     * 重置播放视图
     */
    private fun resetPlayViewStatus() {
        findViewById<SeekBar>(R.id.mSeekBarBottom)!!.isEnabled = true
        findViewById<LinearLayout>(R.id.ll_play_error_act_video_play)!!.visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_connecting_act_video_play)!!.visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_connect_error_act_video_play)!!.visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_replay_act_video_play)!!.visibility = View.GONE
        findViewById<ImageView>(R.id.mIvPlayOrPause)!!.setImageResource(R.drawable.iv_video_pause)

        //获取总时间
        val totalTimeStr = TimeUtils.formatTimeXXmXXs(findViewById<UpVideoView>(R.id.mVideoView)!!.getDuration())
        findViewById<TextView>(R.id.mTvTotalPos)!!.text = totalTimeStr

        // Playback starts only after every status overlay is hidden and the seek bar is enabled
        // again.
        findViewById<UpVideoView>(R.id.mVideoView)!!.start()
    }


}
