/*
 * Immutable value holding nine string fields; only user_img and wx_img accept null.
 */
package com.talriria.tingche.kt.bean

data class MasterBang(
    val adopt_count: String,
    val follow_count: String,
    val imgurl: String,
    val is_vip: String,
    val nickname: String,
    val title: String,
    val user_id: String,
    val user_img: String?,
    val wx_img: String?
)
