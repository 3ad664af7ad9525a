/*
 * Forwards get and put unchanged to another PrefValue, adding only the AppMethodBeat bracket
 * around each call. The proxy hands out this wrapper around a SharedPrefValue.
 */
package app.prefs.value;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class PrefValueWrapper<T> implements PrefValue<T> {

    private final PrefValue<T> delegate;

    public PrefValueWrapper(PrefValue<T> delegate){
        this.delegate = delegate;
    }

    @Override
    public T get() {
        AppMethodBeat.i(3388);
        T delegateGet = this.delegate.get();
        AppMethodBeat.o(3388);
        return delegateGet;
    }

    @Override
    public void put(T value) {
        AppMethodBeat.i(3392);
        this.delegate.put(value);
        AppMethodBeat.o(3392);
    }
}
