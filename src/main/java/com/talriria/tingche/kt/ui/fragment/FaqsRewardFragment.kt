/*
 * Shows a paged, pull-to-refresh list of FaqItemBean questions with a banner ad on top, loaded
 * through FaqsRewardPresenter, and opens KtFaqsDetailActivity when a row is tapped. A single page
 * counter drives paging: refresh sets it to 0, load-more adds one, and the lazy load and reload
 * send it unchanged. The presenter delivers each result to showList, which replaces the list when
 * the page is 0 and appends on later pages. rewardAdapter is lateinit and assigned in initView, so
 * initEvent relies on initView having run first.
 */
package com.talriria.tingche.kt.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.talriria.tingche.R
import com.talriria.tingche.ad.AdHelper
import com.talriria.tingche.baseLib.base.BaseFragment
import com.talriria.tingche.kt.bean.FaqHomePageList
import com.talriria.tingche.kt.bean.FaqItemBean
import com.talriria.tingche.kt.common.gone
import com.talriria.tingche.kt.common.itemDecoration
import com.talriria.tingche.kt.mvp.presenter.FaqsRewardPresenter
import com.talriria.tingche.kt.mvp.view.FaqsRewardView
import com.talriria.tingche.kt.ui.activity.KtFaqsDetailActivity
import com.talriria.tingche.kt.ui.adapter.FaqRewardListAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_reward_kt.*
import org.jetbrains.anko.intentFor

class FaqsRewardFragment : BaseFragment<FaqsRewardView, FaqsRewardPresenter>(), FaqsRewardView {
    companion object {
        fun newInstance(): FaqsRewardFragment {
            return FaqsRewardFragment()
        }
    }

    /**
     * Zero-based index of the page most recently requested; showList compares it with 0 to decide
     * between replacing and appending.
     */
    private var page = 0
    private lateinit var rewardAdapter: FaqRewardListAdapter
    private val adHelper by lazy { AdHelper() }

    override fun initEvent() {
        // The tapped row's question_id is passed as the "id" extra; the intent is built with
        // intentFor and started from the fragment.
        rewardAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                requireActivity().intentFor<KtFaqsDetailActivity>(
                    "id" to rewardAdapter.data[position].question_id
                )
            )
        }

        mRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter rises before the request, so the first load-more asks for page 1.
                page += 1
                mPresenter.loadList(page)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resets the no-more-data flag set by finishLoadMoreWithNoMoreData, so load-more
                // works again after a pull to refresh.
                mRefreshLayout.setNoMoreData(false)
                page = 0
                mPresenter.loadList(page)
            }
        })
    }

    override fun initView() {
        mRefreshLayout.setRefreshHeader(ClassicsHeader(context).setPrimaryColorId(R.color.divider_color))
        val rewardList = arrayListOf<FaqItemBean>()
        mRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Called with no argument, so the extension's default decoration applies.
        mRv.itemDecoration()
        rewardAdapter = FaqRewardListAdapter(R.layout.item_faqs_reword_kt, rewardList)
        mRv.adapter = rewardAdapter
        mRv.isNestedScrollingEnabled = false

        // The banner is requested only while an activity is attached; with a null activity nothing
        // is shown.
        activity?.let {
            adHelper.showBannerAd(it, mFlTopAdBanner, null)
        }
    }

    override fun onDestroy() {
        // The banner is released before the base class destroys the fragment.
        adHelper.destroyBanner()
        super.onDestroy()
    }

    override fun initData() {
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        showOrHiddenLoadingAnim()
        // The first request uses page 0 unless a load-more has already raised the counter.
        mPresenter.loadList(page)
    }

    override fun showLoading(): Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_reward_kt
    }

    override fun getTitleLayoutId(): Int {
        return 0
    }

    override fun onReload() {
        showOrHiddenLoadingAnim()
        // Retries with the current page value unchanged.
        mPresenter.loadList(page)
    }

    override fun showList(t: FaqHomePageList) {
        hiddenLoadingAnim()
        // Page 0 comes from a first load or a refresh, so non-empty data replaces every row.
        if (page == 0) {
            if (!t.list.isNullOrEmpty()) {
                rewardAdapter.setNewData(t.list)
            } else {
                // An empty first page clears the rows, inflates view_media_empty as the empty view
                // and sets its tv_text label to a placeholder message before redrawing.
                rewardAdapter.data.clear()
                rewardAdapter.emptyView = View.inflate(context, R.layout.view_media_empty, null)
                rewardAdapter.emptyView.findViewById<View>(R.id.ll_empty).gone(false)
                (rewardAdapter.emptyView.findViewById<View>(R.id.tv_text) as TextView).text = "暂无内容"
                rewardAdapter.notifyDataSetChanged()
            }
            mRefreshLayout.finishRefresh()
        } else {
            // A later page is appended and the footer closes as a success; an empty page stops
            // paging until the next refresh.
            if (!t.list.isNullOrEmpty()) {
                rewardAdapter.data.addAll(t.list)
                rewardAdapter.notifyDataSetChanged()
                mRefreshLayout.finishLoadMore(true)
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun processError(errorMsg: String?) {
    }

    override fun createPresenter(): FaqsRewardPresenter {
        return FaqsRewardPresenter()
    }
}
