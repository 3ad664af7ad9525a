/*
 * Keeps the InitializationConfig in a static field for the whole process and builds download
 * queues that are already started. initialize must come before getContext, which throws otherwise;
 * calling initialize again replaces the config.
 */
package com.zalrovo;

import android.content.Context;

import com.zalrovo.download.DownloadQueue;

/**
 * Entry point of the network layer: holds the configuration given at start and makes download
 * queues.
 */
public class NoHttp {

    private static InitializationConfig sConfig;

    public static void initialize(InitializationConfig config) {
        sConfig = config;
    }

    public static boolean isInitialized() {
        return sConfig != null;
    }

    public static Context getContext() {
        if (sConfig == null) throw new IllegalStateException("NoHttp.initialize() was not called");
        return sConfig.getContext();
    }

    public static InitializationConfig getInitializeConfig() {
        // Unlike getContext, this returns null rather than throwing when initialize was not
        // called.
        return sConfig;
    }

    public static DownloadQueue newDownloadQueue(int threadPoolSize) {
        DownloadQueue queue = new DownloadQueue(threadPoolSize);
        // Started here so the caller can add downloads at once; threadPoolSize must be positive,
        // or creating the fixed pool throws.
        queue.start();
        return queue;
    }
}
