/*
 * Declares an empty class with no members or behavior.
 */
package com.talriria.tingche.kt.widget

class DialogState
