/*
 * Holds a single constant share URL for the app package.
 */
package com.talriria.tingche.kt.common

object UrlConst {


        const val SHARE_YYB = "http://a.app.qq.com/o/simple.jsp?pkgname=com.talriria.tingche"

}
