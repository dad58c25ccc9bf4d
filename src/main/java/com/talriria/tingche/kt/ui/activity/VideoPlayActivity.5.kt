package com.talriria.tingche.kt.ui.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.baseLib.utils.DialogHelper
import com.talriria.tingche.baseLib.utils.KeyboardUtils
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog
import com.talriria.tingche.broadcast.NetWorkBroadcastReceiver
import com.talriria.tingche.http.Api
import com.talriria.tingche.http.bean.VideoDetailBean
import com.talriria.tingche.kt.common.visible
import com.talriria.tingche.kt.mvp.presenter.VideoPlayPresenter
import com.talriria.tingche.kt.mvp.view.VideoPlayView
import com.talriria.tingche.kt.widget.VideoPlayManager
import com.talriria.tingche.kt.widget.gesture.BrightnessHelper
import com.talriria.tingche.ui.adapter.CourseVideoDetailAdapter
import com.talriria.tingche.ui.adapter.VideoCourseAdapter
import com.talriria.tingche.utils.ShareUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.android.synthetic.main.activity_video_play.*

class VideoPlayActivity : BaseActivity<VideoPlayView, VideoPlayPresenter>(),
        VideoPlayView, NetWorkBroadcastReceiver.OnNetChangeListener, VideoPlayManager {

    companion object {
        /**
         * Handler message codes. commentRequestCode has the same value as MSG_PROGRESS but is an
         * activity request code, so the two never meet.
         */
        private val MSG_CODE_REFRESH = 2
        private val MSG_CODE_HIDE_LOADING = 3
        private val MSG_CODE_DISMISS_DIALOG = 4
        private val MSG_PROGRESS = 1
        private val commentRequestCode = 1
    }

    private var videoDetail: VideoDetailBean? = null

    // 付费对话框
    private var alertDialog: AlertDialog? = null
    //课程单集
    private var courseRangeList: ArrayList<String>? = null
    //选择单集
    private var currentPage: Int = 0

    private var isFirstLoad2: Boolean = false

    private var authorShareAccepted: Boolean = false

    /** mediaController visible */
    private var controllerVisible: Boolean = false
    /** video display width */
    private var displayWidth: Int = 0
    private var brightnessLevel: Int = 0
    private var brightness: Float = 0.toFloat()
    private lateinit var brightnessHelper: BrightnessHelper
    private var tapCount: Int = 0
    /** 广告帮助类 */
    private val mAdHelper by lazy { AdHelper() }
    /** 是否自动播放 */
    private var autoPlay = true

    private var videoType: String? = "1"

    /** 是否全屏 */
    private var isFullScreen2: Boolean = false

    private var courseList: ArrayList<VideoDetailBean.ListBean>? = null
    /**
     * 单集适配器
     */
    private var courseAdapter: CourseVideoDetailAdapter? = null
    private var shareTitle: String? = ""

    /** 视频倍速 **/
    private var playbackSpeed = 1f;

    /**
     * 分享视频
     */
    private fun shareVideo2() {
        // Nothing is shared until the detail and its head have loaded.
        videoDetail?.let { it ->
            if (it.head != null) {
                val materialId = it.head.material_id
                val videoId = it.head.video_id
                // Example result: mediaShareUrl + "?material_id=12&types=1&video_id=34". types
                // comes from videoType, which defaults to "1".
                val url = Api.getInstance().mediaShareUrl+"?material_id=$materialId&types=$videoType&video_id=$videoId"
                val description = it.head.memo_sum
                val thumbnail = Api.getInstance().appConfig.serve_tp_get + it.head.material_pic_path
                // isFirstLoad2 is set only when the author share dialog is confirmed. That first
                // share goes straight to WeChat moments, and later shares use the overload with no
                // platform.
                if (isFirstLoad2) {
                    ShareUtils.uShare(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, url, shareTitle, description, thumbnail, object : UMShareListener {
                        override fun onStart(share_media: SHARE_MEDIA) {}

                        override fun onResult(share_media: SHARE_MEDIA) {
                            showToast("分享成功")
                            MobclickAgent.onEvent(this@VideoPlayActivity, "cl_success_share")
                            // Both share branches send this same broadcast on success, so each
                            // successful share sends one ADD_INTEGRAL intent.
                            sendBroadcast(Intent("ADD_INTEGRAL"))
                        }

                        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                            showToast("分享失败:" + throwable.message)
                        }

                        override fun onCancel(share_media: SHARE_MEDIA) {
                            showToast("取消了分享")
                            // The keyboard is hidden after a 50 ms delay rather than at once.
                            handlerHelper?.postDelayed({ KeyboardUtils.hideKeyboard(mActivity) }, 50)
                        }
                    })
                    // This is reset right after the call, so only one share per confirmation
                    // targets WEIXIN_CIRCLE.
                    isFirstLoad2 = false
                } else {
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
        // The view is changed only when it is visible; the rotation animator is left running.
        if (ll_connecting_act_video_play!!.visibility == View.VISIBLE) {
            ll_connecting_act_video_play!!.visibility = View.GONE
        }
    }

    private fun showAuthorShareDialog() {
        val dialog = AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_autor_share)
                .show()
        // Confirming marks the author share as accepted and arms the one-time WeChat moments share
        // before sharing.
        dialog.setOnClickListener(R.id.mTvKnow) { view ->
            run {
                dialog.dismiss()
                isFirstLoad2 = true
                authorShareAccepted = true
                shareVideo2()
            }
        }.setOnClickListener(R.id.tv_cancel) { view -> dismissAlertDialog(dialog, view) }
    }

    /**
     * 显示耗尽收听券对话框
     */
    private fun showChargeTicket() {
        val alertDialog = AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_no_more_tickets)
                .fullWidth()
                .show()
        alertDialog.setOnClickListener(R.id.tv_cancel_dialog_exit_login, { view ->
            alertDialog.dismiss()
        }).setOnClickListener(R.id.tv_to_pay_dialog_exit_login, { view ->
            startActivity(SelectWayPayActivity::class.java)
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

        rvCasePopLayout.layoutManager = GridLayoutManager(this, 5)
        val videoCourseAdapter = VideoCourseAdapter(this, R.layout.item_video_course, courseRangeList)
        rvCasePopLayout.adapter = videoCourseAdapter
        // The page currently shown is highlighted when the popup opens.
        videoCourseAdapter.setSelectedPosition(currentPage)


        val popupWindow= PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.isOutsideTouchable = true
        // A background is set so that, together with isOutsideTouchable, a touch outside the popup
        // dismisses it.
        popupWindow.setBackgroundDrawable(ColorDrawable())
        // Android 7.0 上 showAsDropDown 位置不准，改为按锚点坐标显示
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            val location = IntArray(2)
            choose_case!!.getLocationInWindow(location)
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + choose_case.height)
        } else {
            popupWindow.showAsDropDown(choose_case)
        }


        videoCourseAdapter.setOnItemClickListener { position ->
            courseList!!.clear()
            currentPage = position
            mTvChooseCourse!!.text = courseRangeList!![position]
            videoCourseAdapter.setSelectedPosition(currentPage)
            courseAdapter!!.setPage(currentPage)
            // 每页5集
            if (videoDetail!!.list.size > position * 5) {
                // Pages hold 5 items, and the end index is capped at the list size. With 12 items,
                // page 1 takes subList(5, 10) and page 2 takes subList(10, 12).
                courseList!!.addAll(videoDetail!!.list.subList(position * 5, if (videoDetail!!.list.size < (position + 1) * 5) videoDetail!!.list.size else (position + 1) * 5))
                courseAdapter!!.notifyDataSetChanged()
            } else {
                showToast("数据异常>_<")
            }

        }

        viewPopLayout.setOnClickListener({
            popupWindow.dismiss()
        })
        // setCompoundDrawables does not size drawables itself, so bounds are set from each
        // drawable's minimum size before the arrow icons are restored.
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
        visible(mMediaController, true)
        controllerVisible = true
    }


    /**
     * 播放或暂停
     */
    private fun playOrPause() {
        // MSG_PROGRESS runs only while playing. It is removed on pause and sent again on start.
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
        val helper = DialogHelper
                .getInstance(this)
                .showDialog(R.layout.dialog_no_attention, 1f, Gravity.CENTER)
        helper.setOnClickListener(R.id.tv_cancel_dialog_no_attention) { v -> dismissHelperDialog(helper, v) }
                .setOnClickListener(R.id.tv_sure_no_attention) { v ->
                    mPresenter.attentionAuthor(videoDetail!!.author.user_id)
                    helper.dismissDialog()
                }
    }


    /** 开始loading */
    private fun startLoading() {
        ll_connecting_act_video_play!!.visibility = View.VISIBLE
        // The rotation ends at 359 rather than 360, so the repeat does not draw the same angle
        // twice. Each turn lasts 4000 ms and repeats until cancelled.
        val animator = ObjectAnimator.ofFloat(iv_loading_act_video_play, "rotation", 0f, 359f)
        animator.duration = 4000
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()
    }

    /**
     * 显示支付成功对话框
     */
    private fun showPaySuccessDialog() {
        alertDialog = AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_pay_success_ticket)
                .show()
        // The dialog is kept in a field so the MSG_CODE_DISMISS_DIALOG handler can close it after
        // 5000 ms.
        handlerHelper?.sendEmptyMessageDelayed(MSG_CODE_DISMISS_DIALOG, 5000)
    }

}
