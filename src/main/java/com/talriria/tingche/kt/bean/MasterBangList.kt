/*
 * Wraps a list of MasterBang records under a single list property.
 */
package com.talriria.tingche.kt.bean

data class MasterBangList(
    val list: List<MasterBang>
)
