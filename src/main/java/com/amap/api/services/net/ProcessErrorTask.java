/*
 * Runnable that carries one error report to the handler for its log type on a worker thread. run
 * creates that handler through LogManager2.createLogHandler. It then passes the stored context,
 * throwable, module and method to handleError. Any failure is printed rather than passed on.
 */
package com.amap.api.services.net;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class ProcessErrorTask implements Runnable
{
  final Context context;
  final int logType;
  final Throwable throwable;
  final String module;
  final String method;

  ProcessErrorTask(Context paramContext, int paramInt, Throwable paramThrowable, String paramString1, String paramString2)
  {
    this.context = paramContext;
    this.logType = paramInt;
    this.throwable = paramThrowable;
    this.module = paramString1;
    this.method = paramString2;
  }

  @Override
  public void run()
  {
    AppMethodBeat.i(5057);
    try
    {
      LogHandler localLogHandler = LogManager2.createLogHandler(this.context, this.logType);
      // An unknown log type gives a null handler, so the error is dropped.
      if (localLogHandler != null)
        localLogHandler.handleError(this.context, this.throwable, this.module, this.method);
    }
    catch (Throwable localThrowable)
    {
      localThrowable.printStackTrace();
    }
    AppMethodBeat.o(5057);
  }
}
