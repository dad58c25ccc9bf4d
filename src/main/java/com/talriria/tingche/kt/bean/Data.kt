/*
 * Pairs a mutable list of file paths with a mutable list of thumbnail paths.
 */
package com.talriria.tingche.kt.bean

data class Data(val filePaths: MutableList<String>,
                val thumbnailPaths: MutableList<String>)
