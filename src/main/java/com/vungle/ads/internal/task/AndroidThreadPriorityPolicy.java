package com.vungle.ads.internal.task;

import android.os.Process;

/**
 * Maps a task priority to an Android thread priority: priorities of 2 and above map to 10,
 * lower priorities add their distance below 2, capped at 19.
 */
public final class AndroidThreadPriorityPolicy implements ThreadPriorityPolicy {
    @Override
    public int makeAndroidThreadPriority(TaskConfig config) {
        // Priorities of 2 and above give an offset of 0. Lower priorities give their distance
        // below 2: priority 0 gives 2, and -5 gives 7.
        int priorityOffset = Math.abs(Math.min(0, config.getPriority() - 2));
        int androidPriority = Process.THREAD_PRIORITY_BACKGROUND + priorityOffset;
        // Caps the result at 19. For example, priority -20 gives 10 + 22 = 32, which is returned
        // as 19.
        return Math.min(Process.THREAD_PRIORITY_LOWEST, androidPriority);
    }
}
