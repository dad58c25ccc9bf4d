/*
 * Hosts the FAQ tab: a tab strip over a view pager with three child list pages (latest, reward,
 * expert board), plus views that open FAQ search, the user's own creations, or the ask flow.
 * Asking depends on login. A logged-out user gets the login dialog. A logged-in user gets a
 * two-choice dialog that leads either to KtAskPublishActivity or to a mini program. The pager is
 * built in initView, and its tab labels come from the lazy titlesArray, which must match the child
 * fragments in order.
 */
package com.talriria.tingche.kt.ui.fragment

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseFragment
import com.talriria.tingche.baseLib.utils.TabLayoutHelper
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog
import com.talriria.tingche.kt.common.setOnClickListener
import com.talriria.tingche.kt.mvp.presenter.DataBankHomePagePresenter
import com.talriria.tingche.kt.mvp.view.DataBankHomePageView
import com.talriria.tingche.kt.ui.activity.KtAskPublishActivity
import com.talriria.tingche.kt.ui.activity.SearchFaqActivity
import com.talriria.tingche.kt.ui.adapter.MyPagerAdapter
import com.talriria.tingche.ui.activity.MyCreationActivity
import com.talriria.tingche.utils.AppUtil
import com.talriria.tingche.utils.TcDialogUtil
import kotlinx.android.synthetic.main.fragment_faq.*
import org.jetbrains.anko.startActivity

class FaqsFragnet(): BaseFragment<DataBankHomePageView,DataBankHomePagePresenter>(),DataBankHomePageView{
    override fun getLayoutId(): Int {
        return R.layout.fragment_faq
    }

    override fun getTitleLayoutId(): Int {
        return 0
    }

    override fun initView() {
        setupViewPager()
    }

    override fun initData() {
    }

    var time:Int = 0

    override fun initEvent() {
        // One listener serves all four views. The when matches the clicked view by equality, and
        // only the first matching branch runs.
        setOnClickListener(tv_ask,mLlFaqSearch,mBtnMyFaq,mBtnPublishFaq){
            when(it){
                tv_ask, mBtnPublishFaq -> {
                    // Without a login, the user gets the login dialog instead of the ask choice.
                    if (!AppUtil.isLogin()){
                        TcDialogUtil.showLoginDialog(this.context)
                    }else{
                        showFaqDialog()
                    }
                }
                mLlFaqSearch -> {
                    requireActivity().startActivity<SearchFaqActivity>()
                }
                mBtnMyFaq -> {
                    // Opens MyCreationActivity with the extra pos set to 1; that activity decides
                    // what the value selects.
                    requireActivity().startActivity<MyCreationActivity>("pos" to 1)
                }
                mBtnPublishFaq -> {
                    if (!AppUtil.isLogin()){
                        TcDialogUtil.showLoginDialog(this.context)
                    }else{
                        showFaqDialog()
                    }
                }
            }
        }
    }

    override fun showLoading(): Boolean {
        return true
    }

    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    // MainActivity's window lies under the status bar: the tab starts below it, as the home tab's toolbar does
    override fun initImmersionBar() {
        super.initImmersionBar()
        // titleBar(view) pads the fragment's root view by the status bar height. statusBarDarkFont
        // asks for dark status icons, with 0.2 as the alpha used where dark icons are not
        // supported.
        mImmersionBar.titleBar(view).statusBarDarkFont(true, 0.2f).init()
    }

    override fun processError(errorMsg: String?) {
    }

    override fun onReload() {
    }

    override fun createPresenter(): DataBankHomePagePresenter {
        return DataBankHomePagePresenter()
    }

    private fun setupViewPager(){
        // The order of this list sets the tab order and must match titlesArray index by index.
        val fragments = arrayListOf<BaseFragment<*,*>>()
        fragments.add(FaqsLatestFragment.newInstance())
        fragments.add(FaqsRewardFragment.newInstance())
        fragments.add(FaqsMasterFragment.newInstance())

        val pagerAdapter = MyPagerAdapter(childFragmentManager, fragments,titlesArray)
        // The limit exceeds the page count, so all three child pages stay alive and switching tabs
        // does not recreate them.
        viewpager.offscreenPageLimit = 4
        viewpager.adapter = pagerAdapter
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // be assigned before this call.
        mTablayout.setupWithViewPager(viewpager)
        mTablayout.tabMode = TabLayout.MODE_FIXED
        TabLayoutHelper.setUpIndicatorWidth(context, mTablayout, 10, 10)
    }

    private fun showFaqDialog(){
        // Reuses a shared dialog layout. Its title, tip and two buttons are relabelled as a choice
        // between an ordinary and a professional question.
        val dialog = AlertDialog.Builder(context).setContentView(R.layout.dialog_no_attention)
            .setText(R.id.mTvTitle,"提示！")
            .setText(R.id.mTvTips,"专业提问技师一对一指导回复解答！")
            .setText(R.id.tv_cancel_dialog_no_attention,"普通提问")
            .setText(R.id.tv_sure_no_attention,"专业提问")
            .fullWidth().show()
        // The left button is the ordinary question. The dialog is dismissed before the publish
        // screen opens, so it does not linger behind it.
        dialog.setOnClickListener(R.id.tv_cancel_dialog_no_attention,object :NoDoubleClickListener(){
            override fun onViewClick(view: View?) {
                dialog.dismiss()
                requireActivity().startActivity<KtAskPublishActivity>()
            }
        })
        dialog.setOnClickListener(R.id.tv_sure_no_attention,object :NoDoubleClickListener(){
            override fun onViewClick(view: View?) {
                dialog.dismiss()
                // The professional question goes outside the app, to a mini program opened through
                // AppUtil.
                AppUtil.jumpToMiniProgram(context,"YOUR_MINI_PROGRAM_ID",null)
            }
        })

    }

    /**
     * Evaluated on first use in setupViewPager. Index 0, 1 and 2 label the latest, reward and
     * master fragments.
     */
    val titlesArray by lazy {
        arrayOf("最新", "悬赏", "大咖榜")
    }


    companion object{
        fun newInstance():FaqsFragnet = FaqsFragnet()
    }



}
