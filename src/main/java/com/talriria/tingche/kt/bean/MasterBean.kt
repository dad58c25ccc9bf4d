/*
 * Holds one non-null MasterList under list, nesting it one level deeper.
 */
package com.talriria.tingche.kt.bean

data class MasterBean(
    val list: MasterList
)
