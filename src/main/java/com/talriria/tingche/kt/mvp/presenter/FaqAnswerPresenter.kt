/*
 * Uploads an image for an FAQ answer and submits the answer text. uploadPic builds a multipart map
 * of text fields plus one file part. That map is signed with an MD5 code over a fixed prefix and
 * the current seconds timestamp. submitAnswer sends a field map in which blank optional values
 * become empty strings. Both calls show a loading dialog that onNext and onErrorParse dismiss.
 */
package com.talriria.tingche.kt.mvp.presenter

import com.google.gson.Gson
import com.hss01248.dialog.StyledDialog
import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.base.BaseObserver
import com.talriria.tingche.baseLib.base.BasePresenter
import com.talriria.tingche.baseLib.utils.RxUtils
import com.talriria.tingche.baseLib.utils.ToastHelper
import com.talriria.tingche.baseLib.utils.encdec.MD5Utils
import com.talriria.tingche.http.Api
import com.talriria.tingche.http.manager.DataManager
import com.talriria.tingche.kt.bean.UploadFaqsImageBean
import com.talriria.tingche.kt.mvp.view.FaqsAnswerView
import com.talriria.tingche.utils.LogUtil
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody

class FaqAnswerPresenter : BasePresenter<FaqsAnswerView>() {

    val mDataManager: DataManager by lazy { DataManager(TcApplication.getContxt()) }

    /**
     * Wraps a string as a text/plain part so plain fields share the RequestBody map with the file
     * part.
     */
    private fun toRequestBody(value: String): RequestBody {
        return RequestBody.create(MediaType.parse("text/plain"), value)
    }

    fun uploadPic(localPath: String?) {
        // The single path makes the loop run once. A null path reaches File(...), which throws
        // NullPointerException.
        val localPaths = listOf(localPath)

        val map: HashMap<String, RequestBody> = HashMap()
        map["type"] = toRequestBody("4")
        // Whole seconds, e.g. 1700000000123 ms becomes 1700000000; the same value is sent as time
        // and hashed into code.
        val time = System.currentTimeMillis() / 1000.toLong()
        val code = MD5Utils.md5Password("tingche$time")
        map["time"] = toRequestBody("" + time)
        map["code"] = toRequestBody(code)
        map["w"] = toRequestBody("200")
        map["h"] = toRequestBody("200")
        for (localPath in localPaths) {
            val file = File(localPath)
            // The embedded quotes end the part name early, so a header built as name="<key>" reads
            // name="file";filename="photo.png".
            val key = "file\";filename=\"" + file.name
            val requestBody = RequestBody.create(MediaType.parse("image/png"), file)
            map[key] = requestBody
            // Integer division logs whole megabytes: 1.5 MB logs 1, and anything under 1 MB logs
            // 0.
            LogUtil.d("img result : " + file.length() / 1024 / 1024)
        }

        val apiUrl = Api.getInstance().getUploadFaqsFile()
        addSubscribe(mDataManager.uploadFaqsImage(map, apiUrl)
            .compose(RxUtils.ioToMainSchedulerHelper())
            .subscribeWith(object : BaseObserver<UploadFaqsImageBean>(view) {

                override fun onStart() {
                    StyledDialog.buildMdLoading("上传中...").show()
                }

                override fun onErrorParse(code: Int, msg: String?) {
                    StyledDialog.dismissLoading()
                    ToastHelper.getInstance().show("上传图片失败，$msg")
                }

                override fun onNext(uploadFaqsImageBean: UploadFaqsImageBean) {
                    StyledDialog.dismissLoading()
                    // Other codes still reach onNext and are shown with the bean's info text.
                    if (uploadFaqsImageBean.code == 200) {
                        view.showUploadImgSuccess(uploadFaqsImageBean)
                    } else {
                        ToastHelper.getInstance().show("上传图片失败，" + uploadFaqsImageBean.info)
                    }
                }
            })
        )
    }

    fun submitAnswer(answer: String, questionId: String?, spid: String?, uploadImg: String?, toUserName: String?, mToUserId: String?) {
        val map = HashMap<String, Any>()
        map["content"] = answer
        // questionId and mToUserId must be non-null; !! throws before any request is built.
        map["question_id"] = questionId!!
        map["spid"] = if (spid.isNullOrBlank()) "" else spid
        // A non-blank image is sent as a one-element JSON array, e.g. a.png becomes ["a.png"].
        map["imgs"] = if (uploadImg.isNullOrBlank()) "" else Gson().toJson(arrayOf(uploadImg))
        map["to_user_name"] = if (toUserName.isNullOrBlank()) "" else toUserName
        map["to_user_id"] = mToUserId!!

        // If submitAnswer returns null, the ?. chain skips compose and subscribeWith, and null is
        // handed to addSubscribe.
        addSubscribe(
            mDataManager.submitAnswer(map, Api.getInstance().submitAnswer())
                ?.compose(RxUtils.ioToMainSchedulerHelper())
                ?.subscribeWith(object : BaseObserver<Any>(view) {
                    override fun onStart() {
                        StyledDialog.buildMdLoading("提交中...").show()
                    }

                    override fun onErrorParse(code: Int, msg: String?) {
                        StyledDialog.dismissLoading()
                        ToastHelper.getInstance().show(msg)
                    }

                    override fun onNext(t: Any) {
                        StyledDialog.dismissLoading()
                        view.showSubmitAnswerSuccess(t)
                    }
                })
        )
    }

}
