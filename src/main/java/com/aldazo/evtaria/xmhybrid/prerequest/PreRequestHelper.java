/*
 * Gives one shared PreRequestManager wired with ConfigLoader and RequestExecutor. It is built
 * lazily on the first getPreRequest() call through a holder class, whose static initializer the
 * JVM runs once.
 */
package com.aldazo.evtaria.xmhybrid.prerequest;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class PreRequestHelper {

    public static com.ximalaya.prerequest.PreRequestManager getPreRequest() {
        return PreRequestHelper.Holder.instance;
    }

    static class Holder {

        static com.ximalaya.prerequest.PreRequestManager instance;

        static {
            AppMethodBeat.i(95874);
            instance = new com.ximalaya.prerequest.PreRequestManager(new ConfigLoader(), new RequestExecutor());
            AppMethodBeat.o(95874);
        }
    }
}
