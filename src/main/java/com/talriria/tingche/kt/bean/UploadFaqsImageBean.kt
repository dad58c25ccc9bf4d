/*
 * Pairs an integer code and info string with a Data payload.
 */
package com.talriria.tingche.kt.bean

data class UploadFaqsImageBean(val code:Int,val data: Data,val info:String)
