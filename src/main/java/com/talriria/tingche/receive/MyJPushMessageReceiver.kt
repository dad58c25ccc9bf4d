/*
 * Handles JPush callbacks: it logs alias operation results, opens PushActivity when the user taps
 * a notification, and logs the token and platform carried by command results whose code is 10000.
 * The callbacks share no state, and each one works only from its own arguments.
 */
package com.talriria.tingche.receive

import android.content.Context
import android.content.Intent

import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.talriria.tingche.kt.ext.println
import com.talriria.tingche.push.PushActivity

class MyJPushMessageReceiver : JPushMessageReceiver() {
    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onAliasOperatorResult(context, jPushMessage)
        // Both values come through safe calls, so a null message prints null for the code and for
        // the alias.
        println("别名：code:${jPushMessage?.errorCode} ,别名：${jPushMessage?.alias}")
    }

    override fun onNotifyMessageOpened(context: Context, notificationMessage: NotificationMessage?) {
        System.out.println("推送 receiver2：" + notificationMessage)


        try {
            val intent = Intent(context, PushActivity::class.java)
            // The context here is not an Activity, so starting one needs FLAG_ACTIVITY_NEW_TASK;
            // CLEAR_TOP closes whatever sits above an existing PushActivity in that task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("pushStr", notificationMessage?.notificationExtras)

            context.startActivity(intent)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        if (cmdMessage != null && cmdMessage.cmd == 10000) {
            // Only a non-null extras Bundle is logged; the lambda's receiver goes unused, and
            // logCommandExtras reads the Bundle again from the message.
            cmdMessage.extra?.run {
                logCommandExtras(cmdMessage)
            }
        }

    }

    /**
     * Logs the token and platform carried in the command's extras.
     *
     * @param cmdMessage
     */
    private fun logCommandExtras(cmdMessage: CmdMessage) {
        val token = cmdMessage.extra.getString("token")
        // Bundle.getInt gives 0 when platform is absent, and getString gives null for a missing
        // token.
        val platform = cmdMessage.extra.getInt("platform")
        println("token=$token")
        println("platform=$platform")
    }

}
