/*
 * Keeps the process-wide map from store name to MmkvStore and creates those stores, wiring each to
 * an MmkvOperator so that its changes reach ComponentManager through dispatch. Constructing an
 * instance with an application context also sets up ComponentManager's receiver.
 */
package com.ximalaya.ting.android.xmlymmkv.storage;

import android.content.Context;

import com.ximalaya.ting.android.xmlymmkv.MmkvStore;
import com.ximalaya.ting.android.xmlymmkv.action.MmkvAction;
import com.ximalaya.ting.android.xmlymmkv.component.ComponentManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** 注册器，MMKV存储
 */
public abstract class MmkvRegistry extends BaseMmkvUtil {

    /**
     * Shared by all subclasses; register overwrites any existing store under the same name.
     */
    protected static Map<String, MmkvStore> instances = new ConcurrentHashMap<>();

    private ComponentManager manager = ComponentManager.getInstance();

    public MmkvRegistry(Context context) {
        // Only a context equal to its own application context triggers the receiver setup; other
        // contexts skip it.
        if (context.equals(context.getApplicationContext())) {
            attachContext(context);
        }
    }

    static void dispatch(Context context, MmkvAction action, String name, String key, Object value){
        ComponentManager.getInstance().dispatchIfRegistered(name, key, action);
    }

    /**
     * 注册数据
     */
    protected static void register(Context context, String name, String key){
        instances.put(name, new MmkvStore(context, name, key, new MmkvOperator(context, name)));
    }


    /**
     * Init().
     */
    private void attachContext(Context context) {
        if (null == context) {
            return;
        }
        manager.initReceiver(context);
    }
}
