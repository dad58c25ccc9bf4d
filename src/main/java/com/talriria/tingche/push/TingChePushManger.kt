/*
 * Routes a parsed PushBean to a screen and wraps the JPush setup calls. handleJump switches on
 * type. Type "5" goes to handleInnerJump, which switches on url, and type "7" goes to
 * jumpVideoPage. The jump targets open MainActivity, possibly with a "switch_tab" extra, or call a
 * launch helper that receives isJpush. setAlias, deleteAlias, initPush and unRegisterToken all use
 * the shared appContext.
 */
package com.talriria.tingche.push

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.ups.JPushUPSManager
import com.talriria.tingche.kt.ext.AppFunctionHelper
import com.talriria.tingche.kt.ext.println
import com.talriria.tingche.kt.ui.activity.KtFaqsDetailActivity
import com.talriria.tingche.kt.ui.activity.MyInviteFriendActivity
import com.talriria.tingche.kt.ui.activity.VideoPlayActivity
import com.talriria.tingche.ui.activity.AlbumDetailActivity
import com.talriria.tingche.ui.activity.H5Activity
import com.talriria.tingche.ui.activity.MainActivity
import com.talriria.tingche.ui.activity.OpenVipActivity
import com.talriria.tingche.ui.activity.mine.CardVoucherPackageActivity
import com.talriria.tingche.ui.activity.mine.MyIntegralActivity
import com.talriria.tingche.ui.activity.mine.MyWalletActivity
import com.talriria.tingche.ui.widget.appContext

object TingChePushManger {
    /**
     * Here url holds a numeric code rather than an address. "1" to "4" start MainActivity, with a
     * switch_tab extra for "2" to "4". "5" to "9" call the launch helpers. Any other value,
     * including null, falls back to MainActivity.launch.
     */
    private fun handleInnerJump(isJpush: Boolean, pushBean: PushBean, context: Context) {
        val intent: Intent
        when (pushBean.url) {

//            url=1 > 主页
//            url=2 > 数据银行
//            url=3 > 问答库
//            url=4 > 我的
//            url=5 > vip账号中心
//            url=6 > 推荐好友
//            url=7 > 我的积分
//            url=8 > 卡券包
//            url=9 > 我的钱包

            "1" -> {
                // No switch_tab extra is added here, unlike type "0" in handleJump, which requests
                // "home".
                intent = Intent(context, MainActivity::class.java)
                context.startActivity(intent)
            }
            "2" -> {
                intent = Intent(context, MainActivity::class.java).putExtra("switch_tab", "data_bank")
                context.startActivity(intent)
            }
            "3" -> {
                intent = Intent(context, MainActivity::class.java).putExtra("switch_tab", "faqs")
                context.startActivity(intent)
            }
            "4" -> {
                intent = Intent(context, MainActivity::class.java).putExtra("switch_tab", "mine")
                context.startActivity(intent)
            }
            "5" -> OpenVipActivity.launch(context, isJpush)
            "6" ->  MyInviteFriendActivity.launch(context, isJpush)
            "7" ->  MyIntegralActivity.launch(context, isJpush)
            "8" ->  CardVoucherPackageActivity.launch(context, isJpush)
            "9" ->  MyWalletActivity.launch(context, isJpush)
            else -> MainActivity.launch(context)
        }

    }

    /**
     * 跳转视频播放 type :7
     */
    private fun jumpVideoPage(isJpush: Boolean, pushBean: PushBean, context: Context) {

        // Both ids must be non-empty. TextUtils.isEmpty treats null as empty, so the !! on them
        // below cannot throw.
        if (!TextUtils.isEmpty(pushBean.material_id) && !TextUtils.isEmpty(pushBean.details_id)) {
            VideoPlayActivity.launch(
                context, pushBean.details_id!!, pushBean.material_id!!, "1",
                pushBean.title, isJpush
            )
        } else {
            // When either id is missing, MainActivity is opened without a tab extra.
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }

    }

    fun handleJump(isJpush: Boolean, pushBean: PushBean, context: Context) {
        // Types not listed here, for example "2", open nothing, and PushActivity still finishes
        // afterwards.
        when (pushBean.type) {
            //首页
            "0" -> {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("switch_tab", "home")
                context.startActivity(intent)
            }
            //H5页面
            "1" -> H5Activity.launch(
                context, pushBean.title,
                pushBean.url, false, null, null, isJpush
            )
            //专辑详情
            "3" -> AlbumDetailActivity.launch(context, pushBean.material_id, isJpush)
            //星球详情
            "4" -> H5Activity.launch(
                context, pushBean.title,
                AppFunctionHelper.generateShareUrl(pushBean.material_id), false, null, null, isJpush
            )
            //内部跳转
            "5" -> handleInnerJump(isJpush, pushBean, context)
            //问答详情
            "6" -> {
                // When details_id is null, nothing is launched for type "6".
                pushBean.details_id?.let {
                    KtFaqsDetailActivity.launch(
                            context = context, id = it, jpush = isJpush
                    )
                }
            }
            //视频播放
            "7" -> jumpVideoPage(isJpush, pushBean, context)
        }
    }
    /**
     * 设置新的登陆名
     * */
    fun setAlias(alias: String) {
        // The sequence argument is the current time truncated to Int, which keeps the low 32 bits
        // and can be negative. Calls made in different milliseconds therefore usually get
        // different numbers.
        JPushInterface.setAlias(appContext, System.currentTimeMillis().toInt(), alias)
    }
    /**
     * 删除登陆名
     * */
    fun deleteAlias() {
        // The sequence argument is derived from the current time in the same way as in setAlias.
        JPushInterface.deleteAlias(appContext, System.currentTimeMillis().toInt())
    }
    /**
     * 初始化极光
     * */
    fun initPush() {
        JPushInterface.init(appContext)
    }

    /**
     * 取消注册
     * */
    fun unRegisterToken() {
        JPushUPSManager.unRegisterToken(appContext) {
            // The callback only logs the return code and does nothing else with the result.
            println("极光 unRegisterToken:${it.returnCode}")

        }
    }
}
