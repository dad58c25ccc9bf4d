/*
 * Groups a nullable CommentListBean, a non-null list of Head entries and the is_collection string.
 */
package com.talriria.tingche.kt.bean

data class Bean(
	val comment: CommentListBean?,
    val head: List<Head>,
    val is_collection: String ,
	)
