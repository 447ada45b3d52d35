package com.garlano.ituner

import android.os.Handler
import android.os.Looper

/** Runs event work on the main thread. */
object EventPoster {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun post(block: () -> Unit) {
        handler.post(block)
    }
}
