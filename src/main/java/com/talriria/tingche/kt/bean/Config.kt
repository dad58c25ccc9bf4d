/*
 * Groups several string settings and a list of YpyConfiger entries into one immutable value.
 */
package com.talriria.tingche.kt.bean

data class Config(
        val anti_leech: String,
        val ypy_configer: List<YpyConfiger>,
        val ypy_video_password: String,
        val ypy_video_service: String,
        val ypy_video_user: String
)
