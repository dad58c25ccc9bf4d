/*
 * Shows a paged list of collected FAQ questions and opens a question's detail screen when a row is
 * tapped. The presenter is asked for a page number, and its reply comes back through
 * collectionAskSuccess or collectionAskError. These either replace the list on page 0 or append to
 * it, and they end the refresh layout's refresh or load-more state. The page field is shared by
 * the lazy-load, refresh, load-more and updateDate paths, and it is rolled back when a request
 * fails.
 */
package com.talriria.tingche.kt.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseFragment
import com.talriria.tingche.kt.bean.FaqHomePageList
import com.talriria.tingche.kt.bean.FaqItemBean
import com.talriria.tingche.kt.common.itemDecoration
import com.talriria.tingche.kt.mvp.presenter.CollectionAskPresenter
import com.talriria.tingche.kt.mvp.view.CollectionAskView
import com.talriria.tingche.kt.ui.activity.KtFaqsDetailActivity
import com.talriria.tingche.kt.ui.adapter.FaqLatestListAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_ask.*
import org.jetbrains.anko.internals.AnkoInternals

class CollectionAskFragment : BaseFragment<CollectionAskView, CollectionAskPresenter>(),
    CollectionAskView {
    /**
     * Zero-based page last requested; it is advanced before a load-more request and stepped back
     * on failure.
     */
    private var page: Int = 0
    private var from: String? = null
    private lateinit var latestAdapter: FaqLatestListAdapter

    companion object {
        fun newInstance(from: String): CollectionAskFragment {
            val fragment = CollectionAskFragment()
            val bundle = Bundle().apply {
                putString("from", from)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        mPresenter.getCollectionData(page)
    }

    override fun processError(errorMsg: String?) {
    }


    override fun onReload() {
    }


    override fun initView() {
        setupLatestList()
    }

    override fun initData() {
    }

    private fun setupLatestList() {
        // The adapter starts on this empty list; collectionAskSuccess later fills its data in
        // place.
        val list = mutableListOf<FaqItemBean>()
        mLatestRvFragAsk.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mLatestRvFragAsk.itemDecoration()
        latestAdapter = FaqLatestListAdapter(
            R.layout.item_faqs_latest_kt, list, true)
        mLatestRvFragAsk.adapter = latestAdapter
    }

    override fun collectionAskSuccess(t: FaqHomePageList) {
        hiddenLoadingAnim()
        val list = t.list
        // Page 0 means a fresh load: the old rows are dropped, and an empty or null result hides
        // the refresh layout and shows the no-data view instead.
        if (page == 0) {
            latestAdapter.data.clear()
            if (list != null && list.isNotEmpty()) {
                latestAdapter.data.clear()
                latestAdapter.data.addAll(list)
                mRefreshLayoutFragAsk.visibility = View.VISIBLE
                llNoDataFragCollectionAsk.visibility = View.GONE
            } else {
                mRefreshLayoutFragAsk.visibility = View.GONE
                llNoDataFragCollectionAsk.visibility = View.VISIBLE
            }
            latestAdapter.notifyDataSetChanged()
            mRefreshLayoutFragAsk.finishRefresh()
        } else run {
            if (list != null && list.isNotEmpty()) {
                latestAdapter.data.addAll(list)
                latestAdapter.notifyDataSetChanged()
                mRefreshLayoutFragAsk.finishLoadMore(true)
            } else {
                mRefreshLayoutFragAsk.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Worked rollback: a failed page 3 returns page to 2, a failed page 1 returns it to 0, and a
     * failed page 0 stays at 0. The next load-more therefore retries the same page.
     */
    override fun collectionAskError(msg: String?) {
        hiddenLoadingAnim()
        // A load-more failure only ends the load-more animation; a first-page failure also shows
        // the loading error.
        if (page > 0) {
            mRefreshLayoutFragAsk.finishLoadMore(false)
        } else {
            mRefreshLayoutFragAsk.finishRefresh(false)
            showLoadingError(msg)
        }
        // Step back from the page that failed, never below the first one
        page = if (page - 1 > 0) page - 1 else 0
    }

    /**
     * latestAdapter is lateinit, so this works only after setupLatestList has run; otherwise
     * Kotlin throws UninitializedPropertyAccessException.
     */
    override fun initEvent() {
        latestAdapter.setOnItemClickListener { adapter, view, position ->
            onLatestItemClick(adapter, view, position)
        }

        mRefreshLayoutFragAsk.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 0
                // Clears any earlier no-more-data state so load-more works again after the list is
                // reloaded.
                mRefreshLayoutFragAsk.setNoMoreData(false)
                mPresenter.getCollectionData(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                mPresenter.getCollectionData(page)
            }
        })
    }

    override fun createPresenter(): CollectionAskPresenter {
        return CollectionAskPresenter()
    }

    override fun showLoading(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ask
    }

    /**
     * Reloads from page 0, so the success handler replaces the whole list rather than appending to
     * it.
     */
    fun updateDate() {
        page = 0
        mPresenter.getCollectionData(page)
    }

    override fun getTitleLayoutId(): Int {
        return 0
    }

    /**
     * position indexes latestAdapter.data directly, and the row's question_id is passed to
     * KtFaqsDetailActivity as the "id" extra.
     */
    private fun onLatestItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        AnkoInternals.internalStartActivity(
            requireActivity(),
            KtFaqsDetailActivity::class.java,
            arrayOf("id" to latestAdapter.data[position].question_id)
        )
    }
}
