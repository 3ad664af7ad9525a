/*
 * Gives out a DelegateManager through getInstance, which asks a static LazyValue (an
 * InstanceFactory built in the static initializer) for it, and lets callers attach a Delegate with
 * setDelegate.
 */
package app.log;

import app.support.LazyValue;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DelegateManager {
    private static LazyValue<DelegateManager> factory;

    static {
        AppMethodBeat.i(2946);
        // Set in the static block, so it is in place before any getInstance call can run.
        factory = new InstanceFactory();
        AppMethodBeat.o(2946);
    }

    private Delegate delegate;

    public static DelegateManager getInstance() {
        AppMethodBeat.i(2929);
        DelegateManager delegateManager = factory.get();
        AppMethodBeat.o(2929);
        return delegateManager;
    }

    /**
     * Package-private so that InstanceFactory, in the same package, can construct it.
     */
    DelegateManager() {

    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }
}
