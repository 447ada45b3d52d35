package com.garlano.mytunerlib.cache

/**
 * May return null, such as for a terminated thread without an explicit handler.
 */
object UncaughtHandlerGetter : (Thread) -> Thread.UncaughtExceptionHandler? {
    override fun invoke(t: Thread): Thread.UncaughtExceptionHandler? {
        return t.uncaughtExceptionHandler
    }
}
