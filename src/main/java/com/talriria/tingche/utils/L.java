/*
 * Logs through android.util.Log under the fixed tag "audioapp", but only while IS_OPEN_LOG is
 * true.
 */
package com.talriria.tingche.utils;

import android.util.Log;

public class L {

    /**
     * This flag is public and can be changed at runtime. While it stays false, its default, every
     * d, e and i call does nothing.
     */
    public  static boolean IS_OPEN_LOG = false;
    public static final String tag = "audioapp";

    public static void  d(String msg){
        if (IS_OPEN_LOG){
            Log.d(tag,msg);
        }
    }

    public static void  e(String msg){
        if (IS_OPEN_LOG){
            Log.e(tag,msg);
        }
    }

    public static void  i(String msg){
        if (IS_OPEN_LOG){
            Log.i(tag,msg);
        }
    }
}
