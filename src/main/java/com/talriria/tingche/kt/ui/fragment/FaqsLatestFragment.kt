/*
 * Shows the newest FAQ questions as a paged list under a banner ad, with pull-to-refresh and
 * load-more. initView sets up the header, the adapter and the banner. initData requests page 0.
 * initEvent wires up item clicks and the refresh/load-more listener, and it needs the adapter to
 * exist already. Results return through showFaqLatestList or showFaqLatestListError. Both read the
 * shared page counter to choose between replacing and appending, and to decide which refresh state
 * to close.
 */
package com.talriria.tingche.kt.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talriria.tingche.R
import com.talriria.tingche.ad.AdHelper
import com.talriria.tingche.baseLib.base.BaseFragment
import com.talriria.tingche.kt.bean.FaqHomePageList
import com.talriria.tingche.kt.common.itemDecoration
import com.talriria.tingche.kt.mvp.presenter.FaqsLatestPresenter
import com.talriria.tingche.kt.mvp.view.FaqsLatestView
import com.talriria.tingche.kt.ui.activity.KtFaqsDetailActivity
import com.talriria.tingche.kt.ui.adapter.FaqLatestListAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_faq_latest_kt.*
import org.jetbrains.anko.intentFor

class FaqsLatestFragment : BaseFragment<FaqsLatestView,FaqsLatestPresenter>(),FaqsLatestView {
    override fun getLayoutId(): Int {
    return R.layout.fragment_faq_latest_kt
    }

    override fun getTitleLayoutId(): Int {
        return 0
    }

    override fun initView() {
        mRefreshLayout.setRefreshHeader(ClassicsHeader(context).setPrimaryColorId(R.color.divider_color))
        setupLatestList()
        activity?.let { adHelper.showBannerAd(it,mFlTopAdBanner,null) }
    }

    /**
     * Zero-based page index shared by requests and callbacks. It is advanced before a load-more
     * and rolled back when a request fails.
     */
    private var page:Int = 0
    override fun initData() {
        showOrHiddenLoadingAnim()
        mPresenter.loadList(page)
    }

    private lateinit var latestAdapter: FaqLatestListAdapter
    /**
     * latestAdapter is lateinit and is assigned in setupLatestList. If this runs before initView,
     * it throws UninitializedPropertyAccessException. A tapped row passes its question_id to the
     * detail screen under the key id.
     */
    override fun initEvent() {
        // 打开问答详情页面
        latestAdapter.setOnItemClickListener{_,_,i ->
            startActivity(requireActivity().intentFor<KtFaqsDetailActivity>("id" to latestAdapter.data[i].question_id))
        }
        mRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter goes up before the request, so the callback sees the page number
                // that is being loaded.
                page++
                mPresenter.loadList(page)
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 0
                // Clears an earlier end-of-list state, so load-more works again after a refresh.
                mRefreshLayout.setNoMoreData(false)
                mPresenter.loadList(page)
            }
        })
    }

    override fun onDestroy() {
        // Releases the banner shown in initView before the base class tears down.
        adHelper.destroyBanner()
        super.onDestroy()
    }

    override fun onReload() {
    }

    override fun showLoading(): Boolean {
        return true
    }

    override fun processError(errorMsg: String?) {

    }

    override fun createPresenter(): FaqsLatestPresenter {
        return FaqsLatestPresenter()
    }

    /**概述：设置最新列表
     *@param [none]
     *@exception [none]
     *@return [none]
     */
    private fun setupLatestList(){
        mLatestRv.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        mLatestRv.itemDecoration()
        // The adapter starts with an empty list. The first result replaces it through setNewData.
        latestAdapter = FaqLatestListAdapter(R.layout.item_faqs_latest_kt, ArrayList(), true)
        mLatestRv.adapter = latestAdapter
        mLatestRv.isNestedScrollingEnabled = false
    }

    override fun showFaqLatestList(t: FaqHomePageList) {
        hiddenLoadingAnim()
        // Page 0 means a first load or a refresh, so the data replaces the list and the refresh
        // spinner is closed.
        if (page == 0){ // 显示第一页数据
            if (t.list==null || (t.list!=null && t.list.isEmpty())){
                // An empty first page shows the error view with the no-data text instead of an
                // empty list.
                showLoadingError("暂无数据",false)
            }else{
                latestAdapter.setNewData(t.list)
            }
            mRefreshLayout.finishRefresh()
        }else{
            if (t.list==null || (t.list!=null && t.list.isEmpty())){
                // An empty later page marks the end, so load-more stops until the next refresh.
                mRefreshLayout.finishLoadMoreWithNoMoreData()
            }else{
                // Appends to the adapter's backing list and redraws the whole list.
                latestAdapter.data.addAll(t.list)
                latestAdapter.notifyDataSetChanged()
                mRefreshLayout.finishLoadMore(true)
            }

        }
    }

    override fun showFaqLatestListError(msg: String?) {
        hiddenLoadingAnim()
        // A page above 0 means the failed request was a load-more, so only the footer reports
        // failure. A failed first page also shows the error view.
        if (page > 0){
            mRefreshLayout.finishLoadMore(false)
        }else{
            mRefreshLayout.finishRefresh(false)
            showLoadingError(msg)
        }
        // Rolls the counter back, so the next load-more asks for the failed page again. For
        // example, if page 2 fails the counter becomes 1, and the next load-more requests 2. A
        // failed page 0 gives -1, which is clamped to 0.
        page--
        page = if (page > 0) page else 0
    }

    /**
     * Created on first use in initView. The same instance is destroyed in onDestroy.
     */
    private val adHelper: AdHelper by lazy { AdHelper()  }

    companion object{
        fun newInstance() = FaqsLatestFragment()
    }

}
