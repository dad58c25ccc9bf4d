/*
 * Wraps a single integer status; being a data class, it gets equality and copy.
 */
package com.talriria.tingche.kt.bean

data class DeleteFaq (val status: Int)
