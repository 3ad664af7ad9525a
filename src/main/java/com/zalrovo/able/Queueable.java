package com.zalrovo.able;

/**
 * A request that can sit in a queue: it is queued until it starts, and may be cancelled before.
 */
public interface Queueable {

    void queue(boolean queued);

    boolean isQueued();

    void start();

    boolean isStarted();

    void finish();

    boolean isFinished();

    void cancel();

    boolean isCanceled();
}
