/*
 * Shows a paged list of one user's courses, requested from UserWorkPresenter with list type "4"
 * for the user id stored in the fragment arguments. Nothing is fetched in initData; the first
 * request goes out from onLazyLoad. Results come back through showListSuccess and failures through
 * showListError, and both use the page counter to choose between replacing the list and appending
 * to it. Pull-to-refresh resets the counter, load-more advances it, and tapping a row logs an
 * analytics event and opens the album detail screen.
 */
package com.talriria.tingche.kt.ui.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseFragment
import com.talriria.tingche.http.bean.v1.basictypebean.Album
import com.talriria.tingche.kt.bean.UserWorksBean
import com.talriria.tingche.kt.common.itemDecoration
import com.talriria.tingche.kt.mvp.presenter.UserWorkPresenter
import com.talriria.tingche.kt.mvp.view.IUserWorkView
import com.talriria.tingche.kt.ui.adapter.UserWorkCourseAdapter
import com.talriria.tingche.ui.activity.AlbumDetailActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.userwork_list.*

class UserWorkCourseFragment : BaseFragment<IUserWorkView, UserWorkPresenter>(), IUserWorkView {

    companion object {
        /**
         * List type passed to the presenter; "4" selects the course list, read back from
         * curriculumList.
         */
        const val TYPE = "4"
        /**
         * Puts uId under "mId", the key initView reads to fill uid.
         */
        fun newInstance(uId: String): UserWorkCourseFragment {
            val fragment = UserWorkCourseFragment()
            val bundle = Bundle()
            bundle.putString("mId", uId)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Must be created by initRecyclerView before initEvent attaches the click listener, since it
    // is a lateinit property.
    private lateinit var adapter: UserWorkCourseAdapter
    private lateinit var uid: String
    // Zero-based page index; page 0 replaces the adapter data, and any later page appends to it.
    private var page = 0

    // Left empty because loading starts in onLazyLoad.
    override fun initData() {}

    override fun createPresenter(): UserWorkPresenter = UserWorkPresenter()
    override fun processError(errorMsg: String?) {
    }

    override fun getLayoutId(): Int = R.layout.userwork_list
    override fun getTitleLayoutId(): Int = 0

    override fun initEvent() {
        mRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request; a failure is undone in showListError.
                page++
                mPresenter.loadUserWorksList(uid, TYPE, page)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Starting over at page 0 also re-enables load-more after an earlier empty page
                // set no-more-data.
                page = 0
                mRefreshLayout.setNoMoreData(false)
                mPresenter.loadUserWorksList(uid, TYPE, page)
            }

        })
        adapter.setOnItemClickListener { _, _, i -> run {
            val map = mutableMapOf<String, String>()
            map["type"] = "个人主页"
            MobclickAgent.onEvent(context, "cl_list_detail_from", map)

            // Opens the album detail for the tapped row's material_id, always passing true as the
            // third argument.
            val materialId = adapter.data[i].material_id
            AlbumDetailActivity.launch(context, materialId, true)

        } }

    }

    override fun initView() {
        val arguments = arguments
        if (arguments != null) {
            uid = arguments.getString("mId").toString()
        }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val list = ArrayList<Album>()
        mRvCourse.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mRvCourse.itemDecoration(1)
        adapter = UserWorkCourseAdapter(R.layout.item_course1, list)
        mRvCourse.adapter = adapter
        mRvCourse.isNestedScrollingEnabled = false
    }


    // Sends the first request with the current page, which is 0 unless a load-more already ran.
    override fun onLazyLoad() {
        showOrHiddenLoadingAnim()
        mPresenter.loadUserWorksList(uid, TYPE, page)
    }


    // Re-requests the current page after an error.
    override fun onReload() {
        showOrHiddenLoadingAnim()
        mPresenter.loadUserWorksList(uid, TYPE, page)
    }

    override fun showListSuccess(t: UserWorksBean) {
        hiddenLoadingAnim()
        // On page 0 the list is replaced, or the empty-state message is shown (with false as its
        // second argument) when curriculumList or its list is missing or empty.
        if (page == 0) {
            if (t.curriculumList?.list.isNullOrEmpty()) {
                showLoadingError("暂无课程",false)
            } else {
                adapter.setNewData(t.curriculumList.list)
            }
            mRefreshLayout.finishRefresh()
        } else {
            // Later pages append non-empty results; an empty page finishes load-more and marks
            // that there is no more data.
            if (!t.curriculumList?.list.isNullOrEmpty()) {
                adapter.data.addAll(t.curriculumList.list)
                adapter.notifyDataSetChanged()
                mRefreshLayout.finishLoadMore(true)
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun showListError(msg: String?) {
        hiddenLoadingAnim()
        if (page > 0) {
            mRefreshLayout.finishLoadMore(false)
        } else {
            showLoadingError(msg)
            mRefreshLayout.finishRefresh(false)
        }
        // Steps the counter back after a failed request without going below 0: page 2 becomes 1,
        // and page 1 or 0 becomes 0, so the next load-more retries the same page.
        page = if (page - 1 > 0) page - 1 else 0
    }

    override fun showLoading(): Boolean = false

}
