/*
 * Serves as the process-wide registry of the smart-device bundle's actions: one eagerly built
 * instance holds a map from key to action, filled through addSmartDeviceAction and read by three
 * typed getters. Each getter looks up its own fixed RouterConstant key and casts the result to its
 * interface. A getter returns null until something is registered under its key, so registration
 * has to come before the first lookup.
 */
package com.sylador.ting.android.framework.smartdevice.bundleframework.route.router;

import com.sylador.ting.android.framework.smartdevice.bundleframework.listener.IActionRouter;
import com.sylador.ting.android.framework.smartdevice.bundleframework.route.RouterConstant;
import com.sylador.ting.android.framework.smartdevice.bundleframework.route.action.base.IAction;
import com.sylador.ting.android.framework.smartdevice.bundleframework.route.action.smartdevice.ISmartDeviceActivityAction;
import com.sylador.ting.android.framework.smartdevice.bundleframework.route.action.smartdevice.ISmartDeviceFragmentAction;
import com.sylador.ting.android.framework.smartdevice.bundleframework.route.action.smartdevice.ISmartDeviceFunctionAction;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the smart-device bundle's actions, registered by key (RouterConstant) at start-up.
 */
public class SmartDeviceActionRouter implements IActionRouter {
    private static final SmartDeviceActionRouter INSTANCE = new SmartDeviceActionRouter();
    /**
     * A ConcurrentHashMap lets registration and lookups run on different threads without locking;
     * it refuses null keys and values, which the check in addSmartDeviceAction keeps out.
     */
    private final Map<String, IAction> actions = new ConcurrentHashMap<>();

    public static SmartDeviceActionRouter getInstance() {
        return INSTANCE;
    }

    /**
     * A second registration under the same key replaces the first; a null key or action is ignored
     * without any error.
     */
    public void addSmartDeviceAction(String key, IAction action) {
        if (key != null && action != null) {
            actions.put(key, action);
        }
    }

    @Override
    public ISmartDeviceActivityAction getActivityAction() {
        // The cast throws ClassCastException if the action stored under this key does not
        // implement the activity interface.
        return (ISmartDeviceActivityAction) actions.get(RouterConstant.ACTIVITY_ACTION);
    }

    @Override
    public ISmartDeviceFragmentAction getFragmentAction() {
        return (ISmartDeviceFragmentAction) actions.get(RouterConstant.FRAGMENT_ACTION);
    }

    @Override
    public ISmartDeviceFunctionAction getFunctionAction() {
        return (ISmartDeviceFunctionAction) actions.get(RouterConstant.FUNCTION_ACTION);
    }

    /** The same function action; the Kotlin callers read it as functionAction_2. */
    public ISmartDeviceFunctionAction getFunctionAction_2() {
        return getFunctionAction();
    }
}
