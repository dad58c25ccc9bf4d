package com.talriria.tingche.baseLib.utils

import androidx.lifecycle.MutableLiveData

/**
 * App-wide events: one MutableLiveData per key (keys in constant.LiveDataBusKey), made on first
 * use. Observers follow their owner's lifecycle and get the last value posted.
 */
class LiveDataBus private constructor() {
    private val bus = HashMap<String, MutableLiveData<Any>>()

    @Synchronized
    fun with(key: String): MutableLiveData<Any> = bus.getOrPut(key) { MutableLiveData() }

    companion object {
        private val INSTANCE = LiveDataBus()

        fun get(): LiveDataBus = INSTANCE
    }
}
