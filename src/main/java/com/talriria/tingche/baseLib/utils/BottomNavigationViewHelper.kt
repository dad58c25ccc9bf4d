/*
 * Declares an empty singleton object that has no members.
 */
package com.talriria.tingche.baseLib.utils

object BottomNavigationViewHelper {
}
