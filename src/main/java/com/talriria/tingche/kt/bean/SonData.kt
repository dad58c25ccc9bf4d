/*
 * Seven read-only, non-null string fields; data class generates equals and copy.
 */
package com.talriria.tingche.kt.bean

data class SonData(val comment_id: String, val comment_img: String, val content: String, val nickname: String,val spid: String,val user_id: String,val to_user_name: String)
