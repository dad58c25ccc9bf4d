/*
 * Umeng share callback that shows a toast when a share succeeds, is cancelled or fails. A success
 * on WEIXIN or WEIXIN_CIRCLE shows nothing.
 */
package com.talriria.tingche.kt.utils

import com.talriria.tingche.baseLib.utils.ToastHelper
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareListener : UMShareListener {
    override fun onStart(share_media: SHARE_MEDIA?) {
    }

    override fun onResult(platform: SHARE_MEDIA?) {
        //分享成功
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE ){
            return
        }
        ToastHelper.getInstance().show("分享成功")
    }

    override fun onCancel(platform: SHARE_MEDIA?) {
        ToastHelper.getInstance().show("取消了分享")
    }

    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
        ToastHelper.getInstance().show("分享失败")
    }

}
