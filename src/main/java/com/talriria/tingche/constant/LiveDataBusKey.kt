package com.talriria.tingche.constant

/**
 * LiveDataBus keys constant
 */
object LiveDataBusKey{

    // 切换底部导航栏
    const val BOTTOM_TAB_SWITCH = "bottom_tab_switch"

    // 播放右侧动画
    const val PLAY_RIGHT_ANIM = "play_right_anim"
}
