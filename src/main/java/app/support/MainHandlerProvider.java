/*
 * Supplies, through LazyValue, one Handler on the main looper, so work posted to it from any
 * thread runs on the UI thread.
 */
package app.support;

import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class MainHandlerProvider extends LazyValue<Handler> {
   @Override
   protected Handler create() {
      AppMethodBeat.i(3725);
      Handler handler = this.createMainHandler();
      AppMethodBeat.o(3725);
      return handler;
   }

   protected Handler createMainHandler() {
      AppMethodBeat.i(3720);
      Handler handler = new Handler(Looper.getMainLooper());
      AppMethodBeat.o(3720);
      return handler;
   }
}
