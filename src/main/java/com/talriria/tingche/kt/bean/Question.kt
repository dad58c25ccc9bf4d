/*
 * Holds one question record as plain fields, with counts and flags stored as strings and the
 * images as lists of strings.
 */
package com.talriria.tingche.kt.bean

/**
 * Only bigShot is a var, so it alone can be replaced after construction; every other field stays
 * fixed.
 */
data class Question(
    val add_time: String,
    var bigShot: List<BigShot>,
    val category_name: String,
    val click: String,
    val comment_count: String,
    val content: String,
    val features: String,
    val history: String,
    val integral: String,
    val `is_recommend`: String,
    val `is_solve`: String,
    val nickname: String,
    val question_id: String,
    val question_imgs: List<String>,
    val question_small_imgs: List<String>,
    val tips: String,
    val user_id: String,
    val user_img: String,
    val video_img: String,
    val video_url: String,
    val wx_img: String
)
