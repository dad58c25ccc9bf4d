package com.talriria.tingche.baseLib.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * App-wide events: one MutableLiveData per key (keys in constant.LiveDataBusKey), made on first
 * use. Observers follow their owner's lifecycle and get the values posted after they start observing.
 */
class LiveDataBus private constructor() {
    private val bus = HashMap<String, MutableLiveData<Any>>()

    @Synchronized
    fun with(key: String): MutableLiveData<Any> = bus.getOrPut(key) { BusLiveData() }

    /** Hands an observer only the values set after it started observing, not the one set before. */
    private class BusLiveData : MutableLiveData<Any>() {
        private var version = 0

        override fun setValue(value: Any?) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in Any>) {
            val since = version
            super.observe(owner, Observer<Any> { if (version > since) observer.onChanged(it) })
        }
    }

    companion object {
        private val INSTANCE = LiveDataBus()

        fun get(): LiveDataBus = INSTANCE
    }
}
