/*
 * Lets the user answer a FAQ question, or reply to one user, with an optional single picture.
 * Intent extras read in initView choose between the two modes and supply the ids used on submit.
 * The submit button and the upload callback both go through trySubmitAnswer. When a local picture
 * exists but has no server path yet, trySubmitAnswer asks the presenter to upload it and stops.
 * showUploadImgSuccess stores the returned path and calls trySubmitAnswer again, which then
 * submits. A successful submit broadcasts an action and closes the screen.
 */
package com.talriria.tingche.kt.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.baseLib.permission.PermissionHelper
import com.talriria.tingche.baseLib.utils.ToastHelper
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog
import com.talriria.tingche.kt.bean.UploadFaqsImageBean
import com.talriria.tingche.kt.common.C
import com.talriria.tingche.kt.common.gone
import com.talriria.tingche.kt.common.loadSD
import com.talriria.tingche.kt.mvp.presenter.FaqAnswerPresenter
import com.talriria.tingche.kt.mvp.view.FaqsAnswerView
import com.talriria.tingche.utils.GlideEngine
import com.talriria.tingche.utils.LogUtil
import kotlinx.android.synthetic.main.common_toolbar_no_scroll_white.*
import kotlinx.android.synthetic.main.kt_activity_faqs_answer.*
import java.io.File

class KtFaqsAnswerActivity : BaseActivity<FaqsAnswerView, FaqAnswerPresenter>(), FaqsAnswerView {

    override fun showSubmitAnswerSuccess(t: Any) {
        Toast.makeText(this, "提交回复成功！", Toast.LENGTH_SHORT).show()
        // The FAQ_PUBLISH_ANSWER_SUCCESS broadcast goes out before finish, so any registered
        // receiver hears of the new answer.
        sendBroadcast(Intent("FAQ_PUBLISH_ANSWER_SUCCESS"))
        finish()
    }

    /**
     * Local compressed path of the chosen picture, set in onActivityResult; it is null until a
     * picture is picked.
     */
    private var picPath: String? = null

    /**
     * Server path returned by the upload; it stays null while there is no picture or the chosen
     * one has not been uploaded.
     */
    private var uploadedPicPath: String? = null

    override fun showUploadImgSuccess(result: UploadFaqsImageBean) {
        // Only the first returned path is kept, matching the one-image limit of the pickers.
        // Because uploadedPicPath is now set, the second trySubmitAnswer call skips the upload
        // branch and submits.
        uploadedPicPath = result.data.filePaths[0]
        trySubmitAnswer()
    }


    override fun createPresenter(): FaqAnswerPresenter {
        return FaqAnswerPresenter()
    }

    override fun getLayoutId(): Int = R.layout.kt_activity_faqs_answer

    override fun getTitleLayoutId(): Int = R.layout.common_toolbar_no_scroll_white

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar
                .titleBar(common_toolbar)
                .statusBarDarkFont(true, 0.2f)
                .init()
    }

    private var questionId: String? = null
    private var spId: String? = null
    private var toUserName: String? = null
    private var toUserId: String? = null

    override fun initView() {
        common_toolbar.setNavigationIcon(R.drawable.iv_back)
        common_toolbar.setNavigationOnClickListener { finish() }
        common_toolbar_right_tv.text = "提交"
        // These values are forwarded unchanged to submitAnswer and may be null if the caller omits
        // the extras.
        questionId = intent.getStringExtra("id")
        spId = intent.getStringExtra("spid")
        toUserName = intent.getStringExtra("toUserName")
        toUserId = intent.getStringExtra("to_user_id")
        // The flag defaults to false, giving reply mode: the image row is hidden and the title and
        // hint read as a reply to toUserName.
        val isShowImg = intent.getBooleanExtra("is_show_img", false)
        mLlImg.gone(!isShowImg)
        mEtAnswerContent.hint = if (isShowImg) "回答" else "回复$toUserName"
        common_toolbar_title_tv.text = if (!isShowImg) "回复$toUserName" else "回答"
    }

    override fun initData() {
        showOrHiddenLoadingAnim()
    }

    override fun initEvent() {
        // One listener serves both the picture view and the toolbar submit text, and picks the
        // branch by view identity.
        C.bindClicks(mIvCommentPic, common_toolbar_right_tv) { _, view ->
            when (view) {
                mIvCommentPic -> {
                    // The record/video entry is hidden, so the dialog offers only camera, album
                    // and cancel.
                    val alertDialog = AlertDialog.Builder(mActivity)
                            .setContentView(R.layout.dialog_ask_choose_img)
                            .setViewVisibility(R.id.recordChooseImgVideoTv, View.GONE)
                            .fullHeight()
                            .fullWidth()
                            .show()
                    // Each option dismisses the dialog before starting its picker.
                    alertDialog.setOnClickListener(R.id.fromCameraChooseImgTv, object : NoDoubleClickListener() {
                                override fun onViewClick(v: View?) {
                                    alertDialog.dismiss()
                                    chooseImgFromCamera()
                                }
                            })
                            .setOnClickListener(R.id.fromAlbumChooseImgTv, object : NoDoubleClickListener() {
                                override fun onViewClick(v: View?) {
                                    alertDialog.dismiss()
                                    chooseImgFromAlbum()
                                }
                            })
                            .setOnClickListener(R.id.cancelChooseImgBtn, object : NoDoubleClickListener() {
                                override fun onViewClick(v: View?) {
                                    alertDialog.cancel()
                                }
                            })
                }
                common_toolbar_right_tv -> trySubmitAnswer()
                else -> LogUtil.d("出错了")
            }
        }
    }

    private fun trySubmitAnswer(): Unit {
        // Trimming makes whitespace-only input count as empty: "   " gives a toast and nothing is
        // sent.
        val content = mEtAnswerContent.text.toString().trim()
        if (content.isBlank()) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show()
            return
        }

        // 已选图片但尚未上传时先上传图片，上传成功后再提交
        if (!picPath.isNullOrBlank() && uploadedPicPath.isNullOrBlank()) {
            mPresenter.uploadPic(picPath)
            return
        }

        // With no picture, uploadedPicPath is still null, so the answer is sent without an image.
        mPresenter.submitAnswer(content, questionId, spId, uploadedPicPath, toUserName, toUserId)
    }

    override fun onReload() {
        showOrHiddenLoadingAnim()
    }

    /**
     * 从相册选择
     */
    fun chooseImgFromAlbum() {
        // The album opens only inside onAllGranted; a denial shows a toast and leaves the current
        // picture unchanged.
        PermissionHelper(this)
                .setPermissons(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onPermissonsAction(object : PermissionHelper.PermissonAction {
                    override fun onAllGranted() {
                        // One image, cropped with a circular dimmed overlay and compressed;
                        // request code 2 routes the result to the album branch of
                        // onActivityResult.
                        PictureSelector.create(mActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .enableCrop(true)
                                .circleDimmedLayer(true)
                                .previewImage(true)
                                .isCamera(true)
                                .compress(true)
                                .minimumCompressSize(100)
                                .synOrAsy(false)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .forResult(2)
                    }

                    override fun denied(permissons: List<String>?) {
                        ToastHelper.getInstance().show("权限被拒绝！")
                    }
                }).requestPermission()
    }

    /**
     * 从相机拍照
     */
    fun chooseImgFromCamera() {
        PermissionHelper(this)
                .setPermissons(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onPermissonsAction(object : PermissionHelper.PermissonAction {
                    override fun onAllGranted() {
                        // Same picker settings as the album, but from the camera; request code 3
                        // routes the result to the camera branch.
                        PictureSelector.create(mActivity)
                                .openCamera(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .enableCrop(true)
                                .circleDimmedLayer(true)
                                .previewImage(true)
                                .isCamera(true)
                                .compress(true)
                                .minimumCompressSize(100)
                                .synOrAsy(false)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .forResult(3)
                    }

                    override fun denied(permissons: List<String>?) {
                        ToastHelper.getInstance().show("权限被拒绝！")
                    }
                }).requestPermission()
    }

    /**
     * 处理选择图片回来的结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick leaves picPath and uploadedPicPath as they were.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                2 -> {
                    // compressPath is used because compress(true) is set. Clearing uploadedPicPath
                    // forces a new upload: if picture A was uploaded and the user then picks B,
                    // the next submit uploads B rather than reusing A's server path.
                    picPath = PictureSelector.obtainMultipleResult(data)[0].compressPath
                    uploadedPicPath = null
                    mIvCommentPic.loadSD(File(picPath))
                }
                // Both fields are set before any later submit reads them, so the order of the two
                // assignments here does not matter.
                3 -> {
                    uploadedPicPath = null
                    picPath = PictureSelector.obtainMultipleResult(data)[0].compressPath
                    mIvCommentPic.loadSD(File(picPath))
                }
            }
        }
    }

    override fun isShowLoading(): Boolean = false

    override fun processError(errorMsg: String?) {
    }
}
