/*
 * Runs a home news screen: it fetches one HomePageBean through the presenter and uses it to fill a
 * banner and two lists, latest and hot. Each list gets a header with a "more" action and a footer
 * with a swap action. initView must run first, because it reads the privacy flag and attaches the
 * headers, footers and adapters. The data calls are loadHomeInfoData from initData, onLazyLoad,
 * onReload or pull-to-refresh, whose success stores newsBean. The swap path is requestChange(10
 * for hot, 11 for latest), and the response's request field then picks which adapter receives the
 * new list.
 */
package com.talriria.tingche.kt.ui.fragment

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talriria.tingche.R
import com.talriria.tingche.ad.AdHelper
import com.talriria.tingche.ad.BIG_BANNER
import com.talriria.tingche.baseLib.base.BaseFragment
import com.talriria.tingche.http.bean.dev.ChangeNewsBean
import com.talriria.tingche.http.bean.v1.basictypebean.HomePageBean
import com.talriria.tingche.kt.ext.AppFunctionHelper
import com.talriria.tingche.kt.ext.setContentFooter
import com.talriria.tingche.kt.ext.setContentTop
import com.talriria.tingche.mvp.presenter.HomeNewsPresenter
import com.talriria.tingche.mvp.view.HomeNewsView
import com.talriria.tingche.ui.activity.SubNewsActivity
import com.talriria.tingche.ui.adapter.TypeThreeListAdapter
import com.talriria.tingche.utils.AnimationUtil
import com.talriria.tingche.widget.BannerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.home_news_list_new.*

/**
 *简介：首页的 咨询Fragment
 */
class HomeNewsFragment : BaseFragment<HomeNewsView, HomeNewsPresenter>(), HomeNewsView {

    companion object {
        fun newInstance(): HomeNewsFragment {
            return HomeNewsFragment()
        }
    }

    // Last successful home payload; requestChange reads it, so until the first load succeeds both
    // swap buttons only rebind and show a toast.
    private var newsBean: HomePageBean? = null

    // Set in initView: true only when an activity is attached and its class name lacks
    // "NoPrivacyActivity"; a null activity yields false.
    private var agreePrivacy = false

    // Both sections use the same adapter class and item layout, so click handlers tell them apart
    // by identity against hotNewsAdapter.
    private val latestNewsAdapter by lazy { TypeThreeListAdapter(R.layout.vlayout_item_type_three) }
    private val hotNewsAdapter by lazy { TypeThreeListAdapter(R.layout.vlayout_item_type_three) }

    // Lazy, so it is built on first access in initView; context!! throws if the fragment is not
    // attached then.
    private val bannerView by lazy { BannerView(context!!) }
    private val adHelper by lazy { AdHelper() }

    /**
     * 设置各个区域的内容
     */
    private fun setupNewsSection(title: String, adapter: TypeThreeListAdapter, rv: RecyclerView) {
        // The header and footer callbacks receive this adapter, letting one setup routine serve
        // both sections.
        adapter.addHeaderView(setContentTop(title) {
            //更多
            onHeaderMoreClick(adapter, it)
        })
        adapter.addFooterView(setContentFooter {
            //换一换
            onFooterChangeClick(adapter, it)
        })

        rv.run {
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        adapter.setIsAgreePrivacy(agreePrivacy)
    }

    private fun onHeaderMoreClick(adapter: TypeThreeListAdapter, view: View) {
        // Any adapter other than hotNewsAdapter opens the latest-news type.
        SubNewsActivity.startTargetActivity(context, if (adapter === hotNewsAdapter) SubNewsActivity.TYPE_HOT else SubNewsActivity.TYPE_LATEST)
    }

    private fun onFooterChangeClick(adapter: TypeThreeListAdapter, view: View) {
        // requestChange knows 10 (hot) and 11 (latest) only
        requestChange(if (adapter === hotNewsAdapter) 10 else 11)
        // The footer icon starts rotating as soon as the request is made, before any result
        // arrives.
        AnimationUtil.setRotateAnimation(adapter.footerLayout.findViewById<View>(R.id.iv_circle), true)
    }

    override fun getLayoutId(): Int = R.layout.home_news_list_new

    override fun getTitleLayoutId(): Int = 0

    override fun isImmersionBarEnabled() = false

    override fun showLoading(): Boolean = true

    override fun getMyContext(): Context = context!!

    override fun createPresenter(): HomeNewsPresenter = HomeNewsPresenter()

    override fun initData() {
        // Only the no-privacy host fetches here; onLazyLoad and onReload fetch regardless of the
        // flag.
        if (!agreePrivacy) {
            showOrHiddenLoadingAnim()
            mPresenter.loadHomeInfoData()
        }

    }

    override fun initEvent() {
        // Scroll sharing is wired only when privacy is agreed and a context exists.
        if (agreePrivacy && context != null) {
            AppFunctionHelper.scrollShare(mNestedScrollView, mRvHotNews, context!!)
        }
        mRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more is immediately closed with no more data; new content comes only
                // through pull-to-refresh.
                mRefreshLayout.finishLoadMoreWithNoMoreData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter.loadHomeInfoData()
            }
        })
    }

    override fun initView() {
        agreePrivacy = activity?.localClassName?.contains("NoPrivacyActivity") == false

        bannerView.setIsAgreePrivacy(agreePrivacy)
        // The banner is placed as the latest list's header before setupNewsSection adds the
        // section title header.
        latestNewsAdapter.setHeaderView(bannerView)

        setupNewsSection("最新资讯", latestNewsAdapter, mRvLatestNews)
        setupNewsSection("热门资讯", hotNewsAdapter, mRvHotNews)
    }

    override fun onChangeNewsFailed(code: Int, msg: String?) {
        showToast(msg)
        // Both lists are rebound with their current data, since either section may have triggered
        // the swap.
        hotNewsAdapter.notifyDataSetChanged()
        latestNewsAdapter.notifyDataSetChanged()
    }

    override fun onChangeNewsSuccess(changeNewsBean: ChangeNewsBean?) {
        changeNewsBean!!.run {
            val news = this.list
            val request = this.request
            // Example: request 10 with five items replaces the hot list; request 10 with an empty
            // or null list rebinds hot and shows "no more". A non-empty list with any other code
            // changes nothing, and an empty one only shows the toast.
            if (news != null && news.isNotEmpty()) {
                when(request){
                    10 -> {
                        hotNewsAdapter.setNewData(news)
                        showToast("换一换成功")
                    }
                    11 -> {
                        latestNewsAdapter.setNewData(news)
                        showToast("换一换成功")
                    }
                }

            } else {
                if (10 == request) {
                    hotNewsAdapter.notifyDataSetChanged()
                } else if (11 == request) {
                    latestNewsAdapter.notifyDataSetChanged()
                }
                showToast("没有更多了！")
            }
        }
    }

    override fun onHomeNewsFailed(code: Int, msg: String?) {
        hiddenLoadingAnim()
        // Marks the pull-to-refresh as failed and shows the loading error page with the message.
        mRefreshLayout.finishRefresh(false)
        showLoadingError(msg)
    }

    override fun onHomeNewsSuccess(newsBean: HomePageBean?) {
        hiddenLoadingAnim()
        this.newsBean = newsBean
        mRefreshLayout.finishRefresh(true)
        // A big banner ad is requested on every successful load, but only while an activity is
        // attached.
        activity?.run {
            adHelper.showBannerAd(this, mFlTop2Banner, null, BIG_BANNER)
        }

        newsBean?.run {
            // Each part replaces its section only when non-null, so a missing part keeps the
            // previously shown data.
            this.banner1.list?.let { bannerView.updateList(it) }
            this.news?.let { latestNewsAdapter.setNewData(it) }
            this.hot?.let { hotNewsAdapter.setNewData(it) }
        }
    }

    override fun onDestroy() {
        adHelper.destroyBanner()
        super.onDestroy()
    }

    override fun onLazyLoad() {
        showOrHiddenLoadingAnim()
        mPresenter.loadHomeInfoData()
    }


    override fun onReload() {
        showOrHiddenLoadingAnim()
        mPresenter.loadHomeInfoData()
    }

    override fun processError(errorMsg: String?) {
        mRefreshLayout.finishRefresh(false)
        mRefreshLayout.finishLoadMore(false)
        showToast(errorMsg)
    }

    // Sends changeNewsData(10, 1, 0) for hot or (11, 0, 1) for latest; other codes are ignored.
    // Without newsBean, or with an empty list, the section is rebound and a "no data" toast is
    // shown instead.
    override fun requestChange(type: Int) {
        when (type) {
            10 -> {
                newsBean?.run {
                    if (this.hot.size > 0) {
                        mPresenter.changeNewsData(10, 1, 0)
                    } else {
                        hotNewsAdapter.notifyDataSetChanged()
                        showToast("没有数据了")
                    }
                } ?: let {
                    hotNewsAdapter.notifyDataSetChanged()
                    showToast("没有数据了")
                }
            }

            11 -> {
                newsBean?.run {
                    if (news.size > 0) {
                        mPresenter.changeNewsData(11, 0, 1)
                    } else {
                        latestNewsAdapter.notifyDataSetChanged()
                        showToast("没有数据了")
                    }
                } ?: let {
                    latestNewsAdapter.notifyDataSetChanged()
                    showToast("没有数据了")
                }
            }
        }


    }

    // Unlike processError, this also switches to the loading error view in addition to the toast.
    override fun showErrorMsg(errorMsg: String?) {
        mRefreshLayout.finishRefresh(false)
        mRefreshLayout.finishLoadMore(false)
        showLoadingError(errorMsg)
        showToast(errorMsg)
    }
}
