/*
 * Holds registration state for a value-info service: a copy-on-write list of event listeners, a
 * concurrent set of registered keys, ready and dirty flags, and the service class. The getters
 * return the live list, set and ready flag, so callers change them directly instead of through
 * setters.
 */
package com.ximalaya.ting.android.xmlymmkv.component.cache;

import com.ximalaya.ting.android.xmlymmkv.registry.MmkvEventListener;
import com.ximalaya.ting.android.xmlymmkv.component.MmkvValueInfoCentreService;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 说明：intentservice 注册相关信息
 */
public class MmkvServiceRegistry {
    /** 所有注册监听 */
    private List<MmkvEventListener> callbacks;
    /** 注册的key */
    private Set<String> registeredKeys;
    /** 标记是否已经执行了注册 */
    private AtomicBoolean ready;
    /** 是否需要执行注册 */
    private AtomicBoolean dirty;
    /** 注册相关信息 */
    private Class<? extends MmkvValueInfoCentreService> serviceClass;

    public MmkvServiceRegistry() {
        AppMethodBeat.i(44003);
        callbacks = new CopyOnWriteArrayList<>();
        registeredKeys = new ConcurrentSkipListSet<>();
        ready = new AtomicBoolean(false);
        dirty = new AtomicBoolean(false);
        AppMethodBeat.o(44003);
    }

    public Set<String> getRegisteredKeys() {
        return registeredKeys;
    }

    public AtomicBoolean getReady() {
        return ready;
    }

    public List<MmkvEventListener> getCallbacks() {
        return callbacks;
    }

    /**
     * Returns the fully qualified name from Class.getName, or null while serviceClass is null.
     */
    public String getServiceClassName() {
        AppMethodBeat.i(44012);
        String name = serviceClass == null ? null : serviceClass.getName();
        AppMethodBeat.o(44012);
        return name;
    }
}
