/*
 * addProduct queues the item and starts a daemon worker only when none is running. The running
 * flag, guarded by the task's monitor, is the only shared state apart from the thread-safe queue.
 * The worker polls with a timeout and hands each item to the callback. When a poll times out and
 * the queue is still empty, it clears the flag and exits under the same lock. So an item added at
 * that moment is either picked up by the worker or starts a new one.
 */
package com.cmcm.support.base;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Hands queued products, in order, to a callback on one worker thread. The worker stops after
 * waiting mWaitTime ms with nothing to do and is started again by the next product.
 */
public class AsyncConsumerTask<T> {

    public interface ConsumerCallback<T> {
        void consumeProduct(T product);
    }

    private final LinkedBlockingQueue<T> queue = new LinkedBlockingQueue<>();
    private final long waitTime;
    private final ConsumerCallback<T> callback;
    private boolean running;

    private AsyncConsumerTask(Builder<T> builder) {
        this.waitTime = builder.waitTime;
        this.callback = builder.callback;
    }

    public void addProduct(T product) {
        // Queued before the flag check; the worker's empty check under the lock relies on this
        // order.
        queue.add(product);
        synchronized (this) {
            if (running) {
                return;
            }
            running = true;
        }
        Thread worker = new Thread(this::consume, "AsyncConsumerTask");
        // A daemon worker does not keep the process alive while it waits.
        worker.setDaemon(true);
        worker.start();
    }

    private void consume() {
        while (true) {
            T product;
            try {
                // An interrupt is handled like a timeout: the worker exits if the queue is empty,
                // otherwise it continues.
                product = queue.poll(waitTime, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                product = null;
            }
            if (product == null) {
                synchronized (this) {
                    if (queue.isEmpty()) {
                        running = false;
                        return;
                    }
                }
                // An item arrived between the timeout and the lock, so the worker keeps going.
                continue;
            }
            if (callback != null) {
                try {
                    callback.consumeProduct(product);
                } catch (RuntimeException e) {
                    // Keep the worker alive for the remaining products.
                }
            }
        }
    }

    public static class Builder<T> {
        /**
         * Default idle wait of 10000 ms before the worker stops.
         */
        private long waitTime = 10000;
        private ConsumerCallback<T> callback;

        public Builder<T> mWaitTime(long waitTime) {
            this.waitTime = waitTime;
            return this;
        }

        public Builder<T> mCallback(ConsumerCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        public AsyncConsumerTask<T> build() {
            return new AsyncConsumerTask<>(this);
        }
    }
}
