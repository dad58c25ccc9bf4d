/*
 * Banner size codes for showBannerAd's type parameter, BIG_BANNER being its default.
 */
@file:JvmName("AdProviderTypeKt")

package com.talriria.tingche.ad

//广告相关

const val BIG_BANNER = 1

const val SMALL_BANNER = 2
