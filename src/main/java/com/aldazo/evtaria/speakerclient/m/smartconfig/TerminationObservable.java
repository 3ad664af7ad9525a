package com.aldazo.evtaria.speakerclient.m.smartconfig;

import android.database.Observable;

import com.aldazo.evtaria.speakerclient.m.smartconfig.processor.ITermination;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * A specialization of {@link Observable} for {@link ITermination}.
 */
public class TerminationObservable extends Observable<ITermination> {

    /**
     * Notifies all registered observers, last registered first.
     *
     * @see ITermination#onTerminate()
     */
    public void notifyTerminate() {
        // The i and o calls with the same id bracket the method body.
        AppMethodBeat.i(59870);
        synchronized (mObservers) {
            // Walking from the end lets an observer unregister itself inside onTerminate without
            // the next observer being skipped.
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onTerminate();
            }
        }
        AppMethodBeat.o(59870);
    }

    /**
     * Registers the observer unless it is already registered.
     */
    @Override
    public void registerObserver(ITermination observer) {
        AppMethodBeat.i(59873);
        synchronized (mObservers) {
            // The base class throws on a duplicate, so an already registered observer is ignored
            // instead.
            if (mObservers.contains(observer)) {
                // This early return must close the i call, as every exit path does.
                AppMethodBeat.o(59873);
                return;
            }
        }
        super.registerObserver(observer);
        AppMethodBeat.o(59873);
    }
}
