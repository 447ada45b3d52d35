package com.garlano.mytunerlib.v

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The body of FlowFactory's flow: runs block, emits its result, waits interval ms, and again,
 * until the collector is cancelled. The continuation is the one a compiled lambda is built with;
 * a new block gets null.
 */
class FlowBlock<T>(
    private val block: suspend () -> T,
    private val interval: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend FlowCollector<T>.() -> Unit {

    override suspend fun invoke(collector: FlowCollector<T>) {
        while (true) {
            collector.emit(block())
            delay(interval)
        }
    }
}
