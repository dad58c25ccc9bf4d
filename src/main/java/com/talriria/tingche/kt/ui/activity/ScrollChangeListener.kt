/*
 * Adapts a Kotlin lambda to NestedScrollView.OnScrollChangeListener, passing each scroll change
 * and its new and old X and Y offsets unchanged to scrollAction.
 */
package com.talriria.tingche.kt.ui.activity

import androidx.core.widget.NestedScrollView

class ScrollChangeListener(private val scrollAction: (v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) -> Unit) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        scrollAction.invoke(v, scrollX, scrollY, oldScrollX, oldScrollY)
    }
}
