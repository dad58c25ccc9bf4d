package com.talriria.tingche.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process

class MainProcessUtil {

    object MainProcessChecker {

        /**
         * True in the process named after the package; a process whose name cannot be found counts
         * as the main one.
         */
        fun isMainProcess(context: Context): Boolean {
            val name = CommonUtil.getProcessName()?.takeIf { it.isNotEmpty() }
                ?: (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                    ?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
            return name == null || name == context.packageName
        }
    }
}
