/*
 * Three read-only string fields, with generated value equality and copy.
 */
package com.talriria.tingche.kt.bean

data class User(
  val is_vip: String,
  val integral: String,
  val is_fabulous: String
)
