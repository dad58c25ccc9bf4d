/*
 * Nine read-only strings, user_img and wx_img nullable, plus one mutable flag.
 */
package com.talriria.tingche.kt.bean

 data class UserBigShot(
  val adopt_count: String,
  val follow_count: String,
  val imgurl: String,
  val is_vip: String,
  val nickname: String,
  val title: String,
  val user_id: String,
  val user_img: String?,
  val wx_img: String?,
   var isSelected: Boolean
)
