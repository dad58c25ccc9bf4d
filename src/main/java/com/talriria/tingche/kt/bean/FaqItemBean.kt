/*
 * Holds one question record whose counts and flags are all kept as strings.
 */
package com.talriria.tingche.kt.bean

data class FaqItemBean(
    val add_time: String,
    var bigShot: MutableList<Master>?,
    val category_name: String,
    val click: String,
    val comment_count: String,
    val content: String,
    val features: String,
    val history: String?,
    val integral: String,
    val is_recommend: String,
    val is_solve: String,
    val nickname: String,
    val question_id: String,
    var question_imgs: MutableList<String>,
    val tips: String,
    val user_id: String,
    val user_img: String?,
    val video_url: String,
    val wx_img: String?,
    val comment: AcceptComment?,
    val video_img: String,
    val ipName:String?
                   )
