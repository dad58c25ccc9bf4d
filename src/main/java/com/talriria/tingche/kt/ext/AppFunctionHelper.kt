/*
 * Collects app-wide static helpers for login, sharing and small UI tweaks. login first checks
 * through checkVerifyEnable that the network supports one-tap verification. It then styles the
 * JVerification auth page with an extra centred text view and starts authentication, reporting
 * results to the caller's VerifyListener. exitLogin clears the stored user and push alias before
 * opening LoginActivity. The two scroll-share helpers attach listeners that share the
 * scroll-register URL to WeChat Moments, using the stored AppConfig title and content, each time
 * AppUtil.caculateShare allows it.
 */
package com.talriria.tingche.kt.ext

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.VerifyListener
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.baseLib.utils.ToastHelper
import com.talriria.tingche.database.table.UserInfo
import com.talriria.tingche.http.Api
import com.talriria.tingche.kt.utils.ShareListener
import com.talriria.tingche.push.TingChePushManger
import com.talriria.tingche.ui.activity.LoginActivity
import com.talriria.tingche.ui.widget.getAppContext
import com.talriria.tingche.utils.AppUtil
import com.talriria.tingche.utils.L
import com.talriria.tingche.utils.LogUtil
import com.talriria.tingche.utils.ShareUtils
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.umeng.socialize.bean.SHARE_MEDIA

class AppFunctionHelper {

    companion object {
        /**
         * Asks the verification SDK, with the application context, whether the current network can
         * verify; the result is logged either way and returned unchanged.
         */
        @JvmStatic
        fun checkVerifyEnable(): Boolean{
            // 判断当前网络环境是否支持认证
            val verifyEnable: Boolean = JVerificationInterface.checkVerifyEnable(getAppContext())
            LogUtil.d(if (verifyEnable) "当前网络环境支持认证" else "当前网络环境不支持认证")
            return verifyEnable
        }

        private fun onCustomViewClicked(context: Context, view: View?) {
        }

        /**
         * 保存剪切板
         */
        fun saveClipboard(text: String?) {
            // A null text leaves the clipboard as it is; any non-null text, even an empty one,
            // replaces the primary clip under the label text.
            if (text != null) {
                val cm = TcApplication.mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("text", text))
            }
        }


        /**
         * 重写暗化dialog
         */
        fun setDialogDimLight(window: Window) {
            // Alpha 1.0 keeps the dialog fully opaque and dimAmount 1.0 sets the strongest dimming
            // behind it; the params are written back through window.attributes so the window
            // applies them.
            val params = window.attributes
            params.alpha = 1.0f
            params.dimAmount = 1.0f
            window.attributes = params
        }

        /**
         * 退出登录
         */
        fun exitLogin(context: Context) {
            // Steps run from local state outward: the stored user row is deleted if present, the
            // push alias is removed, receivers get the action_login broadcast, then the login
            // screen opens and the current one finishes; context must be an Activity because of
            // the final cast.
            val info = SQLite.select().from(UserInfo::class.java).querySingle()
            info?.delete()

            TingChePushManger.deleteAlias()
            context.sendBroadcast(Intent("action_login"))
            context.startActivity(Intent(context,LoginActivity::class.java))
            (context as Activity).finish()
        }


        /**
         * When checkVerifyEnable is false, a toast is shown instead and callback receives nothing.
         */
        @JvmStatic
        fun login(ctx: Context, callback: VerifyListener){
            if (checkVerifyEnable()) {
                // The config is set on the SDK before loginAuth, so the auth page it opens uses
                // these privacy settings, checkbox size, hint toast and the extra text view.
                val uiConfig = JVerifyUIConfig.Builder()
                    .setStatusBarColorWithNav(true)
                    .setPrivacyTextCenterGravity(true)
                    .setPrivacyTextSize(12)
                    .setPrivacyOffsetX(10)
                    .setPrivacyCheckboxSize(DensityUtil.dp2px( 6f))
                    .addCustomView(createOtherLoginView(ctx), true) { context, view ->
                        onCustomViewClicked(context,view) //自定义布局添加点击回调
                    }
                    .enableHintToast(true, Toast.makeText(ctx, "请先勾选，同意后再进行登录", Toast.LENGTH_SHORT))
                    .build()
                JVerificationInterface.setCustomUIWithConfig(uiConfig)

                JVerificationInterface.loginAuth(ctx, true, callback, object :AuthPageEventListener(){
                    override fun onEvent(code: Int, message: String?) {
                    }
                })
            }else{
                ToastHelper.getInstance().show("请开启数据网络进行认证！")
            }
        }

        /**
         * 创建其他方式登录的view
         * @return View
         */
        private fun createOtherLoginView(context: Context): View? {
            // Places the label centred horizontally, 310dp from the top with 30dp side margins, as
            // RelativeLayout params; dp values are converted to pixels by DensityUtil.dp2px.
            val otherLoginView = TextView(context)
            otherLoginView.text = "其他方式登录"
            val margin =  DensityUtil.dp2px(30f)
            val rl = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            rl.setMargins(margin, DensityUtil.dp2px(310f), margin, 0)
            rl.addRule(RelativeLayout.CENTER_HORIZONTAL)
            otherLoginView.layoutParams = rl
            return otherLoginView
        }

        /**
         * 生成分享url
         */

        fun generateShareUrl(id: String?): String {
            // Uses plain concatenation: id 42 gives the news-detail address plus ?material_id=42,
            // and a null id is written as the text null.
            return Api.getInstance().getNewsDetail() + "?material_id=" + id
        }

        /**
         * rv 分享朋友圈
         * @return void
         */
        fun rvScrollShare(rv: RecyclerView, ctx: Context) {
            // Each onScrolled call checks the conditions again, so only AppUtil.caculateShare
            // decides whether sharing repeats; the layout manager must be a VirtualLayoutManager
            // for the cast.
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {


                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager: VirtualLayoutManager = rv.getLayoutManager() as VirtualLayoutManager
                    val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
                    L.d("firstVisibleItemPosition:$firstVisibleItemPosition")
                    // Example: once position 2 is the first visible item, meaning two items have
                    // scrolled past the top, a share is attempted; nothing is shared without a
                    // stored AppConfig.
                    if (firstVisibleItemPosition >= 2
                        && AppUtil.caculateShare()
                    ) {
                        val args = if (AppUtil.isLogin()) AppUtil.getUserInfo().user_id else ""
                        val url: String = Api.getInstance().scrollShareRegister
                        val config = getAppConfig()
                        config?.apply {

                            ShareUtils.uShare(
                                ctx,
                                SHARE_MEDIA.WEIXIN_CIRCLE,
                                url,
                                config.share.title,
                                config.share.content,
                                "",
                                ShareListener()
                            )
                        }

                    }
                }
            })
        }

        /**
         * 朋友圈分享  滚动监听
         * @return void
         */
        fun scrollShare(scrollView: NestedScrollView, rv: RecyclerView, ctx: Context) {
                // setOnScrollChangeListener holds only one listener, so calling this again on the
                // same scroll view replaces the earlier one.
                scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    handleScrollShare(
                        rv,
                        ctx,
                        v,
                        scrollX,
                        scrollY,
                        oldScrollX,
                        oldScrollY
                    )
                })


        }

        private fun handleScrollShare(rv:RecyclerView, ctx:Context,nestedScrollView: NestedScrollView, scrollX:Int, scrollY:Int, oldScrollX:Int, oldScrollY:Int) {
            // getHitRect fills rect with the scroll view's bounds, but getLocalVisibleRect then
            // overwrites it with the list's visible part and returns true when any of the list is
            // on screen.
            val rect = Rect()
            nestedScrollView.getHitRect(rect)
            val localVisibleRect = rv.getLocalVisibleRect(rect)
            if (localVisibleRect) {
                if (AppUtil.caculateShare()) {
                    val args: String = if (AppUtil.isLogin()) AppUtil.getUserInfo().user_id else ""
                    val url: String = Api.getInstance().scrollShareRegister
                    val config = getAppConfig()
                    config?.apply {
                        // Unlike rvScrollShare, a config without a share object skips sharing
                        // here.
                        share?.let {
                            ShareUtils.uShare(
                                ctx,
                                SHARE_MEDIA.WEIXIN_CIRCLE,
                                url,
                                it.title,
                                it.content,
                                "",
                                ShareListener()
                            )
                        }
                    }
                }
            } else {
                L.d("不可见")
            }
        }
    }
}
