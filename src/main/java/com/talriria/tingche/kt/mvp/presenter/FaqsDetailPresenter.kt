/*
 * Drives a question-and-answer detail screen. Each public method builds a small parameter map and
 * asks the shared DataManager to call one Api endpoint. It passes the stream through
 * RxUtils.ioToMainSchedulerHelper and registers the subscription with addSubscribe. Successful
 * responses go to a matching FaqsDetailView callback, while parse errors either reach the view
 * (detail load only) or are shown as a toast. Only reportComment shows a loading dialog, and both
 * its success and error handlers dismiss it. The methods share nothing but the view and the lazily
 * built DataManager, so they can be called in any order.
 */
package com.talriria.tingche.kt.mvp.presenter

import com.hss01248.dialog.StyledDialog
import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.base.BaseObserver
import com.talriria.tingche.baseLib.base.BasePresenter
import com.talriria.tingche.baseLib.utils.RxUtils
import com.talriria.tingche.baseLib.utils.ToastHelper
import com.talriria.tingche.http.Api
import com.talriria.tingche.http.manager.DataManager
import com.talriria.tingche.kt.bean.AdoptCommentBean
import com.talriria.tingche.kt.bean.DeleteFaqBean
import com.talriria.tingche.kt.bean.FaqPraiseBean
import com.talriria.tingche.kt.bean.FaqReportBean
import com.talriria.tingche.kt.bean.NewFaqDetail
import com.talriria.tingche.kt.mvp.view.FaqsDetailView

class FaqsDetailPresenter : BasePresenter<FaqsDetailView>() {
    /**
     * The DataManager is built on the first read of mDataManager, so constructing the presenter
     * does no DataManager work; later reads return the same instance.
     */
    private val dataManagerLazy = lazy { DataManager(TcApplication.getContxt()) }

    val mDataManager: DataManager
        get() = dataManagerLazy.value

    /**
     * Load faq detail list.
     *
     * @param mPage the m page
     * @param mId   the m id
     */
    fun loadFaqDetail(mPage: Int, mId: String) {
        // The map is typed Any because page is an Int and question_id a String; for example, page
        // 2 of question "17" sends page=2 and question_id="17".
        val map = HashMap<String, Any>()
        map["page"] = mPage
        map["question_id"] = mId

        // Api supplies the endpoint and DataManager sends the map to it; the observer is wrapped
        // around the view, and addSubscribe receives the resulting subscription.
        addSubscribe(mDataManager.loadFaqDetailList(map, Api.getInstance().newFaqDetail())
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(object : BaseObserver<NewFaqDetail>(view) {
                    override fun onNext(t: NewFaqDetail) {
                        view.showFaqDetailResult(t)
                    }

                    // A failed detail load is the one error here handed to the view instead of
                    // toasted, so the view decides how to show it.
                    override fun onErrorParse(code: Int, msg: String?) {
                        view.showFaqDetailError(msg)
                    }
                }))
    }

    /**
     * Adopt comment.
     *
     * @param mId       the m id
     * @param commentId the comment id
     */
    fun adoptComment(mId: String, commentId: String) {
        // Adopting needs both the question id and the comment id, sent together in one read-only
        // map.
        val map = mapOf("question_id" to mId, "comment_id" to commentId)
        addSubscribe(mDataManager.adoptComment(map, Api.getInstance().adoptComment())
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(object : BaseObserver<AdoptCommentBean>(view) {
                    override fun onNext(t: AdoptCommentBean) {
                        view.showAdoptCommentResult(t)
                    }

                    override fun onErrorParse(code: Int, msg: String?) {
                        ToastHelper.getInstance().show(msg)
                    }
                }))
    }

    /**
     * Praise comment.
     *
     * @param commentId the id
     */
    fun praiseComment(commentId: String) {
        val map = mapOf("comment_id" to commentId)
        // Praising needs only the comment id; the FaqPraiseBean reply is forwarded unchanged to
        // the view.
        addSubscribe(mDataManager.praiseComment(map, Api.getInstance().praiseComment())
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(object : BaseObserver<FaqPraiseBean>(view) {
                    override fun onNext(t: FaqPraiseBean) {
                        view.showPraiseCommentResult(t)
                    }

                    override fun onErrorParse(code: Int, msg: String?) {
                        ToastHelper.getInstance().show(msg)
                    }
                }))
    }

    /**
     * Report comment.
     *
     * @param commentId the id
     */
    fun reportComment(commentId: String) {
        val map = mapOf("commentId" to commentId)
        addSubscribe(mDataManager.reportComment(map, Api.getInstance().reportComment())
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(object : BaseObserver<FaqReportBean>(view) {
                    // The loading dialog opens when the subscription starts; onNext and
                    // onErrorParse below each dismiss it before passing on the outcome.
                    override fun onStart() {
                        StyledDialog.buildMdLoading("请稍后...").show()

                    }

                    override fun onNext(t: FaqReportBean) {
                        // The dialog is dismissed before the view is notified, so it is already
                        // gone when the report result is handled.
                        StyledDialog.dismissLoading()
                        view.showFaqReportResult(t)
                    }

                    override fun onErrorParse(code: Int, msg: String?) {
                        StyledDialog.dismissLoading()
                        ToastHelper.getInstance().show(msg)
                    }
                }))
    }

    /**
     * Delete faq.
     * @param mId the id
     */
    fun deleteFaq(mId: String) {
        // Deleting sends only the question id; the view decides what to do with the DeleteFaqBean.
        val map = mapOf("question_id" to mId)
        addSubscribe(mDataManager.deleteFaq(map, Api.getInstance().deleteFaq())
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(object : BaseObserver<DeleteFaqBean>(view) {
                    override fun onNext(t: DeleteFaqBean) {
                        view.showDeleteFaqResult(t)
                    }

                    override fun onErrorParse(code: Int, msg: String?) {
                        ToastHelper.getInstance().show(msg)
                    }
                }))
    }

    /**
     * Collect faq.
     *
     * @param questionId the question id
     */
    fun collectFaq(questionId: String) {
        val params = HashMap<String, Any>()
        // The type is always sent as the fixed value 5, alongside the question id under the key
        // id.
        params["type"] = 5
        params["id"] = questionId
        addSubscribe(mDataManager.collectNewFaq(params, Api.getInstance().collectNewFaq())
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(object : BaseObserver<Any>(view) {

                    // The response is typed Any and never read, so any emitted value counts as a
                    // successful collect.
                    override fun onNext(t: Any) {
                        view.collectFaqSuccess()
                    }

                    override fun onErrorParse(code: Int, msg: String?) {
                        ToastHelper.getInstance().show(msg)
                    }
                }))
    }

}
