/*
 * Wraps click listeners so clicks flagged by ClickUtil.isFastClick are dropped, using a 2000 ms
 * default window for one view and 500 ms for several.
 */
package com.talriria.tingche.kt.common

import android.view.View
import com.talriria.tingche.baseLib.utils.ClickUtil

//快速重复点击时不触发
fun View.onClick(time :Long=2000 ,method: () -> Unit)= this.setOnClickListener { if (ClickUtil.isFastClick(time)){
    return@setOnClickListener
}
    method()
}

fun setOnClickListener(vararg v: View?, block: (View) -> Unit) {
    // All views share this one listener; null entries are skipped.
    val listener = View.OnClickListener {
        if (ClickUtil.isFastClick(500)){
            return@OnClickListener
        }
        block(it)
    }
    for (view in v) {
        view?.setOnClickListener(listener)
    }
}
