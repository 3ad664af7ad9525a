package com.ximalaya.ting.android.xmlymmkv.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The value listeners of this process by key: primary for saves, secondary for deletes, tertiary
 * for updates; the change receivers look the listener up here.
 */
public final class MmkvRegistry {
    private static final MmkvRegistry INSTANCE = new MmkvRegistry();

    private final Map<String, MmkvValueListener> primaryStores = new ConcurrentHashMap<>();
    private final Map<String, MmkvValueListener> secondaryStores = new ConcurrentHashMap<>();
    private final Map<String, MmkvValueListener> tertiaryStores = new ConcurrentHashMap<>();

    public static MmkvRegistry getInstance() {
        return INSTANCE;
    }

    public Map<String, MmkvValueListener> getPrimaryStores() {
        return primaryStores;
    }

    public Map<String, MmkvValueListener> getSecondaryStores() {
        return secondaryStores;
    }

    public Map<String, MmkvValueListener> getTertiaryStores() {
        return tertiaryStores;
    }
}
