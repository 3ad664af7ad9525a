/*
 * Appends timestamped messages to offline-log.txt under the application's external cache
 * directory, doing each write on a dedicated executor so callers do not wait on disk. The first
 * log call made while offline mode is enabled opens the file in append mode. The package-private
 * stream and date format are then read by LogWriteTask, which performs each write.
 */
package app.log3;

import android.text.TextUtils;

import app.offline.OfflineManager;

import com.ximalaya.android.resource.offline.utils.ExecutorUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

public final class FileLogger implements Logger {
    private File logFile;
    private boolean initialized = false;
    private ExecutorService executor;
    FileOutputStream outputStream;
    SimpleDateFormat dateFormat;

    @Override
    public final void log(String message) {
        AppMethodBeat.i(54146);
        if (!OfflineManager.isEnabled()) {
            AppMethodBeat.o(54146);
        } else {
            synchronized (this) {
            // Setup runs once. Because initialized is set to true before the file is opened, a
            // failed open leaves the stream null, and every later message is dropped with no
            // retry.
            if (!this.initialized) {
                this.initialized = true;
                this.executor = ExecutorUtils.newExecutor("log");
                this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                this.logFile = new File(OfflineManager.getApplication().getExternalCacheDir(), "offline-log.txt");
                if (!this.logFile.exists()) {
                    try {
                        this.logFile.createNewFile();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    this.outputStream = new FileOutputStream(this.logFile, true);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            }

            // Empty messages are dropped, and nothing is queued while the stream or executor is
            // null.
            if (this.outputStream != null && !TextUtils.isEmpty(message) && this.executor != null) {
                this.executor.execute(new LogWriteTask(this, message));
            }

            AppMethodBeat.o(54146);
        }
    }
}
