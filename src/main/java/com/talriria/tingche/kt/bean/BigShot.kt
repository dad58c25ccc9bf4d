package com.talriria.tingche.kt.bean

//推荐大学砖家
data class BigShot(
        val question_id: Int,
        val user_id: Int,
        val user_img: String,
        val wx_img: String
)
