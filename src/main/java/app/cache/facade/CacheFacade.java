/*
 * Singleton that forwards a record of three strings to the ResultCallback assigned to the public
 * cache field. While that field is null, addRecord drops the record without queuing it.
 */
package app.cache.facade;

import app.bundle.api.ResultCallback;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 将记录转发给已设置的回调
 */
public final class CacheFacade {
    public ResultCallback cache;

    public static final class FacadeHolder {
        private static final CacheFacade INSTANCE;

        static {
            AppMethodBeat.i(54215);
            CacheFacade singleInstance = new CacheFacade();
            INSTANCE = singleInstance;
            AppMethodBeat.o(54215);
        }

        public static CacheFacade getInstance() {
            return INSTANCE;
        }
    }

    private CacheFacade() {
    }

    public final void addRecord(String key, String filter, String name) {
        AppMethodBeat.i(54326);
        if (this.cache != null) {
            this.cache.onResult(key, filter, name);
        }
        AppMethodBeat.o(54326);
    }
}
