/*
 * Gives process-wide access to two lazily created handlers, one posting to the main thread and one
 * to a single background thread. Each getter returns the same instance on every call.
 */
package app.support;

import android.os.Handler;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class Handlers {
   private static LazyValue<Handler> mainProvider;
   private static LazyValue<Handler> backgroundProvider;

   static {
      AppMethodBeat.i(3759);
      mainProvider = new MainHandlerProvider();
      backgroundProvider = new BackgroundHandlerProvider();
      AppMethodBeat.o(3759);
   }

   public static Handler getBackgroundHandler() {
      AppMethodBeat.i(3756);
      // The first call here creates and starts the background thread.
      Handler handler = backgroundProvider.get();
      AppMethodBeat.o(3756);
      return handler;
   }

   public static Handler getMainHandler() {
      AppMethodBeat.i(3753);
      Handler handler = mainProvider.get();
      AppMethodBeat.o(3753);
      return handler;
   }
}
