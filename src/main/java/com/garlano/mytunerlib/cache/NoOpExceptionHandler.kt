package com.garlano.mytunerlib.cache

/**
 * Swallows any throwable passed to it; nothing is logged or rethrown.
 */
object NoOpExceptionHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        // no-op
    }
}
