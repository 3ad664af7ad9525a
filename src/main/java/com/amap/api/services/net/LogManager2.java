/*
 * Static entry points for a log system keyed by an int type, 0, 1 or 2, where each type maps to a
 * writer class, a subdirectory name and a handler. processPendingLogs and submitErrorLog pass work
 * to the executor from ExecutorHolder as a ProcessLogTask or a ProcessErrorTask. They skip the
 * submission when there is no executor or it has been shut down. flushLogs instead runs type 2's
 * handler on the calling thread. Any other type number gives null from each factory and an empty
 * string from getTypeDirName.
 */
package com.amap.api.services.net;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

public class LogManager2
{
  /**
   * Subdirectory names for types 0, 1 and 2, as returned by getTypeDirName; the public names "e"
   * and "f" are not mapped there.
   */
  static final String typeZeroDir = "c";
  static final String typeOneDir = "b";
  public static final String logDirSegment = "/a/";
  static final String typeTwoDir = "d";
  public static final String typeThreeDir = "e";
  public static final String typeFourDir = "f";

  public static String getLogFilePath(Context paramContext, String paramString)
  {
    AppMethodBeat.i(5081);
    // The path sits under the app's private files directory, so a files directory of <files> and
    // the name "c" give <files>/a/c.
    String str = paramContext.getFilesDir().getAbsolutePath() + "/a/" + paramString;
    AppMethodBeat.o(5081);
    return str;
  }

  public static LogWriter createLogWriter(int paramInt)
  {
    AppMethodBeat.i(5089);
    LogWriter localObject;
    switch (paramInt)
    {
    case 0:
      localObject = new FileLogWriter();
      break;
    case 1:
      localObject = new BufferLogWriter();
      break;
    case 2:
      localObject = new NetworkLogWriter();
      break;
    default:
      localObject = null;
    }
    AppMethodBeat.o(5089);
    return localObject;
  }

  public static Class<? extends LogWriter> getWriterClass(int paramInt)
  {
    switch (paramInt)
    {
    default:
      return null;
    case 1:
      return BufferLogWriter.class;
    case 2:
      return NetworkLogWriter.class;
    // Case 0 leaves the switch and reaches the FileLogWriter return, the same class that
    // createLogWriter builds for type 0.
    case 0:
    }
    return FileLogWriter.class;
  }

  public static String getTypeDirName(int paramInt)
  {
    String str = "";
    switch (paramInt)
    {
    default:
      return str;
    case 1:
      return typeOneDir;
    case 2:
      return typeTwoDir;
    // Case 0 also leaves the switch here and returns "c", while unknown types return the empty
    // string.
    case 0:
    }
    return typeZeroDir;
  }

  static LogHandler createLogHandler(Context paramContext, int paramInt)
  {
    AppMethodBeat.i(5100);
    LogHandler localLogHandler;
    switch (paramInt)
    {
    case 0:
      localLogHandler = new LogHandlerZero(paramInt);
      break;
    case 1:
      localLogHandler = new LogHandlerOne(paramInt);
      break;
    case 2:
      localLogHandler = new LogHandlerTwo(paramInt);
      break;
    default:
      localLogHandler = null;
    }
    AppMethodBeat.o(5100);
    return localLogHandler;
  }

  static void processPendingLogs(Context paramContext)
  {
    AppMethodBeat.i(5111);
    try
    {
      ExecutorService localExecutorService = ExecutorHolder.getExecutor();
      // When the executor is absent or shut down, the pending logs are not processed on this call.
      if ((localExecutorService != null) && (!localExecutorService.isShutdown()))
        localExecutorService.submit(new ProcessLogTask(paramContext));
    }
    catch (Throwable localThrowable)
    {
      // A failure while getting the executor or submitting the task is reported through
      // ErrorReporter and not thrown to the caller.
      ErrorReporter.report(localThrowable, "Log", "processLog");
    }
    AppMethodBeat.o(5111);
  }

  static void submitErrorLog(Context paramContext, Throwable paramThrowable, int paramInt, String paramString1, String paramString2)
  {
    AppMethodBeat.i(5102);
    try
    {
      ExecutorService localExecutorService = ExecutorHolder.getExecutor();
      if ((localExecutorService != null) && (!localExecutorService.isShutdown()))
        localExecutorService.submit(new ProcessErrorTask(paramContext, paramInt, paramThrowable, paramString1, paramString2));
    }
    catch (RejectedExecutionException localRejectedExecutionException)
    {
      // a rejected task is dropped silently
    }
    catch (Throwable localThrowable)
    {
      localThrowable.printStackTrace();
    }
    AppMethodBeat.o(5102);
  }

  static void flushLogs(Context paramContext)
  {
    AppMethodBeat.i(5108);
    try
    {
      // Unlike the two methods that use the executor, this one runs on the caller's thread; any
      // failure is printed and swallowed.
      LogHandler localLogHandler = createLogHandler(paramContext, 2);
      if (localLogHandler != null)
        localLogHandler.processLogs(paramContext);
    }
    catch (Throwable localThrowable)
    {
      localThrowable.printStackTrace();
    }
    AppMethodBeat.o(5108);
  }
}
