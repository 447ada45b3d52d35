package com.vungle.ads.internal.task;

/**
 * A background task's settings; priority 2 is normal, lower values are less urgent.
 */
public class TaskConfig {
    private final int priority;

    public TaskConfig(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
