/*
 * Shows a paged list of feedback entries loaded through the presenter, with pull-to-refresh and
 * load-more from the refresh layout. pageIndex is the shared state: refresh resets it to 0,
 * load-more pre-increments it, and the presenter callbacks showFeedBackList and
 * showFeedBackListFailed read it to choose between replacing and appending rows and to decide
 * which animation to finish. The adapter is created in initRecyclerView and has to exist before
 * any result arrives. A SUBMIT_FEEDBACK broadcast, registered in initView, triggers an automatic
 * refresh, and the toolbar's right icon opens FeedBackActivity.
 */
package com.talriria.tingche.kt.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener
import com.talriria.tingche.baseLib.widget.RecycleViewDivider
import com.talriria.tingche.http.bean.FeedBackBean
import com.talriria.tingche.kt.common.visible
import com.talriria.tingche.kt.mvp.presenter.FeedBackListPresenter
import com.talriria.tingche.kt.mvp.view.FeedBackListView
import com.talriria.tingche.ui.activity.mine.FeedBackActivity
import com.talriria.tingche.ui.adapter.FeedBackListAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_feedback_list.*
import kotlinx.android.synthetic.main.common_toolbar_no_scroll_white.*
import org.jetbrains.anko.startActivity

class FeedBackListActivity : BaseActivity<FeedBackListView, FeedBackListPresenter>(), FeedBackListView {
    /**
     * Page last requested; 0 means the first page, whose results replace the list instead of being
     * appended.
     */
    private var pageIndex = 0

    /**
     * Assigned in initRecyclerView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feedBackListAdapter: FeedBackListAdapter

    override fun processError(errorMsg: String?) {
    }

    private fun initRecyclerView() {
        // The adapter starts empty; rows arrive only through updateList and updateMore in
        // showFeedBackList.
        val feedBackList = mutableListOf<FeedBackBean.FeedBack>()
        feedBackListAdapter = FeedBackListAdapter(this, R.layout.item_feedback, feedBackList)

        mRvList.layoutManager = LinearLayoutManager(this)
        mRvList.addItemDecoration(
                RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.tc_text_grey)
        )

        mRvList.adapter = feedBackListAdapter
    }

    private fun initToolbar() {
        common_toolbar_title_tv.text = "意见反馈"
        common_toolbar.setNavigationIcon(R.drawable.iv_back)
        common_toolbar.setNavigationOnClickListener { finish() }
        common_toolbar_right_iv.setImageResource(R.drawable.iv_advice_feedback)
        common_toolbar_right_iv.visible(true)
    }

    override fun initEvent() {
        refreshlayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {//loadmore
                // Pre-increment so the request asks for the next page, e.g. after page 0 has
                // loaded it sends 1; showFeedBackListFailed steps it back if the request fails.
                mPresenter.getFeedBackList(++pageIndex)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {//refresh
                pageIndex = 0
                // Clears the no-more-data state set by finishLoadMoreWithNoMoreData, so load-more
                // works again after a refresh.
                refreshlayout.setNoMoreData(false)
                mPresenter.getFeedBackList(pageIndex)
            }
        })

        common_toolbar_right_iv.setOnClickListener(object : NoDoubleClickListener() {
            override fun onViewClick(view: View) {
                startActivity<FeedBackActivity>()
            }
        })
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.titleBar(common_toolbar)
                .statusBarDarkFont(true, 0.2f)
                .init()
    }

    override fun initView() {
        initToolbar()
        initRecyclerView()

        // Needed for onBroadcastReceive to receive the SUBMIT_FEEDBACK action.
        registerBroadcastReceiver("SUBMIT_FEEDBACK")
    }

    override fun onBroadcastReceive(context: Context?, intent: Intent?) {
        super.onBroadcastReceive(context, intent)

        if ("SUBMIT_FEEDBACK" == intent?.action) {
            // autoRefresh ends up in onRefresh, which resets pageIndex to 0 and reloads the first
            // page.
            refreshlayout.autoRefresh()
        }
    }

    override fun initData() {
        mPresenter.getFeedBackList(pageIndex)
    }

    override fun isShowLoading(): Boolean {
        return true
    }

    override fun onReload() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback_list
    }

    override fun createPresenter(): FeedBackListPresenter {
        return FeedBackListPresenter()
    }

    override fun getTitleLayoutId(): Int {
        return R.layout.common_toolbar_no_scroll_white
    }

    override fun showFeedBackList(feedBackBean: FeedBackBean) {
        hiddenLoadingAnim()

        // On page 0 the whole list is replaced and only the refresh animation is finished.
        if (0 == pageIndex) {
            refreshlayout.finishRefresh()

            feedBackListAdapter.updateList(feedBackBean.list)
        } else {
            // A null or empty later page marks the end of the data, and the footer switches to its
            // no-more-data state.
            if (feedBackBean.list != null && feedBackBean.list.size > 0) {
                feedBackListAdapter.updateMore(feedBackBean.list)
                refreshlayout.finishLoadMore(true)
            } else {
                refreshlayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun showFeedBackListFailed(code: Int, msg: String) {
        showLoadingError(msg)
        // Finishes whichever animation matches the failed request, passing false to mark it
        // unsuccessful.
        if (0 == pageIndex) refreshlayout.finishRefresh(false) else refreshlayout.finishLoadMore(false)

        // Rolls back the page so the next load-more asks for the same page again. For example, a
        // failed page 2 returns to 1, so the next request is 2; on page 0 the result of -1 is
        // clamped to 0.
        pageIndex --
        pageIndex = if (pageIndex <= 0) 0 else pageIndex
    }
}
