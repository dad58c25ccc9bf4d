/*
 * Shows, in a pull-to-refresh list, the course albums of the user whose id arrives in the fragment
 * arguments, fetching them page by page through UserWorkPresenter with type "4". The first page is
 * requested from initData, load-more moves to the next page, and refresh starts again from page 0.
 * The shared page counter decides whether a response replaces the list or is appended to it, and
 * it is stepped back when a request fails. Tapping a row records an analytics event and then opens
 * AlbumDetailActivity for that album's material_id.
 */
package com.talriria.tingche.kt.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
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

class UserWorkRecommendFragment : BaseFragment<IUserWorkView, UserWorkPresenter>(), IUserWorkView {

    companion object {
        /**
         * Passed as the type argument on every loadUserWorksList call made by this fragment.
         */
        const val TYPE = "4"
        fun newInstance(uId: String): UserWorkRecommendFragment {
            return UserWorkRecommendFragment().apply {
                arguments = Bundle().apply {
                    // Read back under the same "mId" key in initView.
                    putString("mId", uId)
                }
            }
        }
    }

    private lateinit var adapter: UserWorkCourseAdapter

    private lateinit var mUid: String

    // Page last requested; showListSuccess and showListError branch on it.
    private var page = 0

    override fun createPresenter(): UserWorkPresenter {
        return UserWorkPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.userwork_list
    }

    override fun getTitleLayoutId(): Int {
        return 0
    }

    override fun initData() {
        showOrHiddenLoadingAnim()
        // Relies on initView having already set mUid; otherwise the lateinit read throws.
        mPresenter.loadUserWorksList(mUid, TYPE, page)
    }

    override fun initEvent() {
        mRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Setting page to 0 first makes the response replace the list rather than append
                // to it.
                page = 0
                // Clears the no-more-data state left by an earlier empty page.
                mRefreshLayout.setNoMoreData(false)
                mPresenter.loadUserWorksList(mUid, TYPE, page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Moves on to the next page; showListError decrements it again if the request
                // fails.
                page++
                mPresenter.loadUserWorksList(mUid, TYPE, page)
            }
        })
        adapter.setOnItemClickListener { _, _, position ->
            openAlbumDetail(position)
        }
    }

    private fun openAlbumDetail(position: Int) {
        val map: HashMap<String, String> = HashMap()
        map["type"] = "个人主页"
        // The event is sent with a single "type" entry before navigation, so every album opened
        // from this list is counted under the same value.
        MobclickAgent.onEvent(context, "cl_list_detail_from", map)
        val item = adapter.data[position]
        // The row at position in adapter.data supplies the material_id; the true flag is passed
        // through to AlbumDetailActivity.launch unchanged.
        AlbumDetailActivity.launch(context, item.material_id, true)
    }

    override fun initView() {
        arguments?.let {
            // A missing "mId" key becomes the text "null"; a fragment with no arguments leaves
            // mUid uninitialised.
            mUid = it.getString("mId").toString()
        }
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // Empty at first; rows arrive only through showListSuccess.
        val list = ArrayList<Album>()
        mRvCourse.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mRvCourse.itemDecoration()
        adapter = UserWorkCourseAdapter(R.layout.item_course1,list)
        mRvCourse.adapter = adapter
        mRvCourse.isNestedScrollingEnabled = false
    }

    override fun onReload() {
        showOrHiddenLoadingAnim()
        // Requests the current page again, which after a failure is the page that was rolled back
        // to.
        mPresenter.loadUserWorksList(mUid, TYPE, page)
    }

    override fun showLoading(): Boolean {
        return false
    }

    override fun processError(errorMsg: String?) {
    }

    override fun showListSuccess(t: UserWorksBean) {
        hiddenLoadingAnim()
        when(page){
            0 -> {
                // Only curriculumList is read; other lists in the response are ignored here.
                val data = t.curriculumList?.list
                if(null != data && data.isNotEmpty()){
                    adapter.setNewData(data)
                } else {
                    // An empty first page shows the empty-state view in place of the list.
                    showLoadingError("暂无课程", false)
                }
                mRefreshLayout.finishRefresh()
            }
            else -> {
                val data = t.curriculumList?.list
                if(null != data && data.isNotEmpty()){
                    // The new page is appended to the existing rows, and the full list is then
                    // redrawn.
                    adapter.data.addAll(data)
                    adapter.notifyDataSetChanged()
                    mRefreshLayout.finishLoadMore(true)
                } else {
                    // An empty later page stops further load-more until a refresh resets it.
                    mRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    override fun showListError(msg: String?) {
        hiddenLoadingAnim()
        when(page){
            0 -> {
                showLoadingError(msg)
                mRefreshLayout.finishRefresh(false)
            }
            else -> {
                mRefreshLayout.finishLoadMore(false)
            }
        }
        // A failure on page 3 leaves page at 2, so load-more retries 3; at page 0 the value
        // becomes -1 and is clamped back to 0.
        page -= 1
        if (page < 0){
            page = 0
        }
    }

}
