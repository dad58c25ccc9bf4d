/*
 * Immutable ad record with title, url, appid and an Int type; every field is non-null.
 */
package com.talriria.tingche.http.bean

data class HomeAdBean(
	val appid: String,
	val introduction: String,
	val originalid: String,
	val title: String,
	val type: Int,
	val url: String
)
