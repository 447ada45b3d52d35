package com.garlano.mytunerlib.util

import com.garlano.mytunerlib.logging.ErrorLogger

/** The sync client's name for [ErrorLogger]. */
object ErrorReporter {
    fun report(error: Throwable) = ErrorLogger.log(error)
}
