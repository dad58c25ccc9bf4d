/*
 * Collects a car-fault question with optional images or a recorded video and a score reward, then
 * submits it through KtAskPublishPresenter. On start the presenter loads the user's score options,
 * which fill integralList and uploadUserInfo, and publishing is refused until that load has
 * succeeded. publishQuestion validates the form and copies the text fields into carName, features,
 * content and history. It then either submits at once or uploads the media first, and the upload
 * success callbacks submit with the returned server paths. Media state lives in imagePaths,
 * selectedMedia and videoPath, and is kept in step with the picker, preview and recorder screens
 * through onActivityResult request codes 2, 3, 9, 10, 11 and 12.
 */
package com.talriria.tingche.kt.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.barlibrary.ImmersionBar
import com.hss01248.dialog.StyledDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureVideoPlayActivity
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.baseLib.permission.PermissionHelper
import com.talriria.tingche.baseLib.utils.ThreadUtil
import com.talriria.tingche.baseLib.utils.ToastHelper
import com.talriria.tingche.baseLib.widget.GridItemDecoration
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog
import com.talriria.tingche.kt.bean.AskPushBean
import com.talriria.tingche.kt.bean.QuestionSuccessBean
import com.talriria.tingche.kt.bean.UploadFaqsImageBean
import com.talriria.tingche.kt.mvp.presenter.KtAskPublishPresenter
import com.talriria.tingche.kt.mvp.view.KtAskPublishView
import com.talriria.tingche.kt.ui.adapter.AskPublishImgAdapter
import com.talriria.tingche.kt.widget.CircleProgressBar
import com.talriria.tingche.ui.activity.RecordVideoActivity
import com.talriria.tingche.ui.activity.SelectAttentionCarBrandActivity
import com.talriria.tingche.ui.activity.mine.MyIntegralActivity
import com.talriria.tingche.ui.adapter.AlbumDetailCourseAdapter
import com.talriria.tingche.utils.GlideEngine
import com.talriria.tingche.utils.LogUtil
import com.talriria.tingche.utils.NetWorkUtil
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.toast

/**
 * Serves as both the view and the owner of its presenter. The callbacks below answer loadPushInfo,
 * uploadImgOrVideo and submitAskInfo.
 */
class KtAskPublishActivity : BaseActivity<KtAskPublishView, KtAskPublishPresenter>(), KtAskPublishView {
    override fun createPresenter(): KtAskPublishPresenter = KtAskPublishPresenter()
    override fun getLayoutId(): Int = R.layout.act_ask_publish
    override fun getTitleLayoutId(): Int = R.layout.common_toolbar_no_scroll_white
    /**
     * Starts the score-info request; the answer arrives in loadPublishSuccess or loadPublishError.
     */
    override fun initData() = mPresenter.loadPushInfo()
    override fun isShowLoading(): Boolean = false
    /**
     * Rebuilds the reward choices from the server list and preselects the first; e.g. integral
     * values "5", "10", "20" give integralList [5, 10, 20] and selectedIntegral "5". When the list
     * is empty nothing is stored, uploadUserInfo stays uninitialized, and publishQuestion later
     * reloads instead of submitting.
     */
    override fun loadPublishSuccess(t: AskPushBean) {
        t.run {
            if (list.integral.isNotEmpty()) {
                integralList.clear()
                list.integral.forEach {
                    integralList.add(it.integral)
                }
                uploadUserInfo = this
                // The balance is formatted into an HTML string resource and rendered with
                // Html.fromHtml, so markup in surplusScore shows as styled text.
                findViewById<TextView>(R.id.mTvScoreReword).text = Html.fromHtml(String.format(resources.getString(R.string.surplusScore), list.userIntegral))
                selectedIntegral = integralList[0]
            }
        }
        // Runs even when the list was empty, so the grid always redraws from the same integralList
        // instance the adapter holds.
        chooseCaseAdapter.notifyDataSetChanged()
    }

    override fun loadPublishError(msg: String?) {
        showErrorMsg(msg)
    }

    /**
     * Closes any StyledDialog loading dialog and shows the server message as a toast.
     */
    override fun addQuestionError(msg: String) {
        StyledDialog.dismissLoading()
        toast(msg)
    }

    /**
     * Dismisses the loading dialog, opens master selection with the new question id, and
     * broadcasts two actions so other registered receivers can refresh; this activity itself stays
     * open.
     */
    override fun addQuestionSuccess(t: QuestionSuccessBean) {
        StyledDialog.dismissLoading()
        toast("发布成功")
        startActivity<KtChooseMasterActivity>("questionId" to t.list.question_id)
        sendBroadcast(Intent("PUBLISH_ASK_SUCCESS"))
        sendBroadcast(Intent("UPDATE_USER_INFO"))
    }

    /**
     * Retry path: hides the loading animation and repeats the score-info request.
     */
    override fun onReload() {
        hiddenLoadingAnim()
        mPresenter.loadPushInfo()
    }

    override fun processError(errorMsg: String?) {
        showErrorMsg(errorMsg)
    }

    /**
     * Final step of a video upload: closes whichever dialog is showing, then submits with the
     * uploaded video and cover paths and empty image fields. It relies on brandId and the text
     * fields having been set by publishQuestion.
     */
    override fun uploadVideoSuccess(fileServicePath: String, coverPath: String) {
        StyledDialog.dismissLoading()
        if (null != progressDialog) {
            progressDialog!!.dismiss()
        }
        mPresenter.submitAskInfo(carName, brandId!!, features, content, history, "", "", fileServicePath, coverPath, selectedIntegral)
    }

    /**
     * Returns early once the activity is finishing or destroyed, so no dialog or error view is
     * touched on a dead window.
     */
    override fun uploadVideoError() {
        if (isDestroyed || isFinishing) {
            return
        }
        StyledDialog.dismissLoading()
        if (null != progressDialog) {
            progressDialog!!.dismiss()
        }
        showErrorMsg("视频上传失败")
    }

    /**
     * The update is posted to the UI thread before touching the view. progressBar is only
     * initialized by showProgressDialog, which publishQuestion calls before any video upload.
     */
    override fun onVideoUploadProgress(percent: Int) {
        ThreadUtil.getInstance().runOnUIThread {
            progressBar.setProgress(percent)
        }
    }

    /**
     * Final step of an image upload: the returned file and thumbnail path lists are serialized to
     * JSON arrays, e.g. ["a.jpg","b.jpg"], and submitted together with videoPath and an empty
     * cover path. The loading dialog stays up until addQuestionSuccess or addQuestionError closes
     * it.
     */
    override fun onUploadFaqsImageSuccess(uploadFaqsImageBean: UploadFaqsImageBean) {
        uploadFaqsImageBean.let {
            mPresenter.submitAskInfo(carName, brandId!!, features, content, history,
                    Gson().toJson(it.data.filePaths), Gson().toJson(it.data.thumbnailPaths),
                    videoPath, "", selectedIntegral)
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast: car type
     * label, fault field, description, loaded score info, score balance, then network. Trimmed
     * field values are stored before the network check, so the upload callbacks can read them
     * later.
     */
    private fun publishQuestion() {
        val carBrand = findViewById<TextView>(R.id.mTvChooseCarTypeActAskPublish).text
        if (!carBrand.isNullOrEmpty() && brandId?.isEmpty() != true) {
            val carType = findViewById<EditText>(R.id.carTypeActAskPublishEt).text
            if (carType.isNullOrEmpty()) {
                toast("请先填写故障")
                return
            }
            val description = findViewById<EditText>(R.id.phenomenalDescriptionActAskPublishEt).text
            if (description.isNullOrEmpty()) {
                toast("请先填写故障描述")
                return
            }
            // Score info is missing if the first load failed or returned no options; retrying the
            // load here lets a later tap succeed.
            if (!::uploadUserInfo.isInitialized) {
                toast("积分信息加载失败，请稍后重试")
                mPresenter.loadPushInfo()
                return
            }
            // Balance and reward are compared as integers; e.g. a balance of "5" against a reward
            // of "10" opens the not-enough dialog instead of submitting.
            if (uploadUserInfo.list.userIntegral.toInt() < selectedIntegral.toInt()) {
                showScoreNotEnoughDialog()
                return
            }
            carName = findViewById<TextView>(R.id.mTvChooseCarTypeActAskPublish).text.trim().toString()
            features = carType.trim().toString()
            content = description.trim().toString()
            history = findViewById<EditText>(R.id.detectionActAskPublishEt).text.trim().toString()
            if(!NetWorkUtil.isNetworkConnected()){
                toast("请检查网络是否连接")
                return
            }
            // With no images and no video the question is submitted directly with empty media
            // fields. Otherwise the upload comes first, and submission happens in the success
            // callbacks.
            if (imagePaths.isEmpty() && videoPath.isEmpty()) {
                mPresenter.submitAskInfo(carName, brandId!!, features, content, history,
                        "", "", videoPath, coverPath, selectedIntegral)
            } else {
                // Images get an indeterminate loading dialog, while a video gets the percentage
                // dialog that onVideoUploadProgress drives.
                if (videoPath.isEmpty()) StyledDialog.buildLoading("图片上传中").show()

                if (videoPath.isNotEmpty()) {
                    showProgressDialog()
                }
                // The three ypy_video_* values come from the config part of the loaded score info
                // and are passed unchanged to the presenter along with the media.
                val ypyVideoUser = uploadUserInfo.list.config.ypy_video_user
                val ypyVideoService = uploadUserInfo.list.config.ypy_video_service
                val ypyVideoPassword = uploadUserInfo.list.config.ypy_video_password
                /**上传本地数据*/
                mPresenter.uploadImgOrVideo(imagePaths, videoPath, ypyVideoUser, ypyVideoService, ypyVideoPassword)
            }
        } else {
            toast("请先选择车型")
        }
    }

    /**
     * Null until the first video upload. It is kept so the upload callbacks and the network-loss
     * handler can dismiss it.
     */
    private var progressDialog: AlertDialog? = null
    private lateinit var progressBar: CircleProgressBar
    /**
     * Builds a non-cancelable dialog, so the back button cannot close it mid-upload, and takes its
     * progress bar for onVideoUploadProgress.
     */
    private fun showProgressDialog() {
        progressDialog = AlertDialog.Builder(mActivity)
                .setContentView(R.layout.dialog_progress)
                .setCancelable(false).show()
        progressBar = (progressDialog as AlertDialog).getView(R.id.mPbDialogProgress)
    }

    /**
     * These four hold the trimmed form values captured in publishQuestion. Reading them earlier
     * would throw, so the upload callbacks depend on publishQuestion having run first.
     */
    private lateinit var content: String
    private lateinit var history: String
    private lateinit var features: String
    private lateinit var carName: String
    private lateinit var chooseCaseAdapter: AlbumDetailCourseAdapter
    private lateinit var imageAdapter: AskPublishImgAdapter
    /**
     * Stays null until the brand picker returns request 9.
     */
    private var brandId: String? = null
    /**
     * Mirrors the picker selection and is passed back to PictureSelector, so earlier choices stay
     * checked when the gallery reopens.
     */
    private val selectedMedia: MutableList<LocalMedia> = ArrayList()
    /**
     * Shared with chooseCaseAdapter, so clearing and refilling it and then calling
     * notifyDataSetChanged updates the reward grid.
     */
    private val integralList = ArrayList<String>()
    private var videoPath = ""
    private var coverPath = ""
    /**
     * Holds "0" until score info loads or the user taps a reward cell.
     */
    private var selectedIntegral = "0"
    /**
     * Becomes true once any image is picked. It hides the record-video option in the chooser
     * dialog.
     */
    private var imageSelected = false
    /**
     * Holds the compressed image paths and is the same list instance shown by imageAdapter, so
     * changes appear after notifyDataSetChanged.
     */
    private val imagePaths = ArrayList<String>()
    private lateinit var uploadUserInfo: AskPushBean

    override fun initView() {
        findViewById<TextView>(R.id.common_toolbar_title_tv).text = "提问"
        findViewById<TextView>(R.id.common_toolbar_right_tv).text = "发布"
        findViewById<TextView>(R.id.common_toolbar_right_tv).setTextColor(resources.getColor(R.color.tc_text_grey_33))
        findViewById<TextView>(R.id.common_toolbar_right_tv).visibility = View.VISIBLE

        // Reward choices are laid out seven per row, so e.g. ten options fill one row and three
        // cells of the next.
        findViewById<RecyclerView>(R.id.scoreActAskPublishRv).run {
            layoutManager = GridLayoutManager(mActivity, 7)
            chooseCaseAdapter = AlbumDetailCourseAdapter(mActivity, R.layout.item_video_course, integralList)
            adapter = chooseCaseAdapter
        }

        // Thumbnails are laid out three per row with an 8 dp gap, converted to pixels for the
        // current screen density.
        findViewById<RecyclerView>(R.id.imgActAskPublishRv).run {
            layoutManager = GridLayoutManager(mActivity, 3)
            addItemDecoration(GridItemDecoration(mActivity.dip(8), 3))
            imageAdapter = AskPublishImgAdapter(this@KtAskPublishActivity, imagePaths)
            adapter = imageAdapter
        }
        // The upload service's CHANGE_NET_WORK reaches onBroadcastReceive; BaseActivity unregisters it.
        registerBroadcastReceiver("CHANGE_NET_WORK")
    }

    override fun initEvent() {
        findViewById<Toolbar>(R.id.common_toolbar).setNavigationIcon(R.drawable.iv_back)
        findViewById<Toolbar>(R.id.common_toolbar).setNavigationOnClickListener(object : NoDoubleClickListener() {
            override fun onViewClick(view: View?) {
                finish()
            }
        })

        // Opens the brand picker with From set to 2; its answer returns as request 9 carrying
        // BRAND_NAME and BRAND_ID.
        findViewById<TextView>(R.id.mTvChooseCarTypeActAskPublish).setOnClickListener(object : NoDoubleClickListener() {
            override fun onViewClick(view: View?) {
                startActivityForResult<SelectAttentionCarBrandActivity>(9, "From" to 2)
            }

        })
        // Shows an example hint under the fault field only while that field has focus.
        findViewById<EditText>(R.id.carTypeActAskPublishEt).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                findViewById<TextView>(R.id.hintActAskPublishTv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.hintActAskPublishTv).hint = "如：11年  1.4T  手自一体舒适版"
            } else {
                findViewById<TextView>(R.id.hintActAskPublishTv).visibility = View.GONE
            }
        }
        // While a finger is down, the parent is told not to intercept, so dragging inside this
        // field does not scroll the page; the lock is released on ACTION_UP. Returning false
        // leaves normal EditText handling intact. The next two fields repeat this.
        findViewById<EditText>(R.id.carTypeActAskPublishEt).setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        findViewById<EditText>(R.id.phenomenalDescriptionActAskPublishEt).setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        findViewById<EditText>(R.id.detectionActAskPublishEt).setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        findViewById<TextView>(R.id.common_toolbar_right_tv).setOnClickListener(object : NoDoubleClickListener() {
            override fun onViewClick(view: View?) {
                publishQuestion()
            }
        })

        imageAdapter.onItemClickListener = (object : AskPublishImgAdapter.OnItemClickListener {
            override fun onItemClickListener(position: Int) {
                onImageItemClick(position)
            }
        })

        // Marks the tapped cell and stores its value as the reward sent on publish.
        chooseCaseAdapter.setOnItemClickListener { _, _, position ->
            chooseCaseAdapter.setSelectedPosition(position)
            selectedIntegral = integralList[position]
        }
        findViewById<TextView>(R.id.mTvScoreReword).setOnClickListener(object : NoDoubleClickListener() {
            override fun onViewClick(view: View?) {
                startActivity<MyIntegralActivity>()
            }

        })
    }

    /**
     * Pads the status bar area with top_view, then switches to dark status bar text and lets the
     * layout adjust for the soft keyboard.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.statusBarView(findViewById<View>(R.id.top_view)).init()
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init()
    }

    /**
     * A recorded video takes priority: tapping plays it, and a deletion there comes back as
     * request 12. Otherwise a tap on an existing image opens the preview with deletion enabled
     * (request 10). A tap at the position equal to the list size, e.g. 3 with three images, or any
     * tap with no images, opens the media chooser.
     */
    private fun onImageItemClick(position: Int) {
        if (imageAdapter.isVideo && videoPath.isNotEmpty()) {
            startActivityForResult<PictureVideoPlayActivity>(
                    12, "localVideo" to true,
                    "video_path" to videoPath
            )
        } else {
            if (imageAdapter.list.isNotEmpty() && position != imageAdapter.list.size) {
                startActivityForResult<LargeImageActivity>(10,
                        "selectedImg" to Gson().toJson(imagePaths),
                        "currentPosition" to position,
                        "need_delete" to true
                )
            } else {
                showChooseImgDialog(imageSelected)
            }
        }
    }

    /**
     * Both branches build the same full-screen chooser; passing true only hides the record-video
     * row. Every option dismisses the dialog before acting.
     */
    private fun showChooseImgDialog(flag: Boolean) {
        // 如果已选择过图片，则不显示视频
        val dialog = if (flag) {
            AlertDialog.Builder(mActivity)
                    .setContentView(R.layout.dialog_ask_choose_img)
                    .setViewVisibility(R.id.recordChooseImgVideoTv, View.GONE)
                    .fullHeight().fullWidth().show()
        } else {
            val builder = AlertDialog.Builder(mActivity)
                    .setContentView(R.layout.dialog_ask_choose_img)
                    .fullHeight().fullWidth()
            builder.show()
        }
        dialog.setOnClickListener(R.id.recordChooseImgVideoTv, object : NoDoubleClickListener() {
            override fun onViewClick(view: View?) {
                dialog.dismiss()
                // Recording needs audio, camera and storage access. RecordVideoActivity opens only
                // when all four are granted, and it answers with request 11.
                PermissionHelper(this@KtAskPublishActivity)
                        .setPermissons(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onPermissonsAction(object : PermissionHelper.PermissonAction {
                            override fun denied(deniedList: List<String>) {
                                ToastHelper.getInstance().show("权限被拒绝")
                            }

                            override fun onAllGranted() {
                                startActivityForResult<RecordVideoActivity>(11)
                            }

                        })
                        .requestPermission()
            }

        })
        dialog.setOnClickListener(R.id.fromCameraChooseImgTv, object : NoDoubleClickListener() {
            override fun onViewClick(view: View?) {
                dialog.dismiss()
                chooseImgFromCamera()
            }
        })
        dialog.setOnClickListener(R.id.fromAlbumChooseImgTv, object : NoDoubleClickListener() {
            override fun onViewClick(view: View?) {
                dialog.dismiss()
                chooseImgFromAlbum()
            }

        })
        dialog.setOnClickListener(R.id.cancelChooseImgBtn, object : NoDoubleClickListener() {
            override fun onViewClick(view: View?) {
                dialog.dismiss()
            }
        })

    }

    /**
     * Opens the gallery for images only, 1 to 9 items, compressed, with selectedMedia preselected.
     * The result returns as request 2 and replaces the whole selection.
     */
    fun chooseImgFromAlbum() {
        val permissionHelper = PermissionHelper(this)
        permissionHelper.setPermissons(Manifest.permission.READ_EXTERNAL_STORAGE).onPermissonsAction(object : PermissionHelper.PermissonAction {
            override fun onAllGranted() {
                PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)
                        .minSelectNum(1)
                        .selectionMedia(selectedMedia)
                        .enableCrop(false)// 是否裁剪
                        .circleDimmedLayer(true)
                        .previewImage(true)
                        .isCamera(true)// 是否显示拍照按钮
                        .compress(true)//是否压缩
                        .minimumCompressSize(100)
                        .synOrAsy(false)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(2)
            }

            override fun denied(deniedList: List<String>?) {
                ToastHelper.getInstance().show("权限被拒绝！")
            }

        }).requestPermission()
    }

    /**
     * Opens the camera for still images after storage permission is granted. The result returns as
     * request 3, and its first item is appended to the current images.
     */
    fun chooseImgFromCamera() {
        val permissionHelper = PermissionHelper(this)
        permissionHelper.setPermissons(Manifest.permission.WRITE_EXTERNAL_STORAGE).onPermissonsAction(object : PermissionHelper.PermissonAction {
            override fun onAllGranted() {
                PictureSelector.create(mActivity)
                        .openCamera(PictureMimeType.ofImage())
                        .maxSelectNum(9)
                        .minSelectNum(1)
                        .enableCrop(false)
                        .selectionMedia(selectedMedia)
                        .circleDimmedLayer(true)
                        .previewImage(true)
                        .isCamera(true)// 是否显示拍照按钮
                        .compress(true)//是否压缩
                        .minimumCompressSize(100)
                        .synOrAsy(false)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(3)
            }

            override fun denied(deniedList: List<String>?) {
                ToastHelper.getInstance().show("权限被拒绝！")
            }

        }).requestPermission()
    }

    /**
     * Only RESULT_OK results are handled; cancelled screens leave all state as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The album result replaces both lists, so images deselected in the gallery also leave
            // imagePaths.
            if (requestCode == 2) {
                selectedMedia.clear()
                val list = PictureSelector.obtainMultipleResult(data)
                selectedMedia.addAll(list)
                imagePaths.clear()
                imageSelected = true
                for (localMedia in selectedMedia) {
                    LogUtil.d("compresspath: " + localMedia.compressPath)
                    imagePaths.add(localMedia.compressPath)
                }
                imageAdapter.notifyDataSetChanged()
            } else if (requestCode == 3) {
                val localMedia = PictureSelector.obtainMultipleResult(data)[0]
                selectedMedia.add(localMedia)
                imageSelected = true
                imagePaths.add(localMedia.compressPath)
                imageAdapter.notifyDataSetChanged()
            } else if (requestCode == 10 && data != null && data.hasExtra("resultPath")) {//大图返回
                // The preview returns the remaining paths as JSON. Looping over a copy lets
                // selectedMedia drop removed items without changing the list being iterated. E.g.
                // with A, B and C selected and B deleted, the preview returns ["A","C"], and B
                // leaves selectedMedia, so it is no longer preselected in the gallery.
                imagePaths.clear()
                val listType = object : TypeToken<List<String>>() {}.type
                imagePaths.addAll(Gson().fromJson<List<String>>(data.getStringExtra("resultPath"), listType))
                val list = ArrayList<LocalMedia>()
                list.addAll(selectedMedia)
                for (localMedia in list) {
                    //判断是否删除了本地媒体文件
                    if (!imagePaths.contains(localMedia.compressPath)) selectedMedia.remove(localMedia)
                }
                // With no images left, the record-video option becomes available again.
                if (imagePaths.isEmpty()) imageSelected = false
                imageAdapter.notifyDataSetChanged()
            } else if (requestCode == 9 && data != null && data.hasExtra("BRAND_NAME") && data.hasExtra("BRAND_ID")) {
                brandId = data.getStringExtra("BRAND_ID")
                findViewById<TextView>(R.id.mTvChooseCarTypeActAskPublish).text = data.getStringExtra("BRAND_NAME")
            } else if (requestCode == 11 && null != data && data.hasExtra("videoPath")) {//录制视频返回
                // Any failure while reading the path or the frame resets the video state, and
                // finally releases the retriever in every case.
                val media = MediaMetadataRetriever()
                try {
                    videoPath = data.getStringExtra("videoPath").toString()
                    imageAdapter.isVideo = true
                    //获取视频第一帧回显 略缩图
                    media.setDataSource(videoPath)
                    // A negative time asks the retriever for a representative frame, which the
                    // adapter shows as the video thumbnail.
                    val bitmap = media.getFrameAtTime(-1)
                    imageAdapter.bitmap = bitmap!!
                    imageAdapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    videoPath = ""
                    imageAdapter.isVideo = false
                    imageAdapter.notifyDataSetChanged()
                    toast("视频录制失败!>_<!请重新录制")
                } finally {
                    media.release()
                }
            } else if (requestCode == 12 && data != null && data.hasExtra("isDel")) {//删除视频
                // Clearing the video lets later taps reach the image chooser again.
                videoPath = ""
                imageAdapter.isVideo = false
                imageAdapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * On network loss the percentage dialog is closed, so the user is not stuck behind a
     * non-cancelable dialog; the upload itself is not touched here.
     */
    override fun onBroadcastReceive(context: Context?, intent: Intent?) {
        super.onBroadcastReceive(context, intent)
        if ("CHANGE_NET_WORK" == intent?.action) {
            if(!NetWorkUtil.isNetworkConnected()){
                toast("网络连接异常，请先检查网络是否连接")
                progressDialog?.apply {
                    if(isShowing) progressDialog?.dismiss()
                }
            }
        }
    }

    /**
     * Reuses the dialog_no_attention layout with replaced texts. Confirming opens
     * MyIntegralActivity, and cancelling just closes the dialog.
     */
    private fun showScoreNotEnoughDialog() {
        val dialog = AlertDialog.Builder(this).setContentView(R.layout.dialog_no_attention)
                .setText(R.id.mTvTips, "积分数量不够！")
                .setText(R.id.tv_sure_no_attention, "获取积分")
                .fullWidth().show()
        dialog.setOnClickListener(R.id.tv_sure_no_attention, object : NoDoubleClickListener() {
            override fun onViewClick(view: View?) {
                dialog.dismiss()
                startActivity<MyIntegralActivity>()
            }

        }).setOnClickListener(R.id.tv_cancel_dialog_no_attention, object : NoDoubleClickListener() {
            override fun onViewClick(view: View?) {
                dialog.dismiss()
            }

        })
    }
}
