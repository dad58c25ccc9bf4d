/*
 * Immutable value holder for one user record; only img and wx_img may be null, and is_vip is an
 * Int.
 */
package com.talriria.tingche.kt.bean

data class InviteFriendBean(
    val gradeImg: String,
    val gradeName: String,
    val grade_id: String,
    val img: String?,
    val introduction: String,
    val is_vip: Int,
    val nickname: String,
    val tel: String,
    val uid: String,
    val user_id: String,
    val user_number: String,
    val wx_img: String?,
    val wx_nickname: String
)
