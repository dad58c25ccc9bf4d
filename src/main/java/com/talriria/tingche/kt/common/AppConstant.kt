/*
 * Holds two invite-type codes, stored as strings, for activated and unactivated invites.
 */
package com.talriria.tingche.kt.common

class AppConstant {

    companion object {
        const val INVITE_TYPE_ACTIVATION="1"
        const val INVITE_TYPE_UNACTIVATION="2"
    }

}
