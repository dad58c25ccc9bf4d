/*
 * Turns RecyclerView scroll deltas into hide and show calls. Scrolling down more than 20 px hides,
 * and scrolling back up more than 20 px shows again.
 */
package com.talriria.tingche.kt.widget.fabscroll

import androidx.recyclerview.widget.RecyclerView

class FabScrollListener(private val listener: HideScrollListener): RecyclerView.OnScrollListener() {

    private var scrollDistance = 0
    private var visible = true


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Runs before the current dy is added, so a crossing fires on the next event. For example,
        // while visible, dy 15 then 10 gives 25, and the third event hides and resets.
        if(scrollDistance > scrollThreshold && visible){
            visible = false
            listener.onHide()
            scrollDistance = 0
        }else if(scrollDistance < -scrollThreshold && !visible){
            visible = true
            listener.onShow()
            scrollDistance = 0
        }
        // Accumulates only in the direction that would flip the state.
        if((visible && dy > 0) || (!visible && dy < 0)){
            scrollDistance += dy
        }
    }

    companion object {
        private const val scrollThreshold = 20
    }
}
