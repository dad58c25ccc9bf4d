/*
 * Uploads images and submits a post of title, text and image JSON for a rich-text editor,
 * reporting results to RichTextEditView. uploadImage sends a multipart request whose text fields
 * are built with toRequestBody, and it shows a loading dialog while the request runs. submitText
 * posts the three strings through DataManager. Both apply the RxUtils scheduler helper and
 * register their subscription with addSubscribe, and their error paths close the StyledDialog
 * loading dialog.
 */
package com.talriria.tingche.kt.mvp.presenter

import com.hss01248.dialog.StyledDialog
import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.base.BaseObserver
import com.talriria.tingche.baseLib.base.BasePresenter
import com.talriria.tingche.baseLib.utils.RxUtils
import com.talriria.tingche.baseLib.utils.encdec.MD5Utils
import com.talriria.tingche.http.Api
import com.talriria.tingche.http.manager.DataManager
import com.talriria.tingche.kt.bean.UploadFaqsImageBean
import com.talriria.tingche.kt.mvp.view.RichTextEditView
import com.talriria.tingche.utils.LogUtil

import java.io.File
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

class RichTextEditPresenter : BasePresenter<RichTextEditView>() {
    val mDataManager: DataManager by lazy { DataManager(TcApplication.getContxt()) }

    /**
     * 将文本包装为 text/plain 请求体
     */
    private fun toRequestBody(value: String): RequestBody {
        return RequestBody.create(MediaType.parse("text/plain"), value)
    }

    fun submitText(mTitleStr: String?, mDescString: String?, jsonStr: String?) {
        val paramsMap = hashMapOf(
            "title" to mTitleStr,
            "content" to mDescString,
            "imgs" to jsonStr
        )

        val addNews = Api.getInstance().AddNews()
        val observable = mDataManager.addNews(paramsMap, addNews)
            .compose(RxUtils.ioToMainSchedulerHelper())
            .subscribeWith(object : BaseObserver<Any>(view) {
                override fun onNext(result: Any) {
                    // submitText opens no dialog itself, but it dismisses one on both outcomes.
                    StyledDialog.dismissLoading()
                    view.addNewsSuccess()
                }

                override fun onErrorParse(code: Int, msg: String?) {
                    StyledDialog.dismissLoading()
                    view.showErrorMsg(msg)
                }
            })
        addSubscribe(observable)
    }

    /**
     * 上传图片
     */
    fun uploadImage(imagePaths: List<String>) {
        val params: HashMap<String, RequestBody> = HashMap()

        params["type"] = toRequestBody("4")
        // This is in seconds, not milliseconds: 1234567 ms gives 1234. The same value is sent as
        // time and hashed into code, so both must come from this one reading.
        val time = System.currentTimeMillis() / 1000
        val md5Password = MD5Utils.md5Password("tingche$time")
        params["time"] = toRequestBody("$time")
        params["code"] = toRequestBody(md5Password)
        params["w"] = toRequestBody("200")
        params["h"] = toRequestBody("200")
        for (imagePath in imagePaths) {
            val file = File(imagePath)
            // The key closes the quoted part name and adds a filename attribute, giving
            // name="file";filename="<name>" when it is used as a multipart part name. Two paths
            // with the same file name share one key, so only the last one is kept.
            val key = "file\";filename=\"" + file.name
            params[key] = RequestBody.create(MediaType.parse("image/png"), file)
            // This logs the size in whole megabytes by integer division, so a 700 KB file logs 0.
            LogUtil.d("img result : " + file.length() / 1024 / 1024)

        }


        val uploadFaqsFile = Api.getInstance().getUploadFaqsFile()
        val observable = mDataManager.uploadFaqsImage(params, uploadFaqsFile)
            .compose(RxUtils.ioToMainSchedulerHelper())
            .subscribeWith(object : BaseObserver<UploadFaqsImageBean>(view) {
                override fun onNext(uploadFaqsImageBean: UploadFaqsImageBean) {
                    // A response counts as success only when its code is 200. On success the
                    // loading dialog is not dismissed here, and the view gets the bean.
                    if (uploadFaqsImageBean.code == 200) {
                        view.onUploadFaqsImageSuccess(uploadFaqsImageBean)
                    } else {
                        StyledDialog.dismissLoading()
                        view.showErrorMsg("上传图片失败！")
                    }
                }

                override fun onErrorParse(code: Int, msg: String?) {
                    StyledDialog.dismissLoading()
                    view.showErrorMsg("上传图片失败！")
                }

                override fun onStart() {
                    super.onStart()
                    StyledDialog.buildLoading("图片上传中...").show()
                }
            })
        addSubscribe(observable)
    }
}
