/*
 * Declares two operation states, MODIFY and NORMAL.
 */
package com.talriria.tingche.kt.common

enum class OperatorEnum {

    MODIFY, NORMAL

}
