/*
 * Handles the submit button of the feedback dialog: it closes the dialog and passes the feedback
 * text, with a fixed suffix added, to the activity's VideoPlayPresenter.
 */
package com.talriria.tingche.kt.ui.activity

import android.view.View
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener
import com.talriria.tingche.baseLib.widget.dialog.AlertDialog
import com.talriria.tingche.kt.mvp.presenter.VideoPlayPresenter

/**
 * 描述  提交反馈弹窗中提交反馈按钮点击事件的具体实现
 */
class FeedbackSubmitListener(private val dialog: AlertDialog,
                             private val activity: VideoPlayActivity,
                             private val feedback: String) : NoDoubleClickListener() {

    override fun onViewClick(v: View) {
        dialog.dismiss()
        // The suffix is always appended, so feedback "画面卡" is sent as "画面卡_视频卡顿_Android".
        activity.presenterOf<VideoPlayPresenter>().submitFeedBack(feedback + "_视频卡顿_Android")
    }
}
