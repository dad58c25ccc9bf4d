/*
 * Shows a paged, pull-to-refresh list of MasterBang entries with a banner ad above it, fetching
 * each page through FaqsMasterPresenter. The page counter is the shared state: refresh sets it to
 * 0, load-more adds one, and the lazy first load and reload send it unchanged. The presenter
 * replies through showFaqMasterList, which replaces the rows on page 0 and appends them on later
 * pages, or through showFaqMasterListFailed, which moves the counter back one step. mMasterAdapter
 * is lateinit and assigned in initView, so initEvent relies on initView having run first.
 */
package com.talriria.tingche.kt.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talriria.tingche.R
import com.talriria.tingche.ad.AdHelper
import com.talriria.tingche.baseLib.base.BaseFragment
import com.talriria.tingche.baseLib.utils.ClickUtil
import com.talriria.tingche.kt.bean.MasterBang
import com.talriria.tingche.kt.bean.MasterBangList
import com.talriria.tingche.kt.common.gone
import com.talriria.tingche.kt.common.itemDecoration
import com.talriria.tingche.kt.mvp.presenter.FaqsMasterPresenter
import com.talriria.tingche.kt.mvp.view.FaqsMasterView
import com.talriria.tingche.kt.ui.adapter.FaqMasterListAdapter
import com.talriria.tingche.ui.activity.UserInfoActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_master_kt.*
import org.jetbrains.anko.startActivity

class FaqsMasterFragment : BaseFragment<FaqsMasterView, FaqsMasterPresenter>(), FaqsMasterView {
    /**
     * Assigned in initView; because it is lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMasterAdapter: FaqMasterListAdapter

    companion object {
        fun newInstance(): FaqsMasterFragment {
            return FaqsMasterFragment()
        }
    }

    /**
     * Zero-based index of the page most recently requested; showFaqMasterList reads it to choose
     * between replacing and appending.
     */
    private var page = 0
    private val adHelper by lazy { AdHelper() }

    override fun initEvent() {
        mMasterAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickUtil.isFastClick()) {
                return@setOnItemClickListener
            }

            // The tapped position indexes adapter data directly, and that row's user_id goes out
            // under the "uid" extra.
            requireActivity().startActivity<UserInfoActivity>(
                "uid" to mMasterAdapter.data[position].user_id
            )
        }

        mRefreshLayout.setOnRefreshLoadMoreListener(object:OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter rises before the request, so after pages 0 and 1 have loaded, the
                // next call asks for page 2.
                page += 1
                mPresenter.loadList(page)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clears the no-more-data state that finishLoadMoreWithNoMoreData may have set, so
                // paging can resume after a refresh.
                mRefreshLayout.setNoMoreData(false)
                page = 0
                mPresenter.loadList(page)
            }
        })
    }

    override fun initView() {
        val masterList = arrayListOf<MasterBang>()
        mRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mRv.itemDecoration(1)
        mMasterAdapter = FaqMasterListAdapter(R.layout.item_faqs_master, masterList)
        mRv.adapter = mMasterAdapter
        mRv.isNestedScrollingEnabled = false

        mRefreshLayout.setRefreshHeader(ClassicsHeader(context).setPrimaryColorId(R.color.divider_color))

        // The banner is requested only while the fragment has an activity; with a null activity no
        // ad is shown.
        activity?.let {
            adHelper.showBannerAd(it, mFlTopAdBanner, null)
        }
    }

    override fun onDestroy() {
        // The banner is released before the base class tears the fragment down.
        adHelper.destroyBanner()
        super.onDestroy()
    }

    override fun initData() {
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        showOrHiddenLoadingAnim()
        // On first show page is still 0, so this fetches the first page.
        mPresenter.loadList(page)
    }

    override fun showLoading(): Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_master_kt
    }

    override fun getTitleLayoutId(): Int {
        return 0
    }

    override fun onReload() {
        showOrHiddenLoadingAnim()
        // Resends the current page, which showFaqMasterListFailed has already moved back after a
        // failure.
        mPresenter.loadList(page)
    }

    override fun showFaqMasterList(t: MasterBangList) {
        hiddenLoadingAnim()
        // Page 0 means a first load or a refresh, so the result replaces every existing row.
        if (page == 0) {
            if (!t.list.isNullOrEmpty()) {
                mMasterAdapter.setNewData(t.list)
            } else {
                // An empty first page clears the old rows and installs the view_media_empty layout
                // as the adapter's empty view before redrawing.
                mMasterAdapter.data.clear()
                mMasterAdapter.emptyView = View.inflate(context, R.layout.view_media_empty, null)
                mMasterAdapter.emptyView.findViewById<View>(R.id.ll_empty).gone(false)
                mMasterAdapter.notifyDataSetChanged()
            }
            mRefreshLayout.finishRefresh()
        } else {
            // Later pages are appended; an empty page ends paging until onRefresh clears the
            // no-more-data state.
            if (!t.list.isNullOrEmpty()) {
                mMasterAdapter.data.addAll(t.list)
                mMasterAdapter.notifyDataSetChanged()
                mRefreshLayout.finishLoadMore(true)
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun showFaqMasterListFailed(msg: String?) {
        hiddenLoadingAnim()

        // A failure on a page above 0 only closes the load-more footer; a failure on page 0 closes
        // the refresh and hands msg to showLoadingError.
        if (page > 0) {
            mRefreshLayout.finishLoadMore(false)
        } else {
            mRefreshLayout.finishRefresh(false)
            showLoadingError(msg)
        }

        // Step back from the page that failed, never below the first one
        page--

        if (page < 0) {
            // For example, a failed request for page 2 leaves page at 1, so the next load-more
            // asks for page 2 again; a failed page 0 drops to -1 and is reset here to 0.
            page = 0
        }
    }

    override fun processError(errorMsg: String?) {

    }

    override fun createPresenter(): FaqsMasterPresenter {
        return FaqsMasterPresenter()
    }
}
