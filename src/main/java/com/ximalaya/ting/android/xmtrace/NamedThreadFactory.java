/*
 * Gives every thread it creates the same fixed name, so threads from any executor using it share
 * one name in thread dumps.
 */
package com.ximalaya.ting.android.xmtrace;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

/**
 * Description: 命名线程工厂
 */
final class NamedThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(@NonNull Runnable runnable) {
        return new Thread(runnable, "埋点配置文件下载线程");
    }
}
