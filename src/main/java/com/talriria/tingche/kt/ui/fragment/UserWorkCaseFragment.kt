/*
 * Shows a paged list of one user's cases, fetched through UserWorkPresenter with list type "1" and
 * the user id taken from the fragment arguments. The presenter answers through showListSuccess or
 * showListError, and both read the shared page counter to decide whether to replace the list,
 * append to it, or end the refresh or load-more gesture. Tapping a row logs an analytics event and
 * opens the audio or video player for that case.
 */
package com.talriria.tingche.kt.ui.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseFragment
import com.talriria.tingche.http.bean.v1.basictypebean.Case
import com.talriria.tingche.kt.bean.UserWorksBean
import com.talriria.tingche.kt.common.itemDecoration
import com.talriria.tingche.kt.mvp.presenter.UserWorkPresenter
import com.talriria.tingche.kt.mvp.view.IUserWorkView
import com.talriria.tingche.kt.ui.activity.VideoPlayActivity
import com.talriria.tingche.kt.ui.adapter.UserWorkCaseAdapter
import com.talriria.tingche.ui.activity.AudioPlayActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.userwork_list.*

class UserWorkCaseFragment : BaseFragment<IUserWorkView, UserWorkPresenter>(), IUserWorkView {

    companion object {
        /**
         * List type sent with every request; results for it are read from caseList.
         */
        const val TYPE = "1"
        /**
         * Stores uId under the "mId" key that initView reads back into uid.
         */
        fun newInstance(uId: String): UserWorkCaseFragment {
            val fragment = UserWorkCaseFragment()
            val bundle = Bundle()
            bundle.putString("mId", uId)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Assigned in initRecyclerView, so initView must run before initEvent registers the click
    // listener, because reading an unassigned lateinit property throws.
    private lateinit var adapter: UserWorkCaseAdapter
    private lateinit var uid: String
    // Zero-based page index shared by every request and callback; 0 means the list is replaced,
    // and higher values mean rows are appended.
    private var page = 0

    // The first load uses whatever page holds, which is 0 unless a load-more has already run.
    override fun initData() {
        showOrHiddenLoadingAnim()
        mPresenter.loadUserWorksList(uid, TYPE, page)
    }

    override fun createPresenter(): UserWorkPresenter = UserWorkPresenter()
    override fun showLoading(): Boolean = false
    override fun processError(errorMsg: String?) {}
    override fun getLayoutId(): Int = R.layout.userwork_list
    override fun getTitleLayoutId(): Int = 0

    override fun initEvent() {
        mRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter advances before the request is sent, and showListError steps it back
                // if the request fails.
                page++
                mPresenter.loadUserWorksList(uid, TYPE, page)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh restarts at page 0 and clears the no-more-data state left by an
                // earlier empty page, so load-more can fire again.
                page = 0
                mRefreshLayout.setNoMoreData(false)
                mPresenter.loadUserWorksList(uid, TYPE, page)
            }

        })
        adapter.setOnItemClickListener { _, _, i ->
            run {
                val map = mutableMapOf<String, String>()
                map["type"] = "个人主页"
                MobclickAgent.onEvent(context, "cl_list_detail_from", map)

                val case = adapter.data[i]
                val dataId = case.video_id
                val materialId = case.material_id
                val title = case.item_name_chang
                // A video_type of "1" opens the audio player; any other value, including null,
                // opens the video player, and both receive materialId converted to a string.
                if ("1" == case.video_type) {
                    AudioPlayActivity.startActivity(context, dataId, "" + materialId, "1", title, false)
                } else {
                    VideoPlayActivity.launch(context, dataId, "" + materialId, "1", title)
                }

            }
        }

    }

    override fun initView() {
        val arguments = arguments
        if (arguments != null) {
            uid = arguments.getString("mId").toString()
        }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val list = ArrayList<Case>()
        mRvCourse.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mRvCourse.itemDecoration(1)
        adapter = UserWorkCaseAdapter(R.layout.item_case_list, list)
        mRvCourse.adapter = adapter
        // Stops the list from taking part in nested scrolling with a scrolling parent.
        mRvCourse.isNestedScrollingEnabled = false
    }



    // Retries whichever page was last requested.
    override fun onReload() {
        showOrHiddenLoadingAnim()
        mPresenter.loadUserWorksList(uid, TYPE, page)
    }

    override fun showListSuccess(t: UserWorksBean) {
        hiddenLoadingAnim()
        // Page 0 replaces the adapter contents, and a missing or empty list shows the empty-state
        // message instead, passing false as the second argument.
        if (page == 0) {
            if (t.caseList?.list.isNullOrEmpty()) {
                showLoadingError("暂无案例",false)
            } else {
                adapter.setNewData(t.caseList.list)
            }
            mRefreshLayout.finishRefresh()
        } else {
            // On later pages a non-empty result is appended, and an empty one ends load-more with
            // no-more-data until the next refresh.
            if (!t.caseList?.list.isNullOrEmpty()) {
                adapter.data.addAll(t.caseList.list)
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
            mRefreshLayout.finishRefresh(false)
            showLoadingError(msg)
        }
        // Rolls back the failed page so the next load-more requests it again, never dropping below
        // 0: a failure on page 3 leaves 2, and a failure on page 1 or 0 leaves 0.
        page = if (page - 1 > 0) page - 1 else 0
    }


}
