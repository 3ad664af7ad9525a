/*
 * Builds a single-thread ExecutorService whose worker thread gets the given name through
 * NamedThreadFactory, so submitted tasks run one at a time in submission order.
 */
package app.device;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorFactory {

    public static ExecutorService newNamedSingleThreadExecutor(String name) {
        AppMethodBeat.i(76972);
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(name));
        AppMethodBeat.o(76972);
        return newSingleThreadExecutor;
    }
}
