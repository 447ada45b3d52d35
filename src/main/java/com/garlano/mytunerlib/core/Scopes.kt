package com.garlano.mytunerlib.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Coroutine scopes of the app. */
object Scopes {
    private val app = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Lives as long as the process; a failed child does not cancel the others. */
    fun app(): CoroutineScope = app
}
