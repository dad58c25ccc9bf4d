/*
 * Handles the ask-publish screen: it loads publish info, uploads question images, uploads a
 * video's cover and then the video itself, and submits the finished question, sending each result
 * or failure to KtAskPublishView. uploadImgOrVideo is the entry point for media. The image batch
 * and the video chain start independently, so both may be in flight at once. The video chain runs
 * cover extraction, then the cover upload, then a resumable video upload that uses the name and
 * cover path the server returns. Every Rx subscription is handed to addSubscribe.
 */
package com.talriria.tingche.kt.mvp.presenter

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.base.BaseObserver
import com.talriria.tingche.baseLib.base.BasePresenter
import com.talriria.tingche.baseLib.utils.RxUtils
import com.talriria.tingche.baseLib.utils.encdec.MD5Utils
import com.talriria.tingche.http.Api
import com.talriria.tingche.http.bean.UploadImageResultBean
import com.talriria.tingche.http.manager.DataManager
import com.talriria.tingche.kt.bean.AskPushBean
import com.talriria.tingche.kt.bean.QuestionSuccessBean
import com.talriria.tingche.kt.bean.UploadFaqsImageBean
import com.talriria.tingche.kt.mvp.view.KtAskPublishView
import com.talriria.tingche.utils.LogUtil
import com.upyun.library.common.ResumeUploader

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * @Description: 发布询问页Presenter
 */
class KtAskPublishPresenter : BasePresenter<KtAskPublishView>() {

    /**
     * Created on first use and then reused by every request in this presenter.
     */
    val mDataManager: DataManager by lazy {
        DataManager(TcApplication.getContxt())
    }

    fun loadPushInfo() {
        val params = HashMap<String, Any>()
        // Sends an empty parameter map to the integral endpoint. If the data manager returns null,
        // nothing is subscribed and null reaches addSubscribe.
        val observable = mDataManager.loadPushInfo(params, Api.getInstance().getGetIntegral())
                ?.compose(RxUtils.ioToMainSchedulerHelper())
        val subscribeWith = observable?.subscribeWith(object : BaseObserver<AskPushBean>(view) {
            override fun onErrorParse(code: Int, msg: String?) {
                view.loadPublishError(msg)
            }

            override fun onNext(t: AskPushBean) {
                view.loadPublishSuccess(t)
            }
        })
        addSubscribe(subscribeWith)
    }

    /**
     * The four leading fields are always sent. Each later field is left out of the request when
     * its string is empty, so callers pass "" to mean absent.
     */
    fun submitAskInfo(carName: String, carTypeId: String, features: String, content: String, history: String,
                      imgs: String, small_imgs: String, videoUrl: String, videoImg: String, integral: String) {
        val params = HashMap<String, Any>()
        params["category_name"] = carName
        params["category_id"] = carTypeId
        params["features"] = features
        params["content"] = content
        if (history.isNotEmpty()) {
            params["history"] = history
        }
        if (imgs.isNotEmpty()) {
            params["imgs"] = imgs
        }
        if (small_imgs.isNotEmpty()) {
            params["small_imgs"] = small_imgs
        }
        if (videoUrl.isNotEmpty()) {
            params["video_url"] = videoUrl
        }
        if (videoImg.isNotEmpty()) {
            params["video_img"] = videoImg
        }
        if (integral.isNotEmpty()) {
            params["integral"] = integral
        }
        val observable = mDataManager.addQuestion(params, Api.getInstance().getAddQuestion())?.compose(RxUtils.ioToMainSchedulerHelper())
        observable?.subscribeWith(object : BaseObserver<QuestionSuccessBean>(view) {
            override fun onNext(t: QuestionSuccessBean) {
                view.addQuestionSuccess(t)
            }

            override fun onErrorParse(code: Int, msg: String?) {
                view.addQuestionError(msg ?: "")
            }
        }).apply {
            addSubscribe(this)
        }
    }

    /**
     * Writes the frame as a lossless PNG named by the current millisecond under the app's external
     * "temp" directory, creating that directory when it is missing. The File is returned even when
     * writing failed and the file was deleted.
     */
    private fun saveBitmapToTempFile(bitmap: Bitmap): File {
        val cacheRootPath = TcApplication.getContxt().getExternalFilesDir("temp")
        if (cacheRootPath != null && !cacheRootPath.exists()) {
            cacheRootPath.mkdirs()
        }

        val file = File("${cacheRootPath?.absolutePath}${File.separator}${System.currentTimeMillis()}.png")
        try {
            val bufferedOutputStream = BufferedOutputStream(FileOutputStream(file))
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream)
            bufferedOutputStream.flush()
            bufferedOutputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
            file.delete()
        }
        return file
    }

    /**
     * Step two of the video chain. It uploads the cover frame with form fields describing the
     * video, and only a response code of 200 moves on to uploadVideoFile.
     */
    fun uploadCoverImage(imagePath: File, videoPath: String, userName: String, bucketName: String, password: String) {
        val bodyHashMap = HashMap<String, RequestBody>()
        bodyHashMap["type"] = toRequestBody("4")
        bodyHashMap["vtype"] = toRequestBody("19")
        // Takes the last path segment as the original name and keeps its extension from the last
        // dot. For example, "/sdcard/a/clip.mp4" gives vfileName = md5("clip.mp4") + ".mp4". A
        // name with no dot gets no extension.
        val videoPathList = videoPath.split("/")
        val originName = videoPathList[videoPathList.size - 1]
        val name = MD5Utils.md5Password(originName)
        val extension = if (originName.contains(".")) originName.substring(originName.lastIndexOf(".")) else ""
        bodyHashMap["vfileName"] = toRequestBody(name + extension)
        // time is in seconds, and code is the MD5 of "tingche" followed by that same value, so
        // both fields must come from this single reading.
        val time: Long = System.currentTimeMillis() / 1000
        val md5 = MD5Utils.md5Password("tingche$time")
        bodyHashMap["time"] = toRequestBody("" + time)
        bodyHashMap["code"] = toRequestBody(md5)

        // The map key embeds a filename clause after the part name, so the file part carries the
        // image's own name.
        val fileName = "file\";filename=\"" + imagePath.name
        val body = RequestBody.create(MediaType.parse("image/png"), imagePath)
        bodyHashMap[fileName] = body

        LogUtil.d("img result : " + imagePath.length() / 1024 / 1024)
        val uploadFile: String = Api.getInstance().getUploadFile()
        val observable = mDataManager.uploadImage(bodyHashMap, uploadFile)
                .compose(RxUtils.ioToMainSchedulerHelper())
        val subscribeWith = observable.subscribeWith(object : BaseObserver<UploadImageResultBean>(view) {
            override fun onNext(uploadImageResultBean: UploadImageResultBean) {
                if (uploadImageResultBean.code == 200) {
                    val vfileName = uploadImageResultBean.data.vfileName
                    val filePath = uploadImageResultBean.data.filePath
                    // The server's vfileName becomes the remote path for the video, and its
                    // filePath is passed through as the cover path.
                    uploadVideoFile(bucketName, userName, password, videoPath, vfileName, filePath)
                } else {
                    view.showErrorMsg("上传图片失败！")
                }
            }

            override fun onErrorParse(code: Int, msg: String?) {
                view.showErrorMsg("上传图片失败！")
            }
        })
        addSubscribe(subscribeWith)
    }

    /**
     * Step three of the video chain. The password is MD5-hashed before it is given to the
     * uploader, and MD5 checking of the upload is turned on.
     */
    private fun uploadVideoFile(bucketName: String, userName: String, password: String, videoPath: String, fileServicePath: String, coverPath: String) {
        val uploader = ResumeUploader(bucketName, userName, MD5Utils.md5Password(password))
        uploader.setCheckMD5(true)
        // Converts bytes sent into a whole percent. For example, 512 of 2048 gives 25.
        uploader.setOnProgressListener { current, total ->
            val percent = ((current.toFloat() / total.toFloat()) * 100).toInt()
            LogUtil.d("percent:$percent")
            view.onVideoUploadProgress(percent)
        }
        uploader.upload(File(videoPath), fileServicePath, null) { isSuccess, error ->
            if (isSuccess) {
                view.uploadVideoSuccess(fileServicePath, coverPath)
            } else {
                view.uploadVideoError()
            }
        }
    }

    /**
     * Sends every image in one multipart request with the same time/code pair, and "w" and "h" set
     * to 200.
     */
    fun uploadImage(imagePaths: List<String>) {
        val bodyHashMap = HashMap<String, RequestBody>()
        bodyHashMap["type"] = toRequestBody("4")
        val time: Long = System.currentTimeMillis() / 1000
        val md5 = MD5Utils.md5Password("tingche$time")
        bodyHashMap["time"] = toRequestBody("" + time)
        bodyHashMap["code"] = toRequestBody(md5)
        bodyHashMap["w"] = toRequestBody("200")
        bodyHashMap["h"] = toRequestBody("200")
        for (path in imagePaths) {
            val file = File(path)
            val fileName = "file\";filename=\"" + file.name
            val body = RequestBody.create(MediaType.parse("image/png"), file)
            // Keys are derived from file names, so two paths with the same name collide and only
            // the later file is sent.
            bodyHashMap[fileName] = body
            LogUtil.d("img result : " + file.length() / 1024 / 1024)
        }
        val uploadFile: String = Api.getInstance().getUploadFaqsFile()
        val observable = mDataManager.uploadFaqsImage(bodyHashMap, uploadFile)
                .compose(RxUtils.ioToMainSchedulerHelper())
        val subscribeWith = observable.subscribeWith(object : BaseObserver<UploadFaqsImageBean>(view) {
            override fun onNext(uploadFaqsImageBean: UploadFaqsImageBean) {
                if (uploadFaqsImageBean.code == 200) {
                    view.onUploadFaqsImageSuccess(uploadFaqsImageBean)
                } else {
                    view.showErrorMsg("上传图片失败！")
                }
            }

            override fun onErrorParse(code: Int, msg: String?) {
                view.showErrorMsg("上传图片失败！")
            }
        })
        addSubscribe(subscribeWith)
    }

    /**
     * Either branch may run alone. An empty list skips the image upload, and an empty videoPath
     * skips the whole video chain.
     */
    fun uploadImgOrVideo(list: List<String>, videoPath: String, userName: String, bucketName: String, password: String) {
        if (list.isNotEmpty()) {
            uploadImage(list)
        }
        if (videoPath.isNotEmpty()) {
            val retriever = MediaMetadataRetriever()
            // The retriever is released in finally even if setDataSource throws; the exception
            // still propagates to the caller.
            val coverFile = try {
                retriever.setDataSource(videoPath)
                val bitmap = retriever.getFrameAtTime()
                bitmap?.let { saveBitmapToTempFile(it) }
            } finally {
                retriever.release()
            }
            // If no frame could be read, no cover or video upload happens and the view gets no
            // callback.
            coverFile?.let { uploadCoverImage(it, videoPath, userName, bucketName, password) }
        }
    }

    /**
     * Wraps a plain string as a text/plain part for the multipart maps above.
     */
    private fun toRequestBody(value: String): RequestBody {
        return RequestBody.create(MediaType.parse("text/plain"), value)
    }
}
