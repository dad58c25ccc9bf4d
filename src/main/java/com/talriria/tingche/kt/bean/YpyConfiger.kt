/*
 * Two read-only integers and one string, with generated equality and copy.
 */
package com.talriria.tingche.kt.bean

data class YpyConfiger(
  val IsNoTime: Int,
  val MuLu: String,
  val Type: Int
)
