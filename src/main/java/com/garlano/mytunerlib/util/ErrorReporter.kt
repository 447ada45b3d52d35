package com.garlano.mytunerlib.util

import android.util.Log

object ErrorReporter {
    fun report(error: Throwable) {
        Log.w("ErrorReporter", error)
    }
}
