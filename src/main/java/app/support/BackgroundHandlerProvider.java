/*
 * Supplies, through LazyValue, one Handler bound to a dedicated background thread, created on
 * first request.
 */
package app.support;

import android.os.Handler;
import android.os.HandlerThread;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BackgroundHandlerProvider extends LazyValue<Handler> {
   @Override
   protected Handler create() {
      AppMethodBeat.i(3739);
      Handler handler = this.createBackgroundHandler();
      AppMethodBeat.o(3739);
      return handler;
   }

   protected Handler createBackgroundHandler() {
      AppMethodBeat.i(3735);
      HandlerThread handlerThread = new HandlerThread("BgThread", 0);
      // The thread must be started before getLooper, which returns null for a thread that is not
      // running.
      handlerThread.start();
      Handler handler = new Handler(handlerThread.getLooper());
      AppMethodBeat.o(3735);
      return handler;
   }
}
