/*
 * Shows one question with its answers and lets the user collect it, answer it, praise, adopt, copy
 * or report answers, or delete it. `launch` puts the question id and a push flag into the intent.
 * `initView` reads them, builds the three lists, and wires up pull-to-refresh, broadcasts and a
 * banner ad. `initData` then asks the presenter for page 0. Presenter callbacks
 * (`showFaqDetailResult`, `showFaqDetailError` and the other `show*Result` methods) update the
 * views. `pageIndex`, `praisePosition` and `faqDetail` carry state between the requests and their
 * callbacks.
 */
package com.talriria.tingche.kt.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.luck.picture.lib.PictureVideoPlayActivity
import com.talriria.tingche.R
import com.talriria.tingche.ad.AdHelper
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.baseLib.utils.ActivityController
import com.talriria.tingche.baseLib.widget.GridItemDecoration
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog
import com.talriria.tingche.http.Api
import com.talriria.tingche.kt.bean.AdoptCommentBean
import com.talriria.tingche.kt.bean.Comment
import com.talriria.tingche.kt.bean.DeleteFaqBean
import com.talriria.tingche.kt.bean.FaqPraiseBean
import com.talriria.tingche.kt.bean.FaqReportBean
import com.talriria.tingche.kt.bean.Master
import com.talriria.tingche.kt.bean.NewFaqDetail
import com.talriria.tingche.kt.common.C
import com.talriria.tingche.kt.common.gone
import com.talriria.tingche.kt.common.itemDecoration
import com.talriria.tingche.kt.common.loadLocal
import com.talriria.tingche.kt.common.loadProfile
import com.talriria.tingche.kt.common.loadThirdProfile
import com.talriria.tingche.kt.common.loadUrl
import com.talriria.tingche.kt.mvp.presenter.FaqsDetailPresenter
import com.talriria.tingche.kt.mvp.view.FaqsDetailView
import com.talriria.tingche.kt.ui.adapter.AwatarListAdapter
import com.talriria.tingche.kt.ui.adapter.FaqsAnswerListAdapter
import com.talriria.tingche.kt.ui.adapter.PicListAdapter
import com.talriria.tingche.ui.activity.MainActivity
import com.talriria.tingche.utils.AppUtil
import com.talriria.tingche.utils.LogUtil
import com.talriria.tingche.utils.TcDialogUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.common_toolbar_no_scroll_white.*
import kotlinx.android.synthetic.main.kt_activity_faqs_detail.*

import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class KtFaqsDetailActivity : BaseActivity<FaqsDetailView, FaqsDetailPresenter>(), FaqsDetailView {
    /**
     * Page passed to the presenter. 0 rebinds the question header and replaces the answer list,
     * and higher pages append. `onLoadMore` raises it, refresh and `onReload` reset it, and
     * `showFaqDetailError` lowers it by one, never below 0.
     */
    private var pageIndex: Int = 0
    lateinit var faqDetail: NewFaqDetail
    lateinit var mId: String
    /**
     * Replaced in `initView` by the "jpush" extra, which also defaults to true when absent.
     * `onDestroy` reads it to decide whether to open `MainActivity`.
     */
    private var fromJpush = true
    lateinit var picListAdapter: PicListAdapter
    lateinit var awatarListAdapter: AwatarListAdapter
    /**
     * Adapter index of the answer whose praise request is in flight. Only the most recently tapped
     * position is kept, and `showPraiseCommentResult` edits that row.
     */
    private var praisePosition: Int = 0

    lateinit var faqsAnswerListAdapter: FaqsAnswerListAdapter

    /**
     * Created on first access, in `initView`'s `showBannerAd` call, and released in `onDestroy`.
     */
    private val adHelper  by lazy { AdHelper() }

    /**
     * Left empty, so an error delivered through this callback changes nothing on screen.
     */
    override fun processError(errorMsg: String?) {

    }

    companion object{
        /**
         * The "id" and "jpush" extra keys must match what `initView` reads back.
         */
        fun launch(context:Context,id:String,jpush:Boolean){
            val intent = Intent(context, KtFaqsDetailActivity::class.java).apply {
                putExtra("jpush",jpush)
                putExtra("id",id)
            }
            context.startActivity(intent)
        }
    }

    override fun isShowLoading(): Boolean=true

    override fun getLayoutId(): Int = R.layout.kt_activity_faqs_detail

    /**
     * Flips the collected state from the button's current `isSelected` value, not from the
     * response. Selected means collected, so a selected button becomes unselected and vice versa.
     * The `UPDATE_USER_INFO` broadcast lets other receivers refresh user data.
     */
    override fun collectFaqSuccess(){
        if (mTvCollect.isSelected){
            Toast.makeText(this,"取消收藏",Toast.LENGTH_SHORT).show()
            mTvCollect.text = "收藏"
            mTvCollect.isSelected = false
        }else{
            Toast.makeText(this,"收藏成功",Toast.LENGTH_SHORT).show()
            mTvCollect.text = "已收藏"
            mTvCollect.isSelected = true
        }
        sendBroadcast(Intent("UPDATE_USER_INFO"))
    }

    /**
     * Collect and answer are gated on login and read the question id from
     * `faqDetail.list.head[0]`. Toolbar, more-masters and delete need no login.
     */
    override fun initEvent() {
        C.bindClicks(mTvCollect,common_toolbar,mIvMoreMaster
                ,mTvDelete,mBtnAnser){ _, view ->
            when (view) {
                common_toolbar -> {
                    finish()
                }
                mTvCollect-> {
                    if (!AppUtil.isLogin()){
                        TcDialogUtil.showLoginDialog(this)
                    }else{
                        mPresenter.collectFaq(faqDetail.list.head[0].question_id)
                    }
                }
                mBtnAnser->{
                    if (!AppUtil.isLogin()){
                        TcDialogUtil.showLoginDialog(this)
                    }else{
                        // A top-level answer passes an empty spid and allows images. The reply
                        // path in the answer list instead passes the answer's `comment_id` as spid
                        // and turns images off.
                        startActivity<KtFaqsAnswerActivity>("id" to faqDetail.list.head[0].question_id, "spid" to "", "toUserName" to ""
                                ,"to_user_id" to faqDetail.list.head[0].user_id, "is_show_img" to true)
                    }
                }
                mIvMoreMaster -> {
                    startActivity<KtMoreMasterActivity>("questionId" to mId)
                }
                mTvDelete -> {
                    showDeleteFaqDialog()
                }
                else -> {
                    LogUtil.d("出错了")
                }
            }
        }
        // `position` indexes the adapter's data list, so the clicked answer is read from the same
        // list the adapter shows.
        faqsAnswerListAdapter.setOnItemChildClickListener { _, view, position ->
            var comment  =faqsAnswerListAdapter.data[position]
            when(view.id){
                R.id.mRlImage->{
                    // The paths are copied into a new list, so prefixing them leaves
                    // `comment.comment_img` unchanged.
                    var imgUrl = arrayListOf<String>()
                    imgUrl.addAll(comment.comment_img)
                    // Prefixes every relative path with the image server base. For example
                    // ["a.jpg", "b.jpg"] becomes [serve_tp_get+"a.jpg", serve_tp_get+"b.jpg"].
                    for(i in (imgUrl.size -1) downTo 0){
                        imgUrl[i] = Api.getInstance().appConfig.serve_tp_get+imgUrl[i]
                    }
                    // The list is passed as a JSON string, and the viewer opens on the first image
                    // with deletion turned off.
                    startActivity<LargeImageActivity>("selectedImg" to Gson().toJson(imgUrl),"currentPosition" to 0,"need_delete" to false)
                }
                R.id.praiseLl -> {
                    if(AppUtil.isLogin()){
                        // Stored before the asynchronous request, because the result callback only
                        // receives the response and needs this index to find the row.
                        praisePosition = position
                        mPresenter.praiseComment(comment.comment_id)
                    }else{
                        TcDialogUtil.showLoginDialog(this)
                    }
                }
                R.id.mTvIsAdopt -> {
                    // The result arrives in `showAdoptCommentResult`, which reloads the whole page
                    // when status is 1.
                    mPresenter.adoptComment(mId,comment.comment_id)
                }

                R.id.mIvComment->{
                    if(AppUtil.isLogin()){
                        startActivity<KtFaqsAnswerActivity>("id" to this.mId, "spid" to comment.comment_id, "toUserName" to comment.nickname
                                ,"to_user_id" to comment.user_id, "is_show_img" to false)
                    }else{
                        TcDialogUtil.showLoginDialog(this)
                    }
                }
                else -> {
                    LogUtil.d("出错了")
                }
            }
        }

        // `showOneLevelCommentDialog` returns true, which reports the long press as handled.
        faqsAnswerListAdapter.setOnItemLongClickListener { _, _, i ->
            var comment  =faqsAnswerListAdapter.data[i]
            return@setOnItemLongClickListener showOneLevelCommentDialog(comment)

        }
    }

    override fun createPresenter(): FaqsDetailPresenter = FaqsDetailPresenter()

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Pads the toolbar below the status bar and uses dark status-bar icons.
        mImmersionBar.titleBar(common_toolbar).statusBarDarkFont(true,0.2f).init()
    }

    override fun initView() {
        common_toolbar_title_tv.text = "问答详情"
        common_toolbar.setNavigationIcon(R.drawable.iv_back)
        common_toolbar.setNavigationOnClickListener {
            onBackClick(it)
        }
        // A missing "id" extra becomes the text "null", because `toString()` on a null `String?`
        // returns that.
        mId = intent.getStringExtra("id").toString()
        fromJpush = intent.getBooleanExtra("jpush",true)
        // These three actions are dispatched in `onBroadcastReceive`.
        registerBroadcastReceiver("action_login","FAQ_PUBLISH_ANSWER_SUCCESS",
                "FAQ_REPORT")
        initRefreshListener()
        initRecyclerViews()
        mRefreshLayout.setRefreshHeader(ClassicsHeader(mActivity).setPrimaryColorId(R.color.divider_color))
        adHelper. showBannerAd(this, mFlBanner, null)
    }



    /**
     * First page load, with the loading animation shown until `showFaqDetailResult` or
     * `showFaqDetailError` hides it.
     */
    override fun initData() {
        showOrHiddenLoadingAnim()
            mPresenter.loadFaqDetail(pageIndex,mId)
    }

    override fun onBroadcastReceive(context: Context?, intent: Intent?) {
        super.onBroadcastReceive(context, intent)
        // A published answer or a login restarts from page 0 so the list and per-user flags are
        // fetched again. `FAQ_REPORT` carries a `commentId` to report, and a missing id is
        // ignored.
        when (intent?.action) {
            "FAQ_PUBLISH_ANSWER_SUCCESS" -> {
                onReload()
            }
            "action_login" -> {
                onReload()
            }
            "FAQ_REPORT"->{
                var commentId = intent?.getStringExtra("commentId")
                commentId?.let {
                    mPresenter.reportComment(it)
                }
            }
        }
    }

    override fun onReload() {
        pageIndex = 0
        // Clearing the no-more-data flag re-enables load-more after an earlier
        // `finishLoadMoreWithNoMoreData`.
        mRefreshLayout.setNoMoreData(false)
        showOrHiddenLoadingAnim()
        mPresenter.loadFaqDetail(pageIndex,mId)
    }


    private fun onBackClick(it: View?) {
        finish()
    }

    private fun initRecyclerViews(){
        // Both this scroll view and the answer list have nested scrolling off, so the lists scroll
        // with the page.
        mNestedScrollView.isNestedScrollingEnabled = false

        // Question images go in three columns with 8dp spacing.
        picListRv.layoutManager = GridLayoutManager(this, 3)
        picListRv.addItemDecoration(GridItemDecoration(dip(8), 3))
        picListAdapter = PicListAdapter(R.layout.item_piclist, arrayListOf(),
                arrayListOf())
        picListRv.adapter = picListAdapter

        var list = arrayListOf<Master>()
        mMasterRv.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        awatarListAdapter = AwatarListAdapter(R.layout.item_master_awatar,list)
        mMasterRv.adapter = awatarListAdapter

        val answerList = arrayListOf<Comment>()
        mRvAnswer.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        faqsAnswerListAdapter= FaqsAnswerListAdapter(R.layout.item_answer_parent,answerList)
        mRvAnswer.itemDecoration(1)
        mRvAnswer.setHasFixedSize(true)
        mRvAnswer.isNestedScrollingEnabled = false
        mRvAnswer.adapter = faqsAnswerListAdapter

    }

    /**
     * On page 0 this ends the refresh, rebinds the header and replaces the answers. An empty or
     * null comment list shows the no-answers text with an empty adapter. On later pages, answers
     * are appended and load-more succeeds. An empty page marks no more data, so if page 2 comes
     * back empty, further load-more stops until a refresh.
     */
    override fun showFaqDetailResult(t: NewFaqDetail) {
        hiddenLoadingAnim()
        // This is the only place faqDetail is set. The collect and answer clicks read
        // faqDetail.list.head[0], so they need at least one successful load and a non-empty head.
        this.faqDetail = t
        if(pageIndex == 0){
            mRefreshLayout.finishRefresh()
            bindFaqDetail(t)
            if (t.list.comment ==null || t.list.comment.commentList == null || t.list.comment.commentList.isEmpty()){
                faqsAnswerListAdapter.setNewData(arrayListOf())
                mTvAnswerNum.text = "暂无回答"
            }else{
                faqsAnswerListAdapter.setNewData(t.list.comment.commentList)
                // Shows the server's total, `commentCount`, not the size of the current page. For
                // example, "12个回答" can appear while only the first page is loaded.
                mTvAnswerNum.text = String.format("%s个回答",t.list.comment.commentCount)
            }
        }else{
            if(t.list.comment != null && t.list.comment.commentList != null &&  t.list.comment.commentList.isNotEmpty()){
                faqsAnswerListAdapter.data.addAll(t.list.comment.commentList)
                faqsAnswerListAdapter.notifyDataSetChanged()
                mRefreshLayout.finishLoadMore(true)
            }else{
                mRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * 删除问答
     */
    private fun showDeleteFaqDialog(){
        // Confirmation dialog. Only the confirm button dismisses it and asks the presenter to
        // delete the question, and the outcome is handled in `showDeleteFaqResult`.
        AlertDialog.Builder(this).setContentView(R.layout.dialog_no_attention)
                .setText(R.id.mTvTips, "确定删除问答？")
                .fullWidth().fullHeight().show().apply {
                    setOnClickListener(R.id.tv_cancel_dialog_no_attention,object: NoDoubleClickListener(){
                        override fun onViewClick(view: View?) {
                            this@apply.dismiss()
                        }
                    }).setOnClickListener(R.id.tv_sure_no_attention,object:NoDoubleClickListener(){
                        override fun onViewClick(view: View?) {
                            this@apply.dismiss()
                            mPresenter.deleteFaq(mId)
                        }
                    })
                }
    }

    /**
     * 回答长按菜单
     */
    private fun showOneLevelCommentDialog(comment:Comment):Boolean{
        // Long-press menu for one answer: copy its text, report it (login required) or close.
        val dialog = AlertDialog.Builder(this).setContentView(R.layout.dialog_faq_comment)
                .fullHeight()
                .fullWidth()
                .show()
        dialog.setOnClickListener(R.id.mTvCopy,object: NoDoubleClickListener(){
                    override fun onViewClick(view: View?) {
                        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // Puts the answer's text on the system clipboard as a plain-text clip.
                        val mClipData = ClipData.newPlainText("aa", comment.content)
                        cm.setPrimaryClip(mClipData)
                        dialog.dismiss()
                    }
                })
                .setOnClickListener(R.id.mTvReport,object: NoDoubleClickListener(){
                    override fun onViewClick(view: View?) {
                        // The dialog is closed before the login check, so a logged-out user sees
                        // only the login dialog.
                        dialog.dismiss()
                        if(!AppUtil.isLogin()){
                            TcDialogUtil.showLoginDialog(this@KtFaqsDetailActivity)
                        }else{
                            mPresenter.reportComment(comment.comment_id)
                        }
                    }
                })
                .setOnClickListener(R.id.mBtnCancel,object: NoDoubleClickListener(){
                    override fun onViewClick(view: View?) {
                        // `cancel()` rather than `dismiss()` also fires any cancel listener. Both
                        // close the dialog.
                        dialog.cancel()
                    }
                })
        return true
    }

    /**
     * Needs a non-empty `head` list and reads only its first element. The avatar source falls back
     * in order: `user_img`, then `wx_img`, then the bundled default.
     */
    private fun bindFaqDetail( t:NewFaqDetail){
        val head  =t.list.head[0]
        if(!head.user_img.isNullOrEmpty()){
            awatarIv.loadProfile(head.user_img)
        }else if(!head.wx_img.isNullOrEmpty()){
            awatarIv.loadThirdProfile(head.wx_img)
        }else{
            awatarIv.loadLocal(R.drawable.iv_default)
        }
        nickNameTv.text = head.nickname
        // The reward is compared as a string. "0" hides the label, and any other value, such as
        // "50", shows "悬赏：50积分".
        if("0"==head.integral){
            mScoreTv.gone(true)
        }else{
            mScoreTv.gone(false)
            mScoreTv.text = "悬赏：${head.integral}积分"
        }
        mTvBrand.text = head.category_name
        mCarFeatureTv.text = head.features
        mFaultDescTv.text = head.content
        mFixHistoryTv.text = if(head.history==null||head.history.isBlank())  "暂无" else head.history
        mTvIpAddress.text = "IP属地：${head.ipName}"
        // Text and selection are derived separately. "0" gives the uncollected text and
        // unselected, "1" gives the collected text and selected, and any other value gives the
        // collected text but unselected.
        mTvCollect.text =if("0" == t.list.is_collection) "收藏" else "已收藏"
        mTvCollect.isSelected = if("1" == t.list.is_collection) true else false
        // Hidden on every bind.
        mTvDelete.gone(true)

        // `tips` picks the media block. "0" shows none, "1" shows the image grid, and "2" shows
        // the video cover, which opens a player. Any other value leaves both views as they were.
        when(head.tips){
            "0"->{
                picListRv.gone(true)
                mRlVideo.gone(true)
            }
            "1"->{
                picListRv.gone(false)
                picListAdapter.updateList(head.question_imgs)
                picListAdapter.setNewData(head.question_imgs)
                mRlVideo.gone(true)
            }
            "2"->{
                picListRv.gone(true)
                mRlVideo.gone(false)
                mIvVideo.loadUrl(head.video_img)
                mIvVideo.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onViewClick(v: View?) {
                        // The video URL is the video server base followed by the relative
                        // `video_url`.
                        startActivity<PictureVideoPlayActivity>("video_path" to Api.getInstance().appConfig.serve_yp_get + head.video_url)
                    }
                })
            }
        }
        awatarListAdapter.setNewData(head.bigShot)
        // Gives the adapter the question id and the asker's user id for drawing each answer row.
        faqsAnswerListAdapter.setId(t.list.head[0].question_id,t.list.head[0].user_id)
    }

    /**
     * A load-more failure ends the footer, and a first-page failure ends the refresh and shows the
     * error view. `pageIndex` then rolls back so a retry asks for the same page. For example, a
     * failed page 3 leaves 2 and the next `onLoadMore` requests 3 again. A failed page 0 gives -1,
     * which is clamped to 0.
     */
    override fun showFaqDetailError(msg: String?) {
        hiddenLoadingAnim()
        if(pageIndex>0){
            mRefreshLayout.finishLoadMore(false)
        }else{
            mRefreshLayout.finishRefresh(false)
            showLoadingError(msg)
        }
        pageIndex--
        pageIndex = if (pageIndex>0) pageIndex else 0
    }


    override fun showAdoptCommentResult(t: AdoptCommentBean) {
        Toast.makeText(this,t.list.msg,Toast.LENGTH_SHORT).show()
        // On status 1 the whole page is reloaded from page 0 so the adopted answer's state is
        // fetched again.
        if(t.list.status==1){
            onReload()
        }
    }

    override fun showPraiseCommentResult(t: FaqPraiseBean) {
        // Status "1" means the praise was added: the row is marked praised and its count goes up,
        // e.g. 5 → 6. Any other status removes it: the count goes down and the row is marked
        // unpraised. Only the row at `praisePosition` is redrawn.
        if("1" == t.list.status){
            Toast.makeText(this,"点赞成功",Toast.LENGTH_SHORT).show()
            faqsAnswerListAdapter.data[praisePosition].is_fabulous = "1"
            faqsAnswerListAdapter.data[praisePosition].fabulous += 1
        }else{
            Toast.makeText(this,"取消点赞",Toast.LENGTH_SHORT).show()
            faqsAnswerListAdapter.data[praisePosition].fabulous -= 1
            faqsAnswerListAdapter.data[praisePosition].is_fabulous = "0"
        }
        faqsAnswerListAdapter.notifyItemChanged(praisePosition)
    }

    override fun showDeleteFaqResult(t: DeleteFaqBean) {
        Toast.makeText(this,t.msg,Toast.LENGTH_SHORT).show()
        // On success, the `DELETE_FAQ` broadcast tells receivers the question is gone, and then
        // the screen closes.
        if(t.list.status==1){
                sendBroadcast(Intent("DELETE_FAQ"))
            finish()
        }
    }

    override fun showFaqReportResult(t: FaqReportBean) {
        Toast.makeText(this,t.msg,Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        // Only when the screen is really finishing, was opened with the push flag, and no
        // `MainActivity` is in the controller's stack does it launch `MainActivity`. The banner is
        // released before `super.onDestroy()`.
        if(isFinishing && fromJpush && !ActivityController.getInstance().hasActivity(MainActivity::class.java)){
            MainActivity.launch(this)
        }
        adHelper.destroyBanner()
        super.onDestroy()
    }

    override fun getTitleLayoutId(): Int=R.layout.common_toolbar_no_scroll_white

    private fun initRefreshListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // `pageIndex` is raised before the request, and `showFaqDetailError` undoes it on
            // failure.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageIndex += 1
                mPresenter.loadFaqDetail(pageIndex, mId)
            }

            // Pull-to-refresh resets paging like `onReload` but without the loading animation,
            // since the refresh header already shows progress.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 0
                mRefreshLayout.setNoMoreData(false)
                mPresenter.loadFaqDetail(pageIndex, mId)
            }
        })
    }
}
