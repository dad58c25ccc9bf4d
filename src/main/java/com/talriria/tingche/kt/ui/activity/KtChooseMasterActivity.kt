/*
 * Lets the user pick "big shot" users from a paged list and invite them to the question whose id
 * arrives in the intent. Pages are fetched through the presenter by pageIndex and land in
 * bigShots, the list shared with the adapter: page 0 clears it, later pages append, and
 * notifyDataSetChanged redraws. The right toolbar button joins the selected user_ids into a
 * comma-separated string for addMaster; on success a toast is shown and the screen goes back.
 * Going back, by the left text button, the system back key or a successful invite, closes
 * KtAskPublishActivity and opens KtFaqsDetailActivity with the question id before finishing.
 */
package com.talriria.tingche.kt.ui.activity

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.barlibrary.ImmersionBar
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.baseLib.utils.ActivityController
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener
import com.talriria.tingche.baseLib.widget.RecycleViewDivider
import com.talriria.tingche.kt.bean.MasterBean
import com.talriria.tingche.kt.bean.UserBigShot
import com.talriria.tingche.kt.mvp.presenter.KtChooseMasterPresenter
import com.talriria.tingche.kt.mvp.view.KtChooseMasterView
import com.talriria.tingche.kt.ui.adapter.KtChooseMasterAdapter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import kotlinx.android.synthetic.main.act_choose_master.*
import kotlinx.android.synthetic.main.common_toolbar_no_scroll_white.*
import org.jetbrains.anko.startActivity

class KtChooseMasterActivity : BaseActivity<KtChooseMasterView, KtChooseMasterPresenter>(), KtChooseMasterView {
    private lateinit var ktChooseMasterAdapter: KtChooseMasterAdapter
    private var pageIndex: Int = 0

    /**
     * The same instance is handed to the adapter, so mutating it and then calling
     * notifyDataSetChanged updates the rows; it must not be replaced.
     */
    private val bigShots = ArrayList<UserBigShot>()
    /**
     * Set only when the intent carries "questionId"; onBackPressed and the invite button read it,
     * so the extra must be present.
     */
    private lateinit var questionId: String

    override fun addBigShotError(msg: String?) {
        showErrorMsg(msg)
    }

    override fun addBigShotSuccess(t: Any) {
        Toast.makeText(this, "邀请成功", Toast.LENGTH_SHORT).show()

        // onBackPressed is overridden, so success also closes the publish screen and opens the
        // question detail.
        onBackPressed()
    }

    override fun getUserBigShotError(msg: String?) {
        hiddenLoadingAnim()

        mActChooseMasterSrl.finishLoadMore()
        mActChooseMasterSrl.finishRefresh()
        // Rolls back a failed load-more so the next one retries the same page; page 0 never goes
        // below zero.
        if (pageIndex > 0) {
            pageIndex--
        }

        showErrorMsg(msg)
    }

    override fun getUserBigShotSuccess(t: MasterBean) {
        hiddenLoadingAnim()

        mActChooseMasterSrl.finishLoadMore()
        mActChooseMasterSrl.finishRefresh()

        // Page 0, from the initial load or a pull-to-refresh, replaces the list; every other page
        // appends to it.
        if (pageIndex == 0) {
            bigShots.clear()
        }

        // Each page adds its default entries before its user entries, so page 1's defaults follow
        // page 0's user entries.
        bigShots.addAll(t.list.default_bigShot)
        bigShots.addAll(t.list.user_bigShot)

        ktChooseMasterAdapter.notifyDataSetChanged()
    }

    override fun initData() {
        if (intent != null && intent.hasExtra("questionId")) {
            // getStringExtra is nullable, and calling toString on a null value yields the text
            // "null" rather than throwing.
            questionId = intent.getStringExtra("questionId").toString()
        }

        mPresenter.getMasterData(pageIndex)
    }

    override fun initEvent() {
        common_toolbar_left_tv.setOnClickListener(object : NoDoubleClickListener() {
            override fun onViewClick(view: View?) {
                onBackPressed()
            }
        })

        common_toolbar_right_tv.setOnClickListener(object : NoDoubleClickListener() {
            override fun onViewClick(view: View?) {
                val builder = StringBuilder()
                // Collects the ids of the selected entries, e.g. ids 3 and 7 selected gives
                // "3,7,".
                for (item in bigShots) {
                    if (item.isSelected) {
                        builder.append(item.user_id).append(",")
                    }
                }

                // With nothing selected the builder stays empty, so a toast is shown and no
                // request is sent.
                if (builder.isEmpty()) {
                    Toast.makeText(this@KtChooseMasterActivity, "请先选择需要邀请的大咖！", Toast.LENGTH_SHORT).show()
                    return
                }
                var bigShotIds = builder.toString()
                // drop the trailing comma
                bigShotIds = bigShotIds.substring(0, builder.lastIndexOf(","))

                mPresenter.addMaster(questionId, bigShotIds)
            }
        })

        // Load-more increments before requesting; refresh resets to 0 so that
        // getUserBigShotSuccess clears the old rows.
        mActChooseMasterSrl.setOnLoadMoreListener { pageIndex++;mPresenter.getMasterData(pageIndex) }
        mActChooseMasterSrl.setOnRefreshListener { pageIndex = 0;mPresenter.getMasterData(pageIndex) }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // The base bar pads top_view; the second ImmersionBar instance then sets dark status-bar
        // text and keyboard adjustment for this activity.
        mImmersionBar.statusBarView(top_view).init()
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init()
    }

    override fun initView() {
        common_toolbar_right_tv.text = "确认邀请"
        common_toolbar_left_tv.text = "直接发布"
        common_toolbar_right_tv.visibility = View.VISIBLE
        common_toolbar_title_tv.text = "@大咖"
        // Removes the back arrow; the left text button takes over the back action.
        common_toolbar.navigationIcon = null

        ktChooseMasterAdapter = KtChooseMasterAdapter(this, R.layout.item_choose_master, bigShots)

        mActChooseMasterRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mActChooseMasterRv.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1,R.color.divider_color))
        mActChooseMasterRv.adapter = ktChooseMasterAdapter

        mActChooseMasterSrl.setRefreshHeader(ClassicsHeader(mActivity).setPrimaryColorId(R.color.divider_color))
    }

    override fun onBackPressed() {
        // Closes the publish screen through ActivityController and opens the question detail under
        // the "id" extra before this activity finishes.
        ActivityController.getInstance().finishSingleActivityByClass(KtAskPublishActivity::class.java)
        startActivity<KtFaqsDetailActivity>("id" to questionId)

        super.onBackPressed()
    }

    override fun createPresenter(): KtChooseMasterPresenter {
        return KtChooseMasterPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_choose_master
    }


    override fun processError(errorMsg: String?) {
        showErrorMsg(errorMsg)
    }

    override fun isShowLoading(): Boolean {
        return true
    }

    override fun onReload() {
        hiddenLoadingAnim()
    }

    override fun getTitleLayoutId(): Int {
        return R.layout.common_toolbar_no_scroll_white
    }
}
