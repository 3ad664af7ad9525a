/*
 * Provides one shared ObjectRegistry that holds a public BundleRepository reference and a
 * concurrent map from Long keys to objects. The holder class builds the instance during its own
 * class initialization, so it is created on the first getInstance call and only once.
 */
package app.store;

import app.bundle.manager.BundleRepository;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ConcurrentHashMap;

public final class ObjectRegistry implements ObjectStore {
    private ObjectRegistry() {
        AppMethodBeat.i(53790);
        this.cache = new ConcurrentHashMap<>();
        AppMethodBeat.o(53790);
    }

    public BundleRepository delegate;
    /**
     * As a ConcurrentHashMap, it rejects null keys and null values.
     */
    public ConcurrentHashMap<Long, Object> cache;

    public static final class SingletonHolder {
        private static final ObjectRegistry instance;

        static {
            AppMethodBeat.i(53784);
            instance = new ObjectRegistry();
            AppMethodBeat.o(53784);
        }

        public static ObjectRegistry getInstance() {
            return instance;
        }
    }
}
