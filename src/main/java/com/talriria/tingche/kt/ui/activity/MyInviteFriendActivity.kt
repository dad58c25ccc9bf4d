/*
 * Builds the invite-friends screen: a three-tab pager holding the rules web page and two friend
 * lists, plus buttons that share a registration link or a poster image. The rules URL and the
 * share title and text come from the app config. The poster URL arrives later through the
 * presenter's getPoster call, made in initData and again on reload. A broadcast with action
 * "UPDATE_ACTIVATION_NUM" rewrites the two list tab titles with counts. Share results are passed
 * on to the Umeng API in onActivityResult. When the screen closes after being opened from a push,
 * it starts MainActivity if none is open.
 */
package com.talriria.tingche.kt.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.baseLib.utils.ActivityController
import com.talriria.tingche.baseLib.utils.TabLayoutHelper
import com.talriria.tingche.http.Api
import com.talriria.tingche.kt.bean.InviteFriendListBean
import com.talriria.tingche.kt.bean.PosterBean
import com.talriria.tingche.kt.common.C
import com.talriria.tingche.kt.ext.getAppConfig
import com.talriria.tingche.kt.utils.ShareListener
import com.talriria.tingche.mvp.presenter.MyInviteFriendPresenter
import com.talriria.tingche.mvp.view.MyInviteFriendView
import com.talriria.tingche.ui.activity.MainActivity
import com.talriria.tingche.ui.adapter.MyInviteFriendPagerAdapter
import com.talriria.tingche.ui.fragment.ActivatedFragment
import com.talriria.tingche.ui.fragment.WebViewFragment
import com.talriria.tingche.utils.AppUtil
import com.talriria.tingche.utils.LogUtil
import com.talriria.tingche.utils.ShareUtils
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 我的好友
 */

class MyInviteFriendActivity : BaseActivity<MyInviteFriendView, MyInviteFriendPresenter>(), MyInviteFriendView {

    private var rulesUrl: String? = null
    /**
     * Set only by showPosterSuccess; until then the poster button does nothing.
     */
    private var posterUrl: String? = null

    private val fragments = ArrayList<Fragment>()
    /**
     * Titles are in the same order as the fragments added in initView: rules, activated, not
     * activated.
     */
    private val tabTitles = arrayOf("活动规则", "已激活", "未激活")
    private var fromJpush = true


    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.titleBar(R.id.include).statusBarDarkFont(true, 0.2f).init()
    }

    override fun createPresenter(): MyInviteFriendPresenter {
        return MyInviteFriendPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_invite_friend
    }

    override fun getTitleLayoutId(): Int {
        return R.layout.common_toolbar_no_scroll
    }

    override fun initData() {
        mPresenter.getPoster()
    }

    override fun initEvent() {
        val views = arrayOf<View>(findViewById(R.id.mTvShareQQ), findViewById(R.id.mTvShareWeChat),
                findViewById(R.id.mTvShareFriendCircle), findViewById(R.id.mTvSharePoster))
        // One handler serves all four share views; the clicked view is matched by comparing it
        // with each looked-up view.
        C.bindClicks(*views) { _, v ->
            val url = Api.getInstance().getShareRegister() + "?user_id=" + AppUtil.getUserInfo().user_id
            // If the app config or its share section is missing, the click is dropped. This
            // includes a poster click, even though the poster share uses neither.
            val shareBean = getAppConfig()?.share ?: return@bindClicks
            val title = shareBean.title
            val content = shareBean.content
            when (v) {
                findViewById<TextView>(R.id.mTvShareQQ) -> {
                    ShareUtils.uShare(mActivity, SHARE_MEDIA.QQ, url, title, content, null, ShareListener())
                }
                findViewById<TextView>(R.id.mTvShareWeChat) -> {
                    ShareUtils.uShare(mActivity, SHARE_MEDIA.WEIXIN, url, title, content, null, ShareListener())
                }
                findViewById<TextView>(R.id.mTvShareFriendCircle) -> {
                    ShareUtils.uShare(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, url, title, content, null, ShareListener())
                }
                findViewById<TextView>(R.id.mTvSharePoster) -> {
                    // Shares the poster image rather than the link, so title and content are
                    // unused here.
                    posterUrl?.let { ShareUtils.sharePoster(mActivity, it) }
                }
                else -> {

                    LogUtil.d("")
                }
            }
        }

    }

    override fun isShowLoading(): Boolean {
        return false
    }

    override fun processError(errorMsg: String) {

    }

    override fun onReload() {
        mPresenter.getPoster()
    }

    override fun initView() {
        findViewById<TextView>(R.id.common_toolbar_title_tv).text = "我的好友"
        findViewById<Toolbar>(R.id.common_toolbar).setNavigationIcon(R.drawable.iv_back)
        findViewById<Toolbar>(R.id.common_toolbar).setNavigationOnClickListener { finish() }
        // Defaults to true, so a start without the "jpush" extra is handled as coming from a push.
        fromJpush = intent.getBooleanExtra("jpush", true)
        val appConfig = getAppConfig()

        appConfig?.let {
            rulesUrl = it.rules
        }
        val webViewFragment = WebViewFragment.newInstance(rulesUrl)
        val activatedFragment = ActivatedFragment.newInstance()
        val noActivateFragment = ActivatedFragment.newInstance()
        // Both list tabs use the same fragment class and are told apart only by listType: "1" for
        // the activated tab and "2" for the not activated tab.
        activatedFragment.listType = "1"
        noActivateFragment.listType = "2"
        fragments.add(webViewFragment)
        fragments.add(activatedFragment)
        fragments.add(noActivateFragment)
        // Fragments and tabTitles are passed side by side in the same order. onBroadcastReceive
        // also relies on tabs 1 and 2 being the two lists.
        val pagerAdapter = MyInviteFriendPagerAdapter(mActivity, supportFragmentManager, fragments, tabTitles, null)
        findViewById<ViewPager>(R.id.viewpager).adapter = pagerAdapter
        findViewById<TabLayout>(R.id.tablayout).setupWithViewPager(findViewById(R.id.viewpager))
        findViewById<TabLayout>(R.id.tablayout).tabMode = TabLayout.MODE_FIXED
        TabLayoutHelper.setUpIndicatorWidth(this, findViewById(R.id.tablayout), 30, 30)
        // Subscribes to the action handled in onBroadcastReceive; without it the tab counts never
        // change.
        registerBroadcastReceiver("UPDATE_ACTIVATION_NUM")

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to Umeng so that share callbacks such as ShareListener are delivered
        // after returning from QQ or WeChat.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onBroadcastReceive(context: Context?, intent: Intent?) {
        super.onBroadcastReceive(context, intent)
        if ("UPDATE_ACTIVATION_NUM" == intent?.action) {
            // Counts are appended as sent, so activeNum "5" gives "已激活[5]". A missing extra is
            // concatenated as "null".
            findViewById<TabLayout>(R.id.tablayout).getTabAt(1)?.text = "已激活[" + intent.getStringExtra("activeNum") + "]"
            findViewById<TabLayout>(R.id.tablayout).getTabAt(2)?.text = "未激活[" + intent.getStringExtra("noactiveNum") + "]"
        }

    }

    override fun showFriendList(t: InviteFriendListBean?) {

    }

    override fun showFriendListError(code: Int, msg: String) {
    }

    override fun showPosterFailed(code: Int, msg: String) {
        showToast(msg)
    }


    override fun showPosterSuccess(t: PosterBean) {
        posterUrl = t.url
    }

    override fun onDestroy() {
        // isFinishing excludes destroys caused by configuration changes. MainActivity is started
        // only when this screen is really closing, was opened from a push, and ActivityController
        // reports no MainActivity.
        if (isFinishing && fromJpush && !ActivityController.getInstance().hasActivity(MainActivity::class.java)) {
            MainActivity.launch(this)
        }
        super.onDestroy()

    }

    companion object {
        fun launch(context: Context, isJpush: Boolean) {
            val intent = Intent(context, MyInviteFriendActivity::class.java)
            intent.putExtra("jpush", isJpush)
            context.startActivity(intent)
        }
    }


}
