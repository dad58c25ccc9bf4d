/*
 * Shows another user's profile header above three swipeable tabs (cases, courses, Q&A) that list
 * that user's works. initView reads the "uid" extra, builds the pager and sets a default blurred
 * header, and initData then asks the presenter for the profile. onUserInfoIndexSuccess fills the
 * header and the follow button. mUid is set in initView and read by initData and by the lazy
 * fragments, so initView has to run before either of them. The follow button's selected flag means
 * "not followed yet". A tap disables the button until one of the attention callbacks enables it
 * again.
 */
package com.talriria.tingche.kt.ui.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import com.gyf.barlibrary.ImmersionBar
import com.talriria.tingche.R
import com.talriria.tingche.baseLib.base.BaseActivity
import com.talriria.tingche.baseLib.base.BaseFragment
import com.talriria.tingche.baseLib.utils.StringUtil
import com.talriria.tingche.baseLib.utils.TabLayoutHelper
import com.talriria.tingche.http.Api
import com.talriria.tingche.http.bean.UserInfoIndexBean
import com.talriria.tingche.kt.common.C
import com.talriria.tingche.kt.ui.adapter.MyPagerAdapter
import com.talriria.tingche.kt.ui.fragment.UserWorkCaseFragment
import com.talriria.tingche.kt.ui.fragment.UserWorkCourseFragment
import com.talriria.tingche.kt.ui.fragment.UserWorkFaqFragment
import com.talriria.tingche.mvp.presenter.mine.UserInfoPresenter
import com.talriria.tingche.mvp.view.mine.UserInfoView
import com.talriria.tingche.utils.AppUtil
import com.talriria.tingche.utils.ImageLoader
import com.talriria.tingche.utils.ImageUtils
import com.talriria.tingche.utils.TcDialogUtil

import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.android.synthetic.main.activity_user_info_kt.*

/**
 * 用户作品页（案例/课程/问答）
 */
class UserWorkActivity : BaseActivity<UserInfoView, UserInfoPresenter>(),
        UserInfoView {

    // Reading this before initView assigns it throws UninitializedPropertyAccessException.
    lateinit var mUid: String

    private var headUrl: String? = null

    // Each tab fragment is created on first access with mUid, which happens in setupViewPager
    // after mUid is set.
    private val courseFragment: UserWorkCourseFragment by lazy {
        UserWorkCourseFragment.newInstance(mUid)
    }

    private val caseFragment: UserWorkCaseFragment by lazy {
        UserWorkCaseFragment.newInstance(mUid)
    }

    private val faqFragment: UserWorkFaqFragment by lazy {
        UserWorkFaqFragment.newInstance(mUid)
    }

    // The order of this list must match tabTitles: case, course, Q&A.
    private val fragments = ArrayList<BaseFragment<*, *>>()
    private val tabTitles = arrayOf("案例", "课程", "问答")
    private val tabTypes = arrayOf(1, 3, 5)

    override fun getLayoutId(): Int = R.layout.activity_user_info_kt

    override fun getTitleLayoutId(): Int = 0

    override fun isShowLoading(): Boolean = true

    override fun initImmersionBar() {
        super.initImmersionBar()
        // statusBarView gives the status-bar placeholder view the bar's height, so the full-screen
        // header is drawn under the bar without covering its content.
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).fullScreen(true).addTag("PicAndColor").init()
    }

    override fun initData() {
        showOrHiddenLoadingAnim()
        mPresenter.getUserInfoIndex(mUid)
    }

    override fun initEvent() {
        toolbar.setNavigationOnClickListener {
            finish()
        }

        // Both selection states send the same attentionAuthor request, and
        // showAuthorAttentionState later reads isSelected to decide the new label. Clearing
        // isClickable stops repeated taps from sending overlapping requests. A logged-out user
        // only sees the login dialog, and the button stays clickable.
        C.bindClicks(mBtnAttention) { _: Int, view: View ->
            if (view == mBtnAttention) {
                if (mBtnAttention.isSelected) {
                    if (AppUtil.isLogin()) {
                        mPresenter.attentionAuthor(mUid)
                        mBtnAttention.isClickable = false
                    } else {
                        TcDialogUtil.showLoginDialog(mActivity)
                    }
                } else {
                    if (AppUtil.isLogin()) {
                        mPresenter.attentionAuthor(mUid)
                        mBtnAttention.isClickable = false
                    } else {
                        TcDialogUtil.showLoginDialog(mActivity)
                    }
                }
            }
        }
    }

    override fun initView() {
        // If the extra is absent, getStringExtra returns null and toString() turns it into the
        // text "null".
        mUid = intent.getStringExtra("uid").toString()
        setupViewPager()
        // Shows the blurred default image until the profile's own image arrives.
        loadHeaderBackground(null)
    }

    override fun onReload() {
    }//重新加载

    override fun processError(errorMsg: String?) {

    }

    private fun setupViewPager() {
        fragments.add(caseFragment)
        fragments.add(courseFragment)
        fragments.add(faqFragment)

        val adapter = MyPagerAdapter(supportFragmentManager, fragments, tabTitles)
        // With 3 pages the limit is 2, so every tab fragment stays alive while the user swipes
        // between them.
        mViewPager.offscreenPageLimit = fragments.size - 1
        mViewPager.adapter = adapter
        mViewPager.currentItem = 0
        mTablayout.setupWithViewPager(mViewPager)
        mTablayout.tabMode = TabLayout.MODE_FIXED
        TabLayoutHelper.setUpIndicatorWidth(this, mTablayout, 25, 25)
    }

    override fun onUserInfoIndexSuccess(userInfoBean: UserInfoIndexBean?) {
        hiddenLoadingAnim()

        val userInfo = userInfoBean?.userInfo
        if (userInfo != null) {
            mTvName.text = if (StringUtil.isEmpty(userInfo.nickname)) "" else userInfo.nickname
            // Only the exact value "0" shows the non-VIP icon. Any other value, including null,
            // shows the VIP icon.
            if ("0" == userInfo.is_vip) {
                ImageUtils.setTextViewDrawable(this, R.drawable.iv_not_vip, mTvName, 3)
            } else {
                ImageUtils.setTextViewDrawable(this, R.drawable.iv_vip, mTvName, 3)
            }

            val gradeArr = userInfo.gradeArr
            if (gradeArr != null) {
                val imgUrl = gradeArr.imgurl//等级图标
                val title = gradeArr.title//等级名称

                mTvRank.text = if (StringUtil.isEmpty(title)) "" else title
                // The rank icon comes from a URL and is attached to the rank text instead of a
                // separate ImageView.
                ImageUtils.setTextViewDrawable(this, imgUrl, mTvRank, 1)
            }

            val followerNum = userInfo.follow_number//粉丝数量
            mTvFans.text = if (StringUtil.isEmpty(followerNum)) "" else followerNum

            val signature = userInfo.introduction//签名
            mTvSignature.text = if (StringUtil.isEmpty(signature)) "暂无签名" else signature

            //IP属地
            mTvIpAddress.text = "IP属地：${userInfo.ipName}"

            // On your own profile the button becomes INVISIBLE, not GONE, so it keeps its space in
            // the layout. is_follow "0" sets selected, meaning the next tap follows.
            if (AppUtil.isLogin()) {
                val userId = AppUtil.getUserInfo().user_id
                if (StringUtil.isNotEmpty(userId) && userId == mUid) {
                    mBtnAttention.visibility = View.INVISIBLE
                } else {
                    if ("0" == userInfo.is_follow) {
                        mBtnAttention.text = "关注"
                        mBtnAttention.isSelected = true
                    } else {
                        mBtnAttention.text = "已关注"
                        mBtnAttention.isSelected = false
                    }
                }
            } else {
                // A logged-out user always sees "关注". Tapping it opens the login dialog.
                mBtnAttention.text = "关注"
                mBtnAttention.isSelected = true
            }

            //个人信息封面图和头像
            val img = userInfo.img
            ImageLoader.loadHeadPic(this, img, mIvAvatar)
            // Replaces the default header set in initView with the profile image, if there is one.
            loadHeaderBackground(img)
        }
    }

    override fun onUserInfoIndexFailed(code: Int, msg: String?) {
        // The presenter's message is passed on to the base class's error display.
        showLoadingError(msg)
    }

    override fun showAuthorAttentionState() {
        // The state before the request decides the result. Selected, meaning not followed, becomes
        // followed with isFollowed true. Anything else becomes unfollowed with isFollowed false.
        // Both paths make the button clickable again.
        var isFollowed = false
        if (mBtnAttention.isSelected) {
            showToast("关注成功")
            mBtnAttention.text = "已关注"
            mBtnAttention.isSelected = false
            isFollowed = true
        } else {
            showToast("取消关注成功")
            mBtnAttention.text = "关注"
            mBtnAttention.isSelected = true
        }
        mBtnAttention.isClickable = true
        //发送广播到其他页面
        val intent = Intent("UPDATE_USER_INFO")
        // Receivers of "UPDATE_USER_INFO" read the boolean "attention" extra to learn the new
        // follow state.
        intent.putExtra("attention", isFollowed)
        sendBroadcast(intent)
    }

    override fun showAuthorAttentionStateFailed(code: Int, msg: String?) {
        showToast(msg)
        // The label and selection stay as they were, so the user can try again.
        mBtnAttention.isClickable = true
    }

    override fun createPresenter(): UserInfoPresenter = UserInfoPresenter()

    //设置头部模糊背景图
    private fun loadHeaderBackground(url: String?) {
        // An empty or null url falls back to the bundled background. Otherwise the relative path
        // is joined to serve_tp_get, so "a/b.jpg" becomes serve_tp_get + "a/b.jpg".
        // BlurTransformation(5, 1) blurs with radius 5 and sampling 1, which means no downscaling
        // first.
        if (StringUtil.isEmpty(url)) {
            Glide.with(this).load(R.drawable.iv_bg_user_info)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(5, 1)))
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // A SimpleTarget is used because the result becomes the layout's
                            // background, not the content of an ImageView.
                            mLlHeadLayout.background = resource
                        }
                    })
        } else {
            val serveUrl = Api.getInstance().appConfig.serve_tp_get
            val urlString = serveUrl + url
            Glide.with(this).load(urlString)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(5, 1)))
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            mLlHeadLayout.background = resource
                        }
                    })
        }
    }

}
