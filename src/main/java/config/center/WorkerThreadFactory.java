/*
 * Creates config center worker threads, each with one fixed name.
 */
package config.center;

import java.util.concurrent.ThreadFactory;

class WorkerThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "配置中心线程");
    }
}
