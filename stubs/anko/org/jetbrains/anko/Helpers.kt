// Stand-in for Anko Commons (not served by Maven Central): toast, dp to px, and the audio service.
package org.jetbrains.anko

import android.content.Context
import android.media.AudioManager
import android.widget.Toast

fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

val Context.audioManager: AudioManager
    get() = getSystemService(Context.AUDIO_SERVICE) as AudioManager
