/*
 * Shows one paged list of invited friends, chosen by listType, and loads it through
 * MyInviteFriendPresenter, which answers through showFriendList or showFriendListError. Type "1"
 * loads as soon as initData runs, while type "2" waits for onLazyLoad and also asks for a poster.
 * pageIndex is shared by refresh, load-more and both callbacks: page 0 replaces the adapter data
 * and any later page appends to it. Each successful response also broadcasts the activated and
 * not-activated counts.
 */
package com.talriria.tingche.ui.fragment

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseFragment
import com.talriria.tingche.kt.bean.InviteFriendBean
import com.talriria.tingche.kt.bean.InviteFriendListBean
import com.talriria.tingche.kt.bean.PosterBean
import com.talriria.tingche.kt.common.itemDecoration
import com.talriria.tingche.kt.ui.activity.UserWorkActivity
import com.talriria.tingche.mvp.presenter.MyInviteFriendPresenter
import com.talriria.tingche.mvp.view.MyInviteFriendView
import com.talriria.tingche.ui.adapter.ActivatedUserListAdapter
import com.talriria.tingche.widget.MediaEmptyView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.fragment_normal_user.*

import org.jetbrains.anko.startActivity

/**
 * @Description: 已激活用户--未激活用户
 */
class ActivatedFragment : BaseFragment<MyInviteFriendView, MyInviteFriendPresenter>(), MyInviteFriendView {
    /**
     * Zero-based page sent with every request; refresh resets it to 0, load-more raises it before
     * requesting, and a failed request steps it back.
     */
    private var pageIndex = 0
    /**
     * Must be set through setType before initData, onLazyLoad, onReload or a refresh runs, since
     * reading an unset lateinit property throws.
     */
    lateinit var listType: String
    private lateinit var activatedUserListAdapter: ActivatedUserListAdapter
    private var inviteFriends: MutableList<InviteFriendBean>? = null

    override fun createPresenter(): MyInviteFriendPresenter {
        return MyInviteFriendPresenter();
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_normal_user
    }

    override fun getTitleLayoutId(): Int {
        return 0
    }

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    override fun showLoading(): Boolean {
        return true
    }

    override fun initData() {
        if (listType == "1") {
            showOrHiddenLoadingAnim()
            mPresenter.getFriendList(listType, pageIndex)
        }
    }

    override fun initEvent() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 0
                // Clears the no-more-data state left by an empty later page, so load-more works
                // again after a refresh.
                mSmartRefreshLayout.setNoMoreData(false)
                mPresenter.getFriendList(listType, pageIndex)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageIndex++
                mPresenter.getFriendList(listType, pageIndex)
            }
        })
        // Uses the adapter created in initView, so initView must have run first.
        activatedUserListAdapter.setOnItemClickListener { adapter, view, position ->
            openUserWork(adapter,view,position)
        }
    }

    private fun openUserWork(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the tapped row from the adapter's current data and passes its user_id to
        // UserWorkActivity as the "uid" extra.
        val item = activatedUserListAdapter.data[position]
        requireActivity().startActivity<UserWorkActivity>("uid" to item.user_id)
    }

    override fun initView() {
        recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerview.itemDecoration(1)
        inviteFriends = ArrayList()//绑定有效数据集
        activatedUserListAdapter = ActivatedUserListAdapter(R.layout.item_invite_user, inviteFriends)
        recyclerview.adapter = activatedUserListAdapter
        activatedUserListAdapter.bindToRecyclerView(recyclerview)
    }

    override fun onLazyLoad() {
        if(listType=="2"){
            showOrHiddenLoadingAnim()
            mPresenter.getFriendList(listType, pageIndex)
            mPresenter.getPoster()
        }
    }

    /**
     * Requests the current pageIndex, which is not always 0, for every list type, and asks for the
     * poster too.
     */
    override fun onReload() {
        showOrHiddenLoadingAnim()
        mPresenter.getFriendList(listType, pageIndex)
        mPresenter.getPoster()
    }

    override fun processError(errorMsg: String) {
        showToast(errorMsg)
    }

    override fun showPosterSuccess(t: PosterBean) {}
    override fun showPosterFailed(code: Int, msg: String) {
        showToast(msg)
    }

    override fun showFriendList(t: InviteFriendListBean) {
        hiddenLoadingAnim()
        // Null or blank counts are sent as "0", so both extras of UPDATE_ACTIVATION_NUM always
        // hold a value.
        context?.sendBroadcast(Intent("UPDATE_ACTIVATION_NUM").apply {
            putExtra("activeNum", if (t.activation.isNullOrBlank()) "0" else t.activation)
            putExtra("noactiveNum", if (t.not_active.isNullOrBlank()) "0" else t.not_active)
        })
        // Page 0 comes from a first load, a reload or a refresh, so it replaces the whole list and
        // ends the refresh animation.
        if (pageIndex == 0) {
            if (!t.list.isNullOrEmpty()) {
                activatedUserListAdapter.setNewData(t.list as MutableList<InviteFriendBean?>?)
                mSmartRefreshLayout.setEnableLoadMore(true)
            } else {
                // An empty first page clears the list, shows the "no invited friends yet" empty
                // view and disables load-more until a non-empty first page turns it back on.
                activatedUserListAdapter.setNewData(null)
                val emptyView = MediaEmptyView(context, true)
                emptyView.settext("暂无邀请好友")
                activatedUserListAdapter.emptyView = emptyView
                mSmartRefreshLayout.setEnableLoadMore(false)
            }
            mSmartRefreshLayout.finishRefresh()
        } else {
            // A non-empty later page is appended and the list redrawn; an empty one ends paging
            // with the no-more-data state.
            if (!t.list.isNullOrEmpty()) {
                activatedUserListAdapter.data?.addAll(t.list as MutableList<InviteFriendBean?>)
                activatedUserListAdapter.notifyDataSetChanged()
                mSmartRefreshLayout.finishLoadMore(true)
            } else mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun showFriendListError(code: Int, msg: String) {
        hiddenLoadingAnim()
        // A failed later page only stops the load-more footer as failed; a failed first page shows
        // the error layout and ends the refresh as failed.
        if (pageIndex > 0) mSmartRefreshLayout.finishLoadMore(false)
        else {
            showLoadingError(msg)
            mSmartRefreshLayout.finishRefresh(false)
        }
        // Steps back one page, never below 0, so the next load-more asks for the failed page
        // again: 3 becomes 2, 1 becomes 0, and 0 stays 0.
        pageIndex = if (pageIndex - 1 > 0) pageIndex - 1 else 0//因为请求失败 重置page数
    }

    fun setType(strType: String) {
        listType = strType
    }

    companion object {
        fun newInstance() = ActivatedFragment().apply {
        }
    }
}
