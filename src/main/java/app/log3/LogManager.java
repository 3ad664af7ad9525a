/*
 * Process-wide logging entry point that forwards messages to a FileLogger. The singleton is
 * created lazily with double-checked locking on a volatile field. The FileLogger exists only if
 * offline mode was enabled when the singleton was first built.
 */
package app.log3;

import app.offline.OfflineManager;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class LogManager implements Logger {
    private static volatile LogManager instance;

    private Logger logger;

    private LogManager() {
        AppMethodBeat.i(54152);
        // Checked only once, so enabling offline mode later leaves logger null and makes every log
        // call a no-op.
        if (OfflineManager.isEnabled()) {
            this.logger = new FileLogger();
        }

        AppMethodBeat.o(54152);
    }

    public static LogManager getInstance() {
        try {
            AppMethodBeat.i(54155);
            if (instance == null) {
                synchronized(LogManager.class) {
                    if (instance == null) {
                        instance = new LogManager();
                    }
                }
            }

            LogManager manager = instance;
            return manager;
        } finally {
            AppMethodBeat.o(54155);
        }
    }

    @Override
    public final void log(String message) {
        AppMethodBeat.i(54156);

        // Exceptions raised inside the delegate are printed and swallowed, so logging does not
        // throw them into callers.
        try {
            if (this.logger != null) {
                this.logger.log(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppMethodBeat.o(54156);
    }
}
