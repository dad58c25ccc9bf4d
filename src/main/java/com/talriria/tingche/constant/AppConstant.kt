/*
 * Shared compile-time string constant; the VIP state is stored as a String, not an Int.
 */
package com.talriria.tingche.constant

object AppConstant {


    /**
     * 没有VIP时的状态值
     */
    const val NOT_VIP_STATE = "0"
}
