package com.garlano.mytunerlib.v;

public abstract class FlowFactory {
    /**
     * Passes block and interval to FlowBlock, with null as the third argument.
     */
    public static kotlinx.coroutines.flow.f create(long interval, kotlin.jvm.functions.l block) {
        return kotlinx.coroutines.flow.h.x(new FlowBlock(block, interval, null));
    }
}
