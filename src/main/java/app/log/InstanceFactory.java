/*
 * Supplies the value for DelegateManager's LazyValue: create hands the work to createInstance,
 * which builds a new DelegateManager.
 */
package app.log;

import app.support.LazyValue;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class InstanceFactory extends LazyValue {
    @Override
    protected Object create() {
        AppMethodBeat.i(2925);
        DelegateManager  instance = createInstance();
        AppMethodBeat.o(2925);
        return instance;
    }

    /**
     * Protected, so a subclass can return a different manager.
     */
    protected DelegateManager createInstance() {
        AppMethodBeat.i(2924);
        DelegateManager  instance = new DelegateManager();
        AppMethodBeat.o(2924);
        return instance;
    }
}
