/*
 * Shows a paged list of MasterBang entries for one question and opens a user's profile when a row
 * is tapped. masterList is the same list instance given to the adapter, so success callbacks
 * change it and then notify the adapter. pageIndex starts at 0. Pull-to-refresh moves it forward
 * one page, onReload resets it to 0, and a failed load steps it back. masterAdapter and questionId
 * are lateinit and set in initView, so initData and initEvent need initView to have run first.
 */
package com.talriria.tingche.kt.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.barlibrary.ImmersionBar
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.kt.bean.MasterBang
import com.talriria.tingche.kt.common.C
import com.talriria.tingche.kt.common.itemDecoration
import com.talriria.tingche.kt.mvp.presenter.KtMoreMasterPresenter
import com.talriria.tingche.kt.mvp.view.KtMoreMasterView
import com.talriria.tingche.kt.ui.adapter.FaqMasterListAdapter
import com.talriria.tingche.ui.activity.UserInfoActivity
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import kotlinx.android.synthetic.main.act_choose_master.*
import kotlinx.android.synthetic.main.common_toolbar_no_scroll_white.*
import org.jetbrains.anko.startActivity

class KtMoreMasterActivity : BaseActivity<KtMoreMasterView, KtMoreMasterPresenter>(), KtMoreMasterView {

    // 更多大咖页面 master列表适配器
    private lateinit var masterAdapter: FaqMasterListAdapter

    // 当前页索引
    private var pageIndex = 0

    // 当前问题  id
    private lateinit var questionId: String

    /**
     * The adapter holds this same list, so adding to or clearing it changes the rows after
     * notifyDataSetChanged.
     */
    private val masterList = mutableListOf<MasterBang>()

    override fun createPresenter(): KtMoreMasterPresenter {
        return KtMoreMasterPresenter()
    }

    override fun getLayoutId(): Int = R.layout.act_choose_master

    override fun getTitleLayoutId(): Int = R.layout.common_toolbar_no_scroll_white

    override fun initImmersionBar() {
        super.initImmersionBar()
        // 透明系统状态栏
        mImmersionBar.statusBarView(top_view).init()
        // 解决软键盘与底部输入框冲突问题
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init()
    }

    override fun initData() {
        mPresenter.loadMasterInfo(questionId, pageIndex)
    }

    override fun initEvent() {
        C.bindClicks(common_toolbar) { _, view ->
            when (view) {
                common_toolbar -> finish()
            }
        }
        // Pulling fetches the next page, not page 0, so the results are appended: from pageIndex 0
        // one pull requests page 1, and its rows go after the existing ones.
        mActChooseMasterSrl.setOnRefreshListener { refreshLayout ->
            pageIndex++
            mPresenter.loadMasterInfo(questionId, pageIndex)
        }
        masterAdapter.setOnItemClickListener { adapter, _, position ->
            startActivity<UserInfoActivity>("uid" to masterList[position].user_id)
        }
    }

    override fun initView() {
        // toString turns a missing extra into the text "null", so questionId is never null.
        questionId = intent.getStringExtra("questionId").toString()
        common_toolbar_title_tv.text = "@大咖"
        mActChooseMasterRv.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mActChooseMasterRv.itemDecoration(1)
        masterAdapter = FaqMasterListAdapter(R.layout.item_faqs_master, masterList)
        mActChooseMasterRv.adapter = masterAdapter
        mActChooseMasterSrl.setRefreshHeader(ClassicsHeader(mActivity).setPrimaryColorId(R.color.divider_color))
    }

    override fun onReload() {
        hiddenLoadingAnim()
        // Resetting to 0 makes loadMasterInfoSuccess clear the old rows before adding new ones.
        pageIndex = 0
        mPresenter.loadMasterInfo(questionId, pageIndex)
    }

    override fun isShowLoading(): Boolean = true

    override fun loadMasterInfoError(msg: String?) {
        mActChooseMasterSrl.finishRefresh()
        // The rollback makes the next pull request the failed page again: a failure on page 2 sets
        // the index to 1, and the next pull asks for 2. The index never drops below 0.
        if (pageIndex > 0) pageIndex--
        showErrorMsg(msg)
    }

    override fun loadMasterInfoSuccess(t: List<MasterBang>) {
        hiddenLoadingAnim()
        mActChooseMasterSrl.finishRefresh()
        mActChooseMasterSrl.finishLoadMore()
        // Page 0 replaces the list; later pages append to it.
        if (pageIndex == 0) masterList.clear()
        masterList.addAll(t)
        masterAdapter.notifyDataSetChanged()
    }

    override fun processError(errorMsg: String?) {
        showErrorMsg(errorMsg)
    }
}
