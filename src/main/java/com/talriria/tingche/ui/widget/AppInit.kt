@file:JvmName("AppInit")

package com.talriria.tingche.ui.widget

import android.content.Context
import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.push.TingChePushManger
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

/*
 * Set-up of the third-party SDKs. TcApplication runs preInitUmCount at every start and the rest
 * only once the user has accepted the privacy terms (SplashActivity runs them at that moment).
 */
private const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"
private const val CHANNEL = "tingche"

fun getAppContext(): Context = TcApplication.getContxt()

val appContext: Context
    @JvmName("appContext") get() = getAppContext()

/**
 * Umeng's pre-init, which collects nothing.
 */
fun preInitUmCount() {
    UMConfigure.preInit(appContext, UMENG_APP_KEY, CHANNEL)
}

fun initUmCount() {
    UMConfigure.init(appContext, UMENG_APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "")
}

fun initUmShare() {
    PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
}

fun initJPush() {
    TingChePushManger.initPush()
}

fun initBugly() {
    CrashReport.initCrashReport(appContext, "YOUR_BUGLY_APP_ID", false)
}
