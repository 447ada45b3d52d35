/*
 * Checks how AndroidThreadPriorityPolicy turns a TaskConfig priority into an Android thread
 * priority: 5 and 2 both give 10, 0 gives 12, and both -7 and -20 give 19, Android's lowest thread
 * priority.
 */
package com.vungle.ads.internal.task;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AndroidThreadPriorityPolicyTest {

    @Test
    public void mapsTaskPriorityToThreadPriority() {
        ThreadPriorityPolicy policy = new AndroidThreadPriorityPolicy();
        assertEquals(10, policy.makeAndroidThreadPriority(new TaskConfig(5)));
        assertEquals(10, policy.makeAndroidThreadPriority(new TaskConfig(2)));
        assertEquals(12, policy.makeAndroidThreadPriority(new TaskConfig(0)));
        assertEquals(19, policy.makeAndroidThreadPriority(new TaskConfig(-7)));
        assertEquals(19, policy.makeAndroidThreadPriority(new TaskConfig(-20)));
    }
}
