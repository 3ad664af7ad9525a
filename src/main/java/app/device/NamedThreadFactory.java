/*
 * ThreadFactory that gives every thread it creates the same fixed name, which lets the executor
 * from ExecutorFactory be identified by its thread name.
 */
package app.device;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ThreadFactory;

final class NamedThreadFactory implements ThreadFactory {
    final String name;

    NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        AppMethodBeat.i(76970);
        Thread thread = new Thread(r, this.name);
        AppMethodBeat.o(76970);
        return thread;
    }
}
