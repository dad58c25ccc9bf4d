/*
 * Result record pairing a msg text with an Int status; both fields are non-null.
 */
package com.talriria.tingche.kt.bean

data class AdoptComment(
    val msg: String,
    val status: Int
)
