/*
 * Callbacks FabScrollListener invokes once per hide or show change.
 */
package com.talriria.tingche.kt.widget.fabscroll

interface HideScrollListener {
    fun onHide()

    fun onShow()
}
