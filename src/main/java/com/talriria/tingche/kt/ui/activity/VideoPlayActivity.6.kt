package com.talriria.tingche.kt.ui.activity

import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mobad.feeds.NativeErrorCode
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talriria.tingche.R
import com.talriria.tingche.ad.BaiduVideoAdHelper
import com.talriria.tingche.ad.PatchVideoNativeListenerImpl
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.baseLib.utils.StringUtil
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener
import com.talriria.tingche.baseLib.widget.RecycleViewDivider
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog
import com.talriria.tingche.broadcast.NetWorkBroadcastReceiver
import com.talriria.tingche.http.Api
import com.talriria.tingche.http.bean.VideoDetailBean
import com.talriria.tingche.http.bean.WalletCoupListBean
import com.talriria.tingche.http.bean.v1.basictypebean.WalletCoupBean
import com.talriria.tingche.kt.mvp.presenter.VideoPlayPresenter
import com.talriria.tingche.kt.mvp.view.VideoPlayView
import com.talriria.tingche.kt.widget.VideoPlayManager
import com.talriria.tingche.kt.widget.gesture.VideoGestureRelativeLayout
import com.talriria.tingche.ui.adapter.ChooseCouponAdapter
import com.talriria.tingche.utils.AppUtil
import com.talriria.tingche.utils.TcDialogUtil
import com.upyun.upplayer.widget.UpVideoView
import java.text.DecimalFormat

/**
 * 视频播放
 */
class VideoPlayActivity : BaseActivity<VideoPlayView, VideoPlayPresenter>(),
        VideoPlayView, NetWorkBroadcastReceiver.OnNetChangeListener, VideoPlayManager {

    private var videoDetail: VideoDetailBean? = null


    internal var headBean: VideoDetailBean.HeadBean? = null

    private var entryPoint: String? = null

    private var courseTitle: String? = null

    private fun showPayVideoDialog(walletCoupListBean: WalletCoupListBean?) {
        // Both purchase dialogs need a logged-in user; otherwise the login dialog opens instead.
        if (!AppUtil.isLogin()) {
            //去登录
            TcDialogUtil.showLoginDialog(this)
            return
        }
        courseTitle = ""
        // A user_is_vip value other than "0" means the member price is charged. headBean must be
        // set before this dialog opens, or the non-null assertions throw.
        courseTitle = if ("0" != headBean!!.user_is_vip) headBean!!.vip_price else headBean!!.price
        val dialog = AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_pay_by_ticket)
                .setText(R.id.tv_amount_dialog_pay_by_ticket, courseTitle)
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
        val view = dialog.findViewById<View>(R.id.tv_choose_coupon_dialog_pay_by_ticket)
        val chooseCoupon = view as AppCompatTextView
        // A null result or a null list counts as zero coupons, which disables the coupon row.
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

            // A coupon is applied only when the price reaches its money_num threshold; otherwise
            // the toast shows and the earlier selection is kept. An unparsable price counts as 0,
            // and an unparsable threshold also counts as 0, which lets any such coupon pass.
            if (amountTemp >= moneyNum) {
                currentIndex = position

                dialog.getView<View>(R.id.ll_choose_coupon_dialog_pay_by_ticket).setVisibility(View.GONE)
                dialog.setText(R.id.tv_choose_coupon_dialog_pay_by_ticket, list.get(currentIndex).title)
                dialog.getView<View>(R.id.ll_content_dialog_pay_by_ticket).setVisibility(View.VISIBLE)

                // Every discounted amount is shown with two decimals, e.g. 24 becomes "24.00".
                val formater = DecimalFormat("0.00")
                if ("1" == list.get(currentIndex).type) {
                    //满减折扣
                    var mountTemp: Float = 0f
                    try {
                        mountTemp = list.get(currentIndex).money.toFloat()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }

                    // Type "1" subtracts a fixed amount and is floored at zero, so a 50 coupon on
                    // a 30 price shows 0.00, and a 5 coupon on 30 shows 25.00.
                    var realPrice: Float = amountTemp - mountTemp
                    if (realPrice <= 0) {
                        realPrice = 0.0f
                    }
                    dialog.setText(R.id.tv_amount_dialog_pay_by_ticket, formater.format(realPrice.toDouble()))
                } else if ("2" == list.get(currentIndex).type) {//折扣
                    // Type "2" treats the discount as tenths of full price, so 30 with discount 8
                    // shows 24.00; an unparsable discount keeps 10, which leaves the price
                    // unchanged.
                    var discount: Float = 10f
                    try {
                        discount = list.get(currentIndex).discount.toFloat()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                    val realPrice = amountTemp * discount / 10
                    dialog.setText(R.id.tv_amount_dialog_pay_by_ticket, formater.format(realPrice.toDouble()))
                } else {
                    // Any other coupon type shows the undiscounted price.
                    dialog.setText(R.id.tv_amount_dialog_pay_by_ticket, formater.format(amountTemp.toDouble()))
                }
            } else {
                showToast("未达到该券使用条件！")
            }
        }
        // The pay listener receives the same list the adapter shows, so currentIndex indexes into
        // it.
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
                // Declining a coupon restores the raw price string unformatted, not the
                // two-decimal form.
                currentIndex = -1
                val amount: String = if ("0" != headBean!!.user_is_vip) headBean!!.vip_price else headBean!!.price
                dialog.setText(R.id.tv_choose_coupon_dialog_pay_by_ticket, "不使用优惠券")
                dialog.setText(R.id.tv_amount_dialog_pay_by_ticket, amount)
                dialog.getView<View>(R.id.ll_choose_coupon_dialog_pay_by_ticket).setVisibility(View.GONE)
                dialog.getView<View>(R.id.ll_content_dialog_pay_by_ticket).setVisibility(View.VISIBLE)
            }
        }).setOnClickListener(R.id.btn_pay_dialog_pay_by_ticket, PayButtonClickListener(dialog, this, walletCoupListBean, list))
                .setOnClickListener(R.id.view_cancel_dialog_pay_by_ticket, CancelPayClickListener(dialog))
    }


    private fun showPayVipDialog() {
        if (!AppUtil.isLogin()) {
            //去登录
            TcDialogUtil.showLoginDialog(this)
            return
        }
        val dialog = AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_no_more_tickets)
                .setText(R.id.tv_content_dialog_no_more_ticket, "对不起，您还不是会员！无法观看")
                .setText(R.id.tv_to_pay_dialog_exit_login, "购买会员")
                .fullWidth()
                .show()
        val textView = dialog.getView(R.id.tv_content_dialog_no_more_ticket) as TextView
        val drawable = ContextCompat.getDrawable(this, R.drawable.iv_not_vip_pay)
        // setCompoundDrawables draws nothing unless the drawable's bounds are set first.
        drawable?.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
        textView.setCompoundDrawables(null, drawable, null, null)
        dialog.setOnClickListener(R.id.tv_cancel_dialog_exit_login, CancelVipClickListener(dialog))
                .setOnClickListener(R.id.tv_to_pay_dialog_exit_login, ToPayClickListener(dialog, this))
    }

    private fun showSubmitFeedbackDialog(content: String) {
        val dialog = AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_submit_feedback)
                .fullWidth()
                .show()
        dialog.setOnClickListener(R.id.mTvCancel, CancelFeedbackClickListener(dialog))
                .setOnClickListener(R.id.mTvSure, SubmitFeedbackClickListener(dialog, this, content))
    }


    private var lastPlayTime: Long = 0


    private var adCode: String? = null
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    private var isFullScreen2: Boolean = false

    /**
     * -1 means no coupon is selected.
     */
    private var currentIndex = -1//用来记录当前选择优惠卷的index

    private var isDanmakuOn = true

    private var canPlay = true

    //为 false 时不再先播放贴片广告
    private var autoPlay = true


    override fun getVideoDetailError(code: Int, msg: String) {
        // A 401 replaces the server message with a fixed one.
        if (code == 401) {
            showLoadingError("数据被外星人带走了>_<", false)
        } else {
            showLoadingError(msg)
        }
    }

    private fun playVideo(isPause: Boolean) {
        System.out.print("调用次数")
        // With no entry point, nothing is reset or played, not even the progress restore below.
        if (StringUtil.isEmpty(entryPoint)) {
            showToast("数据错误，请联系客服！")
            return
        }
        // Resuming from pause with danmaku still on skips reloading and goes straight to restoring
        // progress.
        if (!isPause || !isDanmakuOn) {
            isDanmakuOn = true
            findViewById<TextView>(R.id.mTvCurrentPos)!!.text = "00:00"
            findViewById<TextView>(R.id.mTvTotalPos)!!.text = "59:59"
            findViewById<SeekBar>(R.id.mSeekBarBottom)!!.progress = 0

            // Fetched before any ad starts, so the ad callbacks hand the same value to
            // playOpeningAd.
            val antiLeech = AppUtil.getAntiLeech()
            // Ads run only when playback is allowed and an ad code exists; otherwise the video
            // path is the configured server prefix plus entryPoint.
            if (canPlay && StringUtil.isNotEmpty(adCode)) {
                // Once the patch ad has failed or finished, autoPlay stays false, so later calls
                // skip it.
                if (autoPlay && getAdHelper().canPlayAdBanner()) {
                    findViewById<RelativeLayout>(R.id.mRlVideo).visibility = View.VISIBLE
                    findViewById<VideoGestureRelativeLayout>(R.id.ly_VG).visibility = View.GONE

                    val adh = BaiduVideoAdHelper()
                    adh.fetchAd(this, "YOUR_BAIDU_AD_PLACE_ID", findViewById<RelativeLayout>(R.id.mRlVideo), object : PatchVideoNativeListenerImpl() {
                        // On failure the ad container is hidden and the gesture layout comes back,
                        // so playback continues as if the ad had finished.
                        override fun onAdFailed(errorCode: NativeErrorCode?) {
                            super.onAdFailed(errorCode)
                            autoPlay = false

                            findViewById<RelativeLayout>(R.id.mRlVideo).visibility = View.GONE
                            findViewById<VideoGestureRelativeLayout>(R.id.ly_VG).visibility = View.VISIBLE
                            playOpeningAd(antiLeech)
                        }

                        // Completion goes through the same switch-back as failure, followed by the
                        // opening ad.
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
                val videoView = findViewById<UpVideoView>(R.id.mVideoView)!!
                val uri = Api.getInstance().appConfig.serve_yp_get
                videoView.setVideoPath(uri + entryPoint!!)
            }
        }
        // This runs on every call, including the resume-from-pause path.
        restorePlayProgress()
        resetPlayerUi()

    }

}
