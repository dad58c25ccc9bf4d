package com.talriria.tingche.kt.ext

// 空实现，不输出任何内容
fun String?.println(){
}
