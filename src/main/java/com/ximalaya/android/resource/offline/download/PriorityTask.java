package com.ximalaya.android.resource.offline.download;

/** A runnable that PriorityComparator orders by its priority (higher runs first). */
public abstract class PriorityTask implements Runnable {
    public final Priority priority;

    protected PriorityTask(int priority) {
        this.priority = new Priority(priority);
    }

    public static final class Priority {
        private final int value;

        Priority(int value) {
            this.value = value;
        }

        public int getPriority() {
            return value;
        }
    }
}
