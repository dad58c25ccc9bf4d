/*
 * Ad providers, each with the string key that AdTool uses in its weight maps.
 */
package com.talriria.tingche.ad

/**
 * @desc: 广告服务商的类型
 */
enum class AdProviderType(val type: String) {

    GDT("gdt"),
    CSJ("csj"),
    YLH("ylh"),
    BAIDU("baidu"),

}
