/*
 * Shows, in a pull-to-refresh list, the question-and-answer works of the user whose id arrives in
 * the fragment arguments, fetching them page by page through UserWorkPresenter with type "2". The
 * first page is requested from onLazyLoad, further pages come from the load-more gesture, and
 * pull-to-refresh starts again at page 0. The shared page counter decides how each response is
 * handled: page 0 replaces the list, later pages are appended, and a failed request steps the
 * counter back so the same page is asked for again. Tapping a row opens KtFaqsDetailActivity for
 * that question.
 */
package com.talriria.tingche.kt.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseFragment
import com.talriria.tingche.kt.bean.FaqItemBean
import com.talriria.tingche.kt.bean.UserWorksBean
import com.talriria.tingche.kt.common.itemDecoration
import com.talriria.tingche.kt.mvp.presenter.UserWorkPresenter
import com.talriria.tingche.kt.mvp.view.IUserWorkView
import com.talriria.tingche.kt.ui.activity.KtFaqsDetailActivity
import com.talriria.tingche.kt.ui.adapter.FaqLatestListAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.userwork_list.*
import org.jetbrains.anko.startActivity

class UserWorkFaqFragment : BaseFragment<IUserWorkView, UserWorkPresenter>(), IUserWorkView {

    companion object {
        /**
         * Passed as the type argument on every loadUserWorksList call made by this fragment.
         */
        const val TYPE = "2"
        fun newInstance(uId: String): UserWorkFaqFragment {
            return UserWorkFaqFragment().apply {
                arguments = Bundle().apply {
                    // The "mId" key must match the key read back in initView.
                    putString("mId", uId)
                }
            }
        }
    }

    private lateinit var adapter: FaqLatestListAdapter

    private lateinit var mUid: String

    /**
     * Index of the last page requested; the response callbacks read it to decide between replacing
     * and appending.
     */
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
    }

    override fun initEvent() {
        mRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reset before the request so that showListSuccess takes its page 0 branch and
                // replaces the list.
                page = 0
                // Re-enables load-more after an earlier empty page called
                // finishLoadMoreWithNoMoreData.
                mRefreshLayout.setNoMoreData(false)
                mPresenter.loadUserWorksList(mUid, TYPE, page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advanced before the request; showListError undoes this step when the request
                // fails.
                page++
                mPresenter.loadUserWorksList(mUid, TYPE, page)
            }
        })
        adapter.setOnItemClickListener { _, _, position: Int ->
            openQuestionDetail(position)
        }
    }

    private fun openQuestionDetail(position: Int) {
        // position indexes adapter.data directly, which holds the rows in the order they were
        // loaded.
        val item = adapter.data[position]
        context?.startActivity<KtFaqsDetailActivity>("id" to item.question_id)
    }

    override fun initView() {
        arguments?.let {
            // If the key is absent, getString returns null and toString() turns it into the text
            // "null"; without arguments at all, mUid stays uninitialised and the first request
            // throws.
            mUid = it.getString("mId").toString()
        }
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // Starts empty; only showListSuccess fills it.
        val list = ArrayList<FaqItemBean>()
        mRvCourse.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mRvCourse.itemDecoration(1)
        adapter = FaqLatestListAdapter(R.layout.item_faqs_latest_kt,list, false)
        mRvCourse.adapter = adapter
        mRvCourse.isNestedScrollingEnabled = false
    }

    /**
     * The first request for this list is made here, since initData does nothing.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        showOrHiddenLoadingAnim()
        mPresenter.loadUserWorksList(mUid, TYPE, page)
    }

    /**
     * Asks again for whatever page the counter currently holds, which showListError has already
     * rolled back.
     */
    override fun onReload() {
        showOrHiddenLoadingAnim()
        mPresenter.loadUserWorksList(mUid, TYPE, page)
    }

    override fun showLoading(): Boolean {
        return false
    }

    override fun processError(errorMsg: String?) {
    }

    override fun showListSuccess(t: UserWorksBean) {
        hiddenLoadingAnim()
        // The branch is chosen by the page value at the time the response arrives.
        when(page){
            0 -> {
                val data = t.questionsList?.list
                if(null != data && data.isNotEmpty()){
                    adapter.setNewData(data)
                } else {
                    // An empty or missing first page shows the empty-state view in place of the
                    // list.
                    showLoadingError("暂无问答", false)
                }
                mRefreshLayout.finishRefresh()
            }
            else -> {
                val data = t.questionsList?.list
                if(null != data && data.isNotEmpty()){
                    // Each page is appended to the adapter's list and the whole list is redrawn.
                    adapter.data.addAll(data)
                    adapter.notifyDataSetChanged()
                    mRefreshLayout.finishLoadMore(true)
                } else {
                    // An empty later page ends paging until the next pull-to-refresh.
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
        // Rolls back the failed page: a failure on page 2 leaves page at 1, so the next load-more
        // asks for 2 again; a failure on page 0 gives -1, which is clamped back to 0.
        page -= 1
        if (page < 0){
            page = 0
        }
    }


}
