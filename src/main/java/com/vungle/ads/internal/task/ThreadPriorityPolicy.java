package com.vungle.ads.internal.task;

/**
 * Gives the Android thread priority a task runs at.
 */
public interface ThreadPriorityPolicy {
    int makeAndroidThreadPriority(TaskConfig config);
}
