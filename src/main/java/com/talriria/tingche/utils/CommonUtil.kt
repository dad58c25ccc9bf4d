package com.talriria.tingche.utils

import android.app.Application
import android.os.Build
import java.io.File

object CommonUtil {

    /**
     * The name of this process ("<package>" or "<package>:<suffix>"), null when it cannot be read.
     */
    fun getProcessName(): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            runCatching { File("/proc/self/cmdline").readText().trim('\u0000', ' ') }.getOrNull()
        }
}
