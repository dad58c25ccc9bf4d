/*
 * Holds a single non-null Bean value, exposed through the list property.
 */
package com.talriria.tingche.kt.bean

data class NewFaqDetail(
    val list: Bean
)
