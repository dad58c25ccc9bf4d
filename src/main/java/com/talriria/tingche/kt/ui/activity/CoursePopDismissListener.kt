/*
 * Handles the close button of the course popup by dismissing the PopupWindow it was given.
 */
package com.talriria.tingche.kt.ui.activity

import android.view.View
import android.widget.PopupWindow
import com.talriria.tingche.baseLib.widget.NoDoubleClickListener

/**
 * 描述 课程弹窗关闭按钮的点击事件的具体实现
 */
class CoursePopDismissListener(private val window: PopupWindow) : NoDoubleClickListener() {

    override fun onViewClick(v: View) {
        window.dismiss()
    }
}
