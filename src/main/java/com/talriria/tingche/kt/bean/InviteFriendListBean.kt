/*
 * Wraps a nullable InviteFriendBean list with two nullable strings; only not_active can be
 * reassigned.
 */
package com.talriria.tingche.kt.bean

data class InviteFriendListBean(
    val list: List<InviteFriendBean>?,
    val activation: String?,
    var not_active: String?
)
