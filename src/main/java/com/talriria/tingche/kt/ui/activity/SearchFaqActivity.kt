/*
 * Runs a search over an embedded FAQ list fragment. Both the search button and the keyboard's
 * search action call startSearch. startSearch trims the keyword, hides the keyboard and hands the
 * keyword to the fragment declared in the layout. A blank keyword shows a toast and searches
 * nothing.
 */
package com.talriria.tingche.kt.ui.activity

import android.view.inputmethod.EditorInfo
import com.gyf.barlibrary.ImmersionBar
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.baseLib.base.BasePresenter
import com.talriria.tingche.baseLib.http.view.BaseView
import com.talriria.tingche.baseLib.utils.KeyboardUtils
import com.talriria.tingche.baseLib.utils.StringUtil
import com.talriria.tingche.kt.common.C
import com.talriria.tingche.kt.ui.fragment.SearchFaqListFragment
import kotlinx.android.synthetic.main.activity_faq_search_kt.*

/**
 * 搜索咨询
 */
class SearchFaqActivity : BaseActivity<BaseView, BasePresenter<BaseView>>() {
    override fun getLayoutId(): Int = R.layout.activity_faq_search_kt

    override fun getTitleLayoutId(): Int = 0

    override fun createPresenter() = BasePresenter<BaseView>()

    override fun initData() {
    }

    override fun initEvent() {
        C.bindClicks(tv_home_search, iv_back) { _, view ->
            when (view) {
                tv_home_search -> startSearch()
                iv_back -> finish()
            }
        }

        // Returns true for every editor action, so all of them are consumed, although only the
        // search action starts a search.
        et_home_search.setOnEditorActionListener { view, keyCode, event ->

            if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                startSearch()
            }

            true
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // White status bar with dark icons, fitted to the system windows.
        ImmersionBar.with(mActivity)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun initView() {

    }

    override fun onReload() {

    }

    override fun processError(errorMsg: String?) {

    }

    override fun isShowLoading(): Boolean {
        return false
    }

    fun startSearch() {
        val keyword = et_home_search.text.toString().trim()
        if (StringUtil.isNotEmpty(keyword)) {
            // The fragment must exist in this layout under that id; the non-null cast throws if it
            // is missing or of another type.
            val searchFaqListFragment =
                supportFragmentManager.findFragmentById(R.id.mSearchFaqListFragment) as SearchFaqListFragment
            // Hides the keyboard before the fragment starts loading results.
            KeyboardUtils.hideKeyboard(this)
            searchFaqListFragment.requestSearch(keyword)
        } else {
            // Whitespace-only input counts as empty, because the keyword is trimmed first.
            showToast("搜索词不能为空！")
        }
    }
}
