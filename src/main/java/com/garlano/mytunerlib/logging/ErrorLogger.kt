package com.garlano.mytunerlib.logging

import android.util.Log

/** Logs errors the app recovers from. */
object ErrorLogger {
    fun log(error: Throwable) {
        Log.w("ErrorLogger", error)
    }
}
