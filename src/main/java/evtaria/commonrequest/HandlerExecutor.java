/*
 * Executor that posts each runnable to its Handler, so ResultDelivery's tasks run on that
 * handler's looper thread in posting order.
 */
package evtaria.commonrequest;

import android.os.Handler;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.Executor;

class HandlerExecutor implements Executor {
  final Handler handler;
  final ResultDelivery delivery;

  HandlerExecutor(ResultDelivery delivery, Handler handler) {
    this.delivery = delivery;
    this.handler = handler;
  }

  @Override
  public void execute(Runnable command) {
    AppMethodBeat.i(75173);
    this.handler.post(command);
    AppMethodBeat.o(75173);
  }
}
