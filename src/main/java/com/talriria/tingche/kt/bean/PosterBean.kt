/*
 * Immutable holder for one non-null url string, compared by value equality.
 */
package com.talriria.tingche.kt.bean

data class PosterBean(
    val url: String
)
