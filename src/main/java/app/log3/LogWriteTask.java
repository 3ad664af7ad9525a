/*
 * Writes one log line on FileLogger's executor. The line is the time, a colon, the message and a
 * newline, encoded as UTF-8 into the logger's shared output stream.
 */
package app.log3;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Date;

final class LogWriteTask implements Runnable {
    final FileLogger logger;
    final String message;

    LogWriteTask(FileLogger logger, String message) {
        this.logger = logger;
        this.message = message;
    }

    @Override
    public final void run() {
        AppMethodBeat.i(54140);
        String time = this.logger.dateFormat.format(new Date());
        String line = String.format("%s:%s\n", time, this.message);
        byte[] bytes = line.getBytes(Charset.forName("UTF-8"));

        try {
            // An IOException is printed and that line is lost; the task does not retry.
            this.logger.outputStream.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
            AppMethodBeat.o(54140);
            return;
        }

        AppMethodBeat.o(54140);
    }
}
