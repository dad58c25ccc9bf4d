/*
 * Reads the single stored config and user rows from the local DBFlow database, builds header and
 * footer views for list sections, and shares an invite link to WeChat. showInviteFriend depends on
 * getAppConfig: without a config row, nothing is shared.
 */
@file:JvmName("AppExtKt")

package com.talriria.tingche.kt.ext

import android.content.Context
import android.view.View
import android.widget.TextView
import com.talriria.tingche.R
import com.talriria.tingche.base.TcApplication
import com.talriria.tingche.database.table.AppConfig
import com.talriria.tingche.database.table.UserInfo
import com.talriria.tingche.http.Api
import com.talriria.tingche.kt.utils.ShareListener
import com.talriria.tingche.utils.AppUtil
import com.talriria.tingche.utils.ShareUtils
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 *获取配置信息
 */
fun getAppConfig(): AppConfig?{
    // querySingle returns the first AppConfig row, or null when the table is empty.
    return SQLite.select().from(AppConfig::class.java).querySingle()
}

fun getUserInfo(): UserInfo? {
    return  SQLite.select().from(UserInfo::class.java).querySingle()
}

fun setContentTop(title: String, moreClickListener: View.OnClickListener):View? {
    // Inflates with the application context and no parent, so the view comes back unattached; the
    // caller supplies the click behaviour for the more text.
    val view = View.inflate(TcApplication.mContext, R.layout.vlayout_base_title, null)
    val tvTitle =  view.findViewById<TextView>(R.id.tv_title)
    val tvMore = view.findViewById<TextView>(R.id.tv_more)
    tvTitle.text=title
    tvMore.setOnClickListener(moreClickListener)
    return view
}

fun setContentFooter( moreClickListener: View.OnClickListener):View? {
    // Only the change button gets the listener, and the view is returned even though the return
    // type is nullable.
    val view = View.inflate(TcApplication.mContext, R.layout.vlayout_base_chage,  null)
    val tvMore = view.findViewById<TextView>(R.id.tv_chage)
    tvMore.setOnClickListener(moreClickListener)
    return view
}

fun showInviteFriend(context: Context){

    val user_id= AppUtil.getUserInfo().getUser_id()
    // Example: user id 7 gives the share-register address followed by ?user_id=7.
    val url= Api.getInstance().getShareRegister()+"?user_id="+user_id
    val appConfig= getAppConfig()
    appConfig?.apply {
        ShareUtils.uShare(context,SHARE_MEDIA.WEIXIN, url, share.title,
            share.content,null, ShareListener())
    }


}
