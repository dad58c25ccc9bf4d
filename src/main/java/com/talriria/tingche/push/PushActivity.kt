/*
 * Relays a notification click: onCreate reads the push payload, parses it into a PushBean, hands
 * it to TingChePushManger.handleJump and then finishes. The payload comes from the "pushStr" extra
 * when that is non-empty. Otherwise it comes from the intent data or from the "JMessageExtra"
 * extra, where the payload is the "n_extras" field of a JSON object. withTry wraps the whole path,
 * so a parse error prints its stack trace and closes the activity.
 */
package com.talriria.tingche.push

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import org.json.JSONObject

//用于处理极光通知栏的点击跳转事件
class PushActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //直接在onCreate方法中触发
        handleOpenClick()
    }

    private fun handleOpenClick() {
        System.out.println("handleOpenClick")
        withTry {

            // A null or empty pushStr both route to the manufacturer-channel branch, because
            // TextUtils.isEmpty treats null as empty.
            val pushStr = intent.getStringExtra("pushStr")
            //pushStr为空时为厂商通道的跳转
            if (!TextUtils.isEmpty(pushStr)) {
                processPush(true, pushStr!!)
            } else {
                processBrandChannelPush()
            }
        }
    }

    /*****
     * @desc  处理手机厂商通道的推送
     */
    private fun processBrandChannelPush() {
        if (intent.data != null) {
            // The whole data URI string is parsed as a JSON object; if it is not valid JSON,
            // JSONObject throws and withTry finishes the activity.
            processPush(false, JSONObject(intent.data.toString()).get("n_extras").toString())
        } else if (intent.extras != null) {
            val thirdPush = intent.extras!!.getString("JMessageExtra")
            val extraJson = JSONObject(thirdPush)
            val json = extraJson.getString("n_extras")
            processPush(false, json)
        } else {
            // There is neither a data URI nor extras to read, so the activity closes without
            // jumping anywhere.
            finish()
        }
    }

    /*****
     * 两种推送统一处理入口
     */
    private fun processPush(isJpush: Boolean, pushStr: String) {
        val pushBean = Gson().fromJson(pushStr, PushBean::class.java)
        TingChePushManger.handleJump(true, pushBean, this)
        // finish runs after handleJump has started the target screen, so this activity only relays
        // the click and does not stay open.
        finish()
    }

    private fun withTry(action: () -> Unit) {
        try {
            action()
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }


}
