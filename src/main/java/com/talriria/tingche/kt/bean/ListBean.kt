/*
 * Holds a Config, a list of Integral entries and two strings, none nullable.
 */
package com.talriria.tingche.kt.bean

data class ListBean(
    val config: Config,
    val integral: List<Integral>,
    val statement: String,
    val userIntegral: String
)
