/*
 * Single-field data class carrying class_line as a non-null String.
 */
package com.talriria.tingche.kt.bean

data class AskListBean(
    val class_line: String
)
