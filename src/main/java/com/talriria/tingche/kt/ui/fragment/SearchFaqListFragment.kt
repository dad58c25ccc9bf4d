/*
 * Shows FAQ search results and, when a search finds nothing, a list of recommended questions
 * instead. A search or a pull-to-refresh resets pageIndex to 0, and a load-more raises it by one.
 * Each call asks the presenter for that page of searchWord, and the answer comes back through
 * dataSuccess or dataFailed. Those handlers read pageIndex to choose between replacing and
 * appending results and between finishing a refresh and a load-more. Page 0 also decides whether
 * the header or the recommendation list is shown.
 */
package com.talriria.tingche.kt.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talriria.tingche.R
import com.talriria.tingche.ad.AdHelper
import com.talriria.tingche.baseLib.base.BaseFragment
import com.talriria.tingche.kt.bean.SearchFaqBean
import com.talriria.tingche.kt.common.itemDecoration
import com.talriria.tingche.kt.mvp.presenter.SearchFaqPresenter
import com.talriria.tingche.kt.mvp.view.ISearchFaqView
import com.talriria.tingche.kt.ui.activity.KtFaqsDetailActivity
import com.talriria.tingche.kt.ui.adapter.SearchFaqListAdapter
import com.talriria.tingche.utils.L
import com.talriria.tingche.widget.MediaEmptyView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_search_faqlist.*
import org.jetbrains.anko.intentFor

/**
 * 问答搜索列表
 */
class SearchFaqListFragment : BaseFragment<ISearchFaqView, SearchFaqPresenter>(), ISearchFaqView {

    private val adHelper: AdHelper by lazy { AdHelper() }

    /**
     * Both adapters are lateinit. initEvent uses them, so initView must assign them before it
     * runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var latestAdapter: SearchFaqListAdapter
    private lateinit var recommendAdapter: SearchFaqListAdapter

    private var searchWord: String? = ""
    /**
     * This is the page currently requested. dataSuccess and dataFailed compare it with 0 to tell a
     * first page from a later one.
     */
    private var pageIndex = 0
    private var adContainer: FrameLayout? = null


    override fun getLayoutId(): Int {
        return R.layout.fragment_search_faqlist
    }

    override fun getTitleLayoutId(): Int {
        return 0
    }

    override fun initEvent() {
        refreshlayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request. dataFailed lowers it again, so a failed
                // load-more retries the same page.
                pageIndex++
                mPresenter.searchFaqList(pageIndex, searchWord)
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 0
                // A refresh clears the flag set when an empty later page ended the results, so
                // load-more works again.
                refreshLayout.setNoMoreData(false)
                mPresenter.searchFaqList(pageIndex, searchWord)
            }
        })
        latestAdapter.setOnItemClickListener { adapter, view, i -> openLatestDetail(adapter, view, i)}
        recommendAdapter.setOnItemClickListener { adapter, view, i -> openRecommendDetail(adapter, view, i)}
    }

    private fun openLatestDetail(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The question is read from latestAdapter's own data at the clicked position and passed to
        // the detail screen under the key "id".
        startActivity(requireActivity().intentFor<KtFaqsDetailActivity>("id" to latestAdapter.data[i].question_id))
    }
    private fun openRecommendDetail(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        startActivity(requireActivity().intentFor<KtFaqsDetailActivity>("id" to recommendAdapter.data[i].question_id))
    }

    override fun initView() {
        mRvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mRvList.itemDecoration()
        latestAdapter = SearchFaqListAdapter(R.layout.item_faqs_search_kt, arrayListOf())
        mRvList.adapter = latestAdapter

        mRvRecommend.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mRvRecommend.itemDecoration()
        recommendAdapter = SearchFaqListAdapter(R.layout.item_faqs_search_kt, arrayListOf())
        mRvRecommend.adapter = recommendAdapter

        // The banner ad is placed in a container inside the search header, so hiding the header
        // also hides the ad.
        adContainer = mSearchHeader.findViewById(R.id.mFlAdContainer)
        adHelper.showBannerAd(activity as FragmentActivity, adContainer as ViewGroup, null)
    }

    override fun initData() {
    }

    override fun requestSearch(searchWord: String?) {
        super.requestSearch(searchWord)
        L.d("搜索问答")
        this.searchWord = searchWord
        showOrHiddenLoadingAnim()
        // A new search always starts again from page 0 with load-more enabled, whatever page the
        // previous search had reached.
        pageIndex = 0
        refreshlayout.setNoMoreData(false)
        mPresenter.searchFaqList(pageIndex, this.searchWord)
    }

    override fun onReload() {
        requestSearch(searchWord)
    }

    override fun processError(errorMsg: String?) {

    }

    override fun dataSuccess(t: SearchFaqBean) {
        hiddenLoadingAnim()
        // On page 0 a non-empty result fills the main list and hides the recommendations. An empty
        // or null result hides the header, shows an empty view and fills the recommendation list
        // from questionMaterial.
        if (pageIndex == 0) {
            if (!t.question.isNullOrEmpty()) {
                mSearchHeader.showSelf()
                mSearchHeader?.update(t.count.toString())
                latestAdapter.setNewData(t.question)
                mRvRecommend.visibility = View.GONE
            }else{
                mSearchHeader.hideSelf()
                val emptyView = MediaEmptyView(context,true)
                emptyView.settext("当前条件下暂无问答\n看看其他的吧")
                latestAdapter.emptyView = emptyView
                latestAdapter.setNewData(null)
                mRvRecommend.visibility = View.VISIBLE
                recommendAdapter.setNewData(t.questionMaterial)
            }
            refreshlayout.finishRefresh()
        } else {
            if (!t.question.isNullOrEmpty()) {
                mSearchHeader?.update(t.count.toString())
                // A later page is appended to the list already shown. The header count is updated
                // from the same response.
                latestAdapter.data.addAll(t.question)
                latestAdapter.notifyDataSetChanged()
                refreshlayout.finishLoadMore(true)
            } else {
                // An empty later page marks the end of the results. Load-more stays off until
                // onRefresh or a new search clears the flag.
                refreshlayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun dataFailed(code: Int, msg: String) {
        hiddenLoadingAnim()
        if (pageIndex > 0) {
            refreshlayout.finishLoadMore(false)
        }else{
            refreshlayout.finishRefresh(false)
            showLoadingError(msg)
        }
        // This undoes the increment made for the failed page, for example a failed page 2 returns
        // to 1. A failed first page would go to -1, so it is clamped back to 0.
        pageIndex--
        if (pageIndex <= 0) {
            pageIndex = 0
        }
    }

    override fun createPresenter(): SearchFaqPresenter {
        return SearchFaqPresenter()
    }

    override fun showLoading(): Boolean = true

    companion object {

        /**
         * The fragment is created without arguments. The search word arrives later through
         * requestSearch.
         */
        fun newInstance():SearchFaqListFragment{
            return SearchFaqListFragment()
        }
    }

}
