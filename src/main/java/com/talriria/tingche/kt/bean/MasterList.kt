/*
 * Groups two non-null lists of UserBigShot: default_bigShot and user_bigShot.
 */
package com.talriria.tingche.kt.bean

data class MasterList(
    val default_bigShot: List<UserBigShot>,
    val user_bigShot: List<UserBigShot>
)
