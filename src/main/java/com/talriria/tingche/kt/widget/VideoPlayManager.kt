/*
 * Interface whose default method shifts a window's brightness by a step on a 0–255 scale and keeps
 * the result between 0.2 and 1.
 */
package com.talriria.tingche.kt.widget

import android.content.Context
import android.provider.Settings
import android.view.Window

interface VideoPlayManager {

    fun setBrightness(brightness:Float,window: Window,context: Context){
        val layoutParam = window.attributes
        // A negative value means the window follows the system setting, so the step starts from
        // the system brightness / 255 (255 if unreadable). For example, system 128 plus a step of
        // 51 gives 0.50 + 0.20 = 0.70.
        if(layoutParam.screenBrightness < 0F){
            layoutParam.screenBrightness = Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255)/255f
        }
        layoutParam.screenBrightness += brightness/255f
        if(layoutParam.screenBrightness>1F){
            layoutParam.screenBrightness = 1F
        }else if(layoutParam.screenBrightness < 0.2F){
            layoutParam.screenBrightness = 0.2F
        }
        window.attributes = layoutParam
    }
}
