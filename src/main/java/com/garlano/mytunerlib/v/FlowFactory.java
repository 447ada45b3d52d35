/*
 * Builds a cold Kotlin Flow whose body is a FlowBlock holding block and interval.
 */
package com.garlano.mytunerlib.v;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public abstract class FlowFactory {
    public static Flow create(long interval, Function1 block) {
        return FlowKt.flow(new FlowBlock(block, interval, null));
    }
}
