/*
 * Lets the user enter a title and a description and pick up to nine images, then submits them in
 * two steps. The submit click only uploads the image paths through the presenter. The upload
 * success callback turns the returned server paths into JSON and sends them with the stored title
 * and description. The text watchers and the picker result handler all call updateSubmitState, so
 * the button is enabled only when both fields are non-blank and at least one image is chosen.
 * After the presenter reports success, the screen closes.
 */
package com.talriria.tingche.kt.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Editable
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.baseLib.permission.PermissionHelper
import com.talriria.tingche.baseLib.utils.ToastHelper
import com.talriria.tingche.kt.bean.UploadFaqsImageBean
import com.talriria.tingche.kt.common.C
import com.talriria.tingche.kt.mvp.presenter.RichTextEditPresenter
import com.talriria.tingche.kt.mvp.view.RichTextEditView
import com.talriria.tingche.kt.ui.adapter.AskPublishImgAdapter
import com.talriria.tingche.utils.GlideEngine
import com.talriria.tingche.widget.AbsTextWatcher
import kotlinx.android.synthetic.main.activty_richtext_edit.*
import kotlinx.android.synthetic.main.common_toolbar_no_scroll_white.*

class RichTextEditHomeActivity : BaseActivity<RichTextEditView, RichTextEditPresenter>(), RichTextEditView {

    // Passed back to the picker as its preselection so earlier picks stay checked; each picker
    // result replaces it wholesale instead of appending.
    private val selectedMedia = mutableListOf<LocalMedia>()
    // Holds one compressed path per entry of selectedMedia, in the same order; it is both what
    // gets uploaded and what the grid shows.
    private val imagePaths = mutableListOf<String>()
    private lateinit var imageAdapter: AskPublishImgAdapter
    // Together with description, mirrors its edit text through the watchers so the upload callback
    // can send it; stays null until the field is first edited.
    private var title: String? = null
    private var description: String? = null

    // The gallery opens only from onAllGranted, so nothing is picked while storage permission is
    // missing.
    private fun chooseImgFromAlbum() {
        PermissionHelper(this)
            .setPermissons(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onPermissonsAction(object : PermissionHelper.PermissonAction {
                override fun onAllGranted() {
                    // Allows images only, 1 to 9 picks, camera entry and compression; request code
                    // 2 must match the check in onActivityResult, which reads each item's
                    // compressPath.
                    PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)
                        .minSelectNum(1)
                        .selectionMedia(selectedMedia)
                        .enableCrop(false)
                        .circleDimmedLayer(true)
                        .previewImage(true)
                        .isCamera(true)
                        .compress(true)
                        .minimumCompressSize(100)
                        .synOrAsy(false)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(2)//结果回调onActivityResult code
                }

                override fun denied(deniedList: List<String>?) {
                    ToastHelper.getInstance().show("权限被拒绝！")
                }
            })
            .requestPermission()
    }

    private fun updateSubmitState() {
        // Example: title "A", description "  " and three images gives false, because the
        // description is blank after trimming whitespace.
        mBtnSubmit.isEnabled = (mEtTitle.text.toString().isNotBlank() && mEtDesc.text.toString().isNotBlank() && imagePaths.isNotEmpty())
    }

    // Shows the toast first, then closes the screen.
    override fun addNewsSuccess() {
        showToast("提交新闻成功")
        finish()
    }

    override fun getLayoutId() = R.layout.activty_richtext_edit

    override fun getTitleLayoutId() = R.layout.common_toolbar_no_scroll_white

    override fun initData() {

    }

    override fun initEvent() {
        mEtTitle.addTextChangedListener(object : AbsTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                title = s.toString()
                updateSubmitState()
            }
        })

        mEtDesc.addTextChangedListener(object : AbsTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                description = s.toString()
                updateSubmitState()
            }
        })

        // The clicked position is ignored, so tapping any cell reopens the picker for the whole
        // selection rather than editing one image.
        imageAdapter.onItemClickListener = (object : AskPublishImgAdapter.OnItemClickListener {
            override fun onItemClickListener(position: Int) {
                chooseImgFromAlbum()
            }
        })

        C.bindClicks(mBtnSubmit) { _, view ->
            when (view) {
                // This is only the first step; the text is sent later from
                // onUploadFaqsImageSuccess once the upload succeeds.
                mBtnSubmit -> mPresenter.uploadImage(imagePaths)
            }
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.titleBar(common_toolbar).statusBarDarkFont(true, 0.2f).init()
    }

    override fun initView() {
        setupToolbar()
        setupImageList()
    }

    private fun setupToolbar() {
        common_toolbar_title_tv.text = "上传文本案例"
        common_toolbar.setNavigationIcon(R.drawable.iv_back)
        common_toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    // imageAdapter is lateinit, so this must run before initEvent assigns its click listener.
    private fun setupImageList() {
        val list = arrayListOf<String>()
        // The adapter starts empty; onActivityResult fills its list in place.
        imageAdapter = AskPublishImgAdapter(this, list)
        // Three images per row.
        mRvImg.layoutManager = GridLayoutManager(mActivity, 3)
        mRvImg.adapter = imageAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        when {
            // Reacts only to a successful return from the picker request started with code 2;
            // cancelled or other results change nothing.
            resultCode == Activity.RESULT_OK && requestCode == 2 ->      //相册或拍照
            {

                // The new result replaces the previous selection entirely, so images that were
                // unchecked in the picker disappear here as well.
                val tempSelectedMedia = PictureSelector.obtainMultipleResult(result)
                selectedMedia.clear()
                selectedMedia.addAll(tempSelectedMedia)

                imagePaths.clear()
                for (media in selectedMedia) {
                    imagePaths.add(media.compressPath)
                }

                // Clears and refills the adapter's own list in place, then redraws the whole grid.
                imageAdapter.list.clear()
                imageAdapter.list.addAll(imagePaths)
                imageAdapter.notifyDataSetChanged()

                // Re-checks the button, since a new selection can make the form complete or
                // incomplete.
                updateSubmitState()
            }
        }
    }

    override fun createPresenter() = RichTextEditPresenter()

    override fun onReload() {

    }

    private fun reserved() {
    }

    override fun processError(errorMsg: String?) {

    }

    override fun isShowLoading(): Boolean {
        return false
    }

    // Second step: the server paths are serialized as a JSON array string, e.g. two paths become
    // ["a.jpg","b.jpg"], and sent with the stored title and description.
    override fun onUploadFaqsImageSuccess(uploadFaqsImageBean: UploadFaqsImageBean) {
        val filePaths = uploadFaqsImageBean.data.filePaths
        val gson = Gson()
        val pictures = gson.toJson(filePaths)

        mPresenter.submitText(title, description, pictures)
    }

    override fun showErrorMsg(errorMsg: String?) {
        showToast(errorMsg)
    }
}
