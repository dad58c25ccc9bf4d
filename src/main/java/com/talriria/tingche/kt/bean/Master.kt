/*
 * Holds three nullable strings, so callers must null-check each field before use.
 */
package com.talriria.tingche.kt.bean

data class Master(
    val user_id: String?,
    val user_img: String?,
    val wx_img: String?
)
