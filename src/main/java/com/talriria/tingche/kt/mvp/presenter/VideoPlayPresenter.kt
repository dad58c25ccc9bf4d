/*
 * Turns actions on a video page into network requests. Each request method builds a string-keyed
 * parameter map and passes it, with an endpoint URL from Api.getInstance(), to a DataManager call.
 * The resulting stream is composed with RxUtils.ioToMainSchedulerHelper() and registered through
 * addSubscribe. A BaseObserver bound to the view forwards onNext and onErrorParse to the matching
 * VideoPlayView callbacks. The payment, order and feedback requests also show a StyledDialog
 * loading dialog in onStart and dismiss it on either outcome. rotationIsOpen is the one method
 * that sends no request and only reads a system setting.
 */
package com.talriria.tingche.kt.mvp.presenter

import android.content.Context
import android.provider.Settings

import com.hss01248.dialog.StyledDialog
import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.base.BaseObserver
import com.talriria.tingche.baseLib.base.BasePresenter
import com.talriria.tingche.baseLib.utils.RxUtils
import com.talriria.tingche.baseLib.utils.StringUtil
import com.talriria.tingche.baseLib.utils.ToastHelper
import com.talriria.tingche.http.Api
import com.talriria.tingche.http.bean.ChargeTicketOrderBean
import com.talriria.tingche.http.bean.CollectionBean
import com.talriria.tingche.http.bean.MoreCommentBean
import com.talriria.tingche.http.bean.VideoDetailBean
import com.talriria.tingche.http.bean.WalletCoupListBean
import com.talriria.tingche.http.manager.DataManager
import com.talriria.tingche.kt.mvp.view.VideoPlayView

class VideoPlayPresenter : BasePresenter<VideoPlayView>() {
    /**
     * Built once from the application context, so every request from this presenter goes through
     * the same DataManager instance.
     */
    private val dataManager = DataManager(TcApplication.getContxt())
    /**
     * 订阅专辑
     */
    fun subscribe(productionId: String) {
        // The album id is sent under material_id; success reports a fixed message, and errors go
        // to the generic showErrorMsg, as in attentionAuthor and praise.
        val map = HashMap<String, String>()
        map["material_id"] = productionId
        addSubscribe(dataManager.subscribeAlbum(Api.getInstance().getSubscribeAlbum(), map).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(object :
            BaseObserver<Any>(view) {
            override fun onNext(result: Any) {
                view!!.onSubscribeAlbumSuccess("订阅成功")
            }

            override fun onErrorParse(code: Int, msg: String?) {
                view!!.showErrorMsg(msg)
            }
        }))
    }

    /**
     * 收藏
     */
    fun collection(videoId: String) {
        val map = HashMap<String?, String?>()
        map["id"] = videoId
        // The type value is fixed at "1" for every call, so only the id varies between requests.
        map["type"] = "1"
        addSubscribe(dataManager.collection(Api.getInstance().getUserCollection(), map).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(object :
            BaseObserver<CollectionBean>(view) {
            override fun onNext(collectionBean: CollectionBean) {
                // The view gets the status field from the server's response and not a value
                // computed here.
                view!!.onCollectionSuccess(collectionBean.status)
            }

            override fun onErrorParse(code: Int, msg: String?) {
                view!!.showErrorMsg(msg)
            }
        }))
    }

    /**
     * 更多评论列表
     */
    fun getMoreComment(materialId: String, page: Int, orderStatus: Int) {
        val map = HashMap<String?, String?>()
        map["material_id"] = materialId
        // The page number is sent as text, for example page 3 becomes "3".
        map["page"] = page.toString() + ""
        // order_status is sent only when orderStatus is 1; for any other value, for example 0, the
        // map holds just material_id and page.
        if (orderStatus == 1) {
            map["order_status"] = orderStatus.toString() + ""
        }
        addSubscribe(dataManager.getMoreComment(Api.getInstance().getMoreVideoComment(), map).compose(RxUtils.ioToMainSchedulerHelper())
            .subscribeWith(object : BaseObserver<MoreCommentBean>(view) {
                override fun onNext(commentBeans: MoreCommentBean) {
                    view!!.onMoreCommentSuccess(commentBeans)
                }

                override fun onErrorParse(code: Int, msg: String?) {
                    // A null message is replaced with an empty string so the view callback always
                    // receives a non-null String.
                    view!!.onMoreCommentFailed(code, msg ?: "")
                }
            }))
    }

    /**
     * 获取视频详情
     */
    fun getVideoDetail(videoId: String?, productionId: String?, type: String?) {
        val map = HashMap<String?, String?>()
        // Each argument is forced with !!, so a null videoId, productionId or type throws
        // NullPointerException before any request is subscribed.
        map["id"] = videoId!!
        map["material_id"] = productionId!!
        map["types"] = type!!
        addSubscribe(dataManager.getVideoDetail(Api.getInstance().getVideoDetail(), map).compose(RxUtils.ioToMainSchedulerHelper())
            .subscribeWith(object : BaseObserver<VideoDetailBean>(view) {
                override fun onNext(baseResponse: VideoDetailBean) {
                    view!!.getVideoDetailSuccess(baseResponse)
                }

                override fun onErrorParse(code: Int, msg: String?) {
                    view!!.getVideoDetailError(code, msg ?: "")
                }
            }))
    }


    /**
     * 获取专辑视频详情
     */
    fun getAlbumVideoDetail(videoId: String?, albumId: String?, type: String?) {
        // Uses the same three parameters and the same view callbacks as getVideoDetail, but the
        // album endpoint, so the view handles both results alike.
        val map = HashMap<String?, String?>()
        map["id"] = videoId!!
        map["material_id"] = albumId!!
        map["types"] = type!!
        addSubscribe(dataManager.getAlbumVideoDetail(Api.getInstance().getAlbumVideoDetail(), map).compose(RxUtils.ioToMainSchedulerHelper())
            .subscribeWith(object : BaseObserver<VideoDetailBean>(view) {
                override fun onNext(baseResponse: VideoDetailBean) {
                    view!!.getVideoDetailSuccess(baseResponse)
                }

                override fun onErrorParse(code: Int, msg: String?) {
                    view!!.getVideoDetailError(code, msg ?: "")
                }
            }))
    }

    /**
     * 获取状态为 1 的优惠券列表
     */
    fun getCouponData() {
        val map = HashMap<String, String>()
        // Only status "1" is ever requested; the result goes whole to onCouponListSuccess.
        map["status"] = "1"
        addSubscribe(
            dataManager.getCouponList(map, Api.getInstance().getWalletCouponList())
                .compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(object : BaseObserver<WalletCoupListBean>(view) {
                    override fun onNext(walletCoupListBean: WalletCoupListBean) {
                        view!!.onCouponListSuccess(walletCoupListBean)
                    }

                    override fun onErrorParse(code: Int, msg: String?) {
                        view!!.onCouponListFailed(code, msg ?: "")
                    }
                })
        )
    }

    /**
     * 支付订单
     */
    fun payOrder(password: String, order_id: String) {
        val map = HashMap<String?, String?>()
        // A fixed payment_code is sent with the order id; the password parameter does not go into
        // the map.
        map["payment_code"] = "7"
        map["order_id"] = order_id
        addSubscribe(dataManager.requestPayOrder(map, Api.getInstance().getRequestPayOrder()).compose(RxUtils.ioToMainSchedulerHelper())
            .subscribeWith(object : BaseObserver<Any>(view) {
                // The loading dialog opens when the subscription starts. Both onNext and
                // onErrorParse dismiss it, so either outcome closes it.
                override fun onStart() {
                    super.onStart()
                    StyledDialog.buildLoading("系统处理中，请稍候...").show()
                }

                override fun onNext(o: Any) {
                    StyledDialog.dismissLoading()
                    view!!.onTicketOrderSuccess("支付成功")
                }

                override fun onErrorParse(code: Int, msg: String?) {
                    StyledDialog.dismissLoading()
                    view!!.onTicketOrderError(code, msg ?: "")
                }
            }))
    }

    /**
     * 创建订单
     */
    fun requestOrder(typeFile: Int, couponId: String?, material_id: String?, price: String) {
        val map: MutableMap<String, String> = HashMap()
        // A null material_id or couponId still sends its key, with an empty value, so the map
        // always holds all four entries.
        map["pid"] = material_id ?: ""
        // Numbers are turned into text by string concatenation, for example typeFile 2 becomes
        // "2".
        map["order_type"] = "" + typeFile
        map["coupon_id"] = couponId ?: ""
        map["order_amount"] = "" + price
        addSubscribe(dataManager.requestOrder(map, Api.getInstance().getRequestOrder()).compose(RxUtils.ioToMainSchedulerHelper())
            .subscribeWith(object : BaseObserver<ChargeTicketOrderBean>(view) {
                override fun onStart() {
                    super.onStart()
                    StyledDialog.buildLoading("系统处理中，请稍候...").show()
                }

                override fun onNext(chargeTicketOrderBean: ChargeTicketOrderBean) {
                    StyledDialog.dismissLoading()
                    // The created order bean goes to the view, which can then use its order id for
                    // payOrder.
                    view!!.onRequestOrderSuccess(chargeTicketOrderBean)
                }

                override fun onErrorParse(code: Int, msg: String?) {
                    StyledDialog.dismissLoading()
                    view!!.onRequestOrderFailed(code, msg ?: "")
                }
            }))
    }

    /**
     * 关注作者
     */
    fun attentionAuthor(user_id: String) {
        val map = HashMap<String, String>()
        // Both branches set pid, so the key is always present; when StringUtil.isNotEmpty rejects
        // user_id, an empty value is sent instead.
        if (StringUtil.isNotEmpty(user_id)) {
            map["pid"] = user_id
        } else {
            map["pid"] = ""
        }
        addSubscribe(dataManager.attentionAuthor(Api.getInstance().getAttentionAuthor(), map).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(object :
            BaseObserver<Any>(view) {
            override fun onNext(result: Any) {
                view!!.onAttentionAuthorSuccess("关注成功")
            }

            override fun onErrorParse(code: Int, msg: String?) {
                view!!.showErrorMsg(msg)
            }
        }))
    }

    /**
     * 点赞
     */
    fun praise(comment_id: String, position: Int, type: String) {
        val map: MutableMap<String, String?> = HashMap()
        map["type"] = type
        map["pid"] = comment_id
        addSubscribe(dataManager.praise(Api.getInstance().getParseAlbum(), map).compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(object :
            BaseObserver<Any>(view) {
            override fun onNext(result: Any) {
                // The same position passed in is handed back, so the view can tell which item the
                // success belongs to.
                view!!.onPraiseSuccess("点赞成功", position)
            }

            override fun onErrorParse(code: Int, msg: String?) {
                view!!.showErrorMsg(msg)
            }
        }))
    }

    /**
     * 横竖屏检测：系统是否开启自动旋转
     */
    fun rotationIsOpen(context: Context): Boolean {
        // The try is used as an expression; if the setting is missing, the catch returns false
        // from the whole method and flag is never assigned.
        val flag: Int = try {
            Settings.System.getInt(
                context.contentResolver,
                Settings.System.ACCELEROMETER_ROTATION
            )
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            return false
        }
        // Only the value 1 means auto-rotation is on. A 0 or any other stored value, for example
        // 2, gives false.
        if (flag == 0) {
            return false
        } else if (flag == 1) {
            return true
        }
        return false
    }

    /**
     * 意见反馈
     */
    fun submitFeedBack(text: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["describe"] = text
        // The map is typed String to Any, unlike the other requests, though only the text is put
        // in it.
        addSubscribe(dataManager.submitFeedBack(map, Api.getInstance().getSubmitFeedBack()).compose(RxUtils.ioToMainSchedulerHelper())
            .subscribeWith(object : BaseObserver<Any?>(view) {


                override fun onStart() {
                    super.onStart()
                    StyledDialog.buildLoading("处理中...").show()
                }

                // Feedback results go to a toast and not to a view callback, so the view is not
                // told whether feedback was submitted.
                override fun onNext(t: Any?) {
                    StyledDialog.dismissLoading()
                    ToastHelper.getInstance().show("反馈成功！")
                }

                override fun onErrorParse(code: Int, msg: String?) {
                    StyledDialog.dismissLoading()
                    // The server's error message is shown as given in the toast.
                    ToastHelper.getInstance().show(msg)
                }
            }))
    }

}
