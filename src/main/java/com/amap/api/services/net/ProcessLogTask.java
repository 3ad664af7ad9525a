/*
 * Runnable that flushes the handlers for log types 0, 1 and 2 in that order on a worker thread,
 * then calls LogCleaner.clean and LogSyncer.sync. The finally block releases each handler that was
 * created, even when a later step fails.
 */
package com.amap.api.services.net;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.RejectedExecutionException;

final class ProcessLogTask implements Runnable
{
  final Context context;

  ProcessLogTask(Context paramContext)
  {
    this.context = paramContext;
  }

  @Override
  public void run()
  {
    AppMethodBeat.i(5073);
    LogHandler localLogHandler1 = null;
    LogHandler localLogHandler2 = null;
    LogHandler localLogHandler3 = null;
    try
    {
      localLogHandler1 = LogManager2.createLogHandler(this.context, 0);
      localLogHandler2 = LogManager2.createLogHandler(this.context, 1);
      localLogHandler3 = LogManager2.createLogHandler(this.context, 2);
      // The flushes start only after all three handlers exist. An exception in any flush skips the
      // remaining flushes, the clean and the sync.
      localLogHandler1.flush(this.context);
      localLogHandler2.flush(this.context);
      localLogHandler3.flush(this.context);
      LogCleaner.clean(this.context);
      LogSyncer.sync(this.context);
    }
    catch (RejectedExecutionException localRejectedExecutionException)
    {
      // rejected work is dropped without reporting
    }
    catch (Throwable localThrowable)
    {
      // Other failures go to ErrorReporter with the same tags that LogManager2 uses when a
      // submission fails.
      ErrorReporter.report(localThrowable, "Log", "processLog");
    }
    finally
    {
      // Each handler is checked for null because an exception may stop creation before all three
      // exist.
      if (localLogHandler1 != null)
        localLogHandler1.release();
      if (localLogHandler2 != null)
        localLogHandler2.release();
      if (localLogHandler3 != null)
        localLogHandler3.release();
      AppMethodBeat.o(5073);
    }
  }
}
