/*
 * Per-process entry point that connects one shared MmkvProcessCache to a broadcast receiver, a
 * service binder and a change notifier. getInstance returns a single lazily created instance whose
 * constructor builds the cache; the ServiceConnectionManager and ValueChangeNotifier are made on
 * first use around that same cache. initReceiver must run first with the application context: it
 * registers MmkvControlBroadCastReceiver once and asks for introductions, and incoming broadcasts
 * then drive bindService and updateRecords. dispatchValue and dispatchIfRegistered send key
 * changes out through the notifier, filtered by the keys the cache holds.
 */
package com.ximalaya.ting.android.xmlymmkv.component;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.ximalaya.ting.android.xmlymmkv.action.MmkvAction;
import com.ximalaya.ting.android.xmlymmkv.component.ipc.ServiceConnectionManager;
import com.ximalaya.ting.android.xmlymmkv.component.ipc.ValueChangeNotifier;
import com.ximalaya.ting.android.xmlymmkv.component.cache.MmkvProcessCache;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * 主要功能：
 * 1. 初始化(创建广播接受器)
 * 2. 绑定service
 * 3. 发送value变化
 */

public class ComponentManager {

    /**
     * The connection manager and the notifier are both built from this one instance, so binder and
     * key records written while binding are the ones the notifier reads.
     */
    private MmkvProcessCache state;
    private ServiceConnectionManager connectionManager;
    private ValueChangeNotifier valueNotifier;

    /**
     * Built on first bind rather than in the constructor; later calls reuse the same manager.
     */
    private ServiceConnectionManager getConnectionManager() {
        AppMethodBeat.i(43898);
        if (connectionManager == null) {
            connectionManager = new ServiceConnectionManager(state);
        }
        AppMethodBeat.o(43898);
        return connectionManager;
    }

    private ValueChangeNotifier getValueNotifier() {
        AppMethodBeat.i(43900);
        if(valueNotifier==null){
            valueNotifier =new ValueChangeNotifier(state);
        }
        AppMethodBeat.o(43900);
        return valueNotifier;
    }

    private ComponentManager(){
        AppMethodBeat.i(43882);
        state=new MmkvProcessCache();
        AppMethodBeat.o(43882);
    }

    /**
     * Holder-class idiom: the JVM initialises SingletonHolder on first access, so the instance is
     * created once and lazily, without explicit locking.
     */
    public static ComponentManager getInstance(){
        AppMethodBeat.i(43879);
        ComponentManager instance = SingletonHolder.INSTANCE;
        AppMethodBeat.o(43879);
        return instance;
    }

    public void initReceiver(Context ctx){
        AppMethodBeat.i(43884);
        // Only the application context passes the identity check; an Activity or Service context
        // makes the call do nothing, so the receiver is never registered on a shorter-lived
        // component.
        if(ctx==null||ctx!=ctx.getApplicationContext()){
            AppMethodBeat.o(43884);
            return;
        }

        // compareAndSet limits registration to once per process: the first caller flips the flag,
        // and every later call skips the block, even when the first call got a null filter.
        if(state.getInitialized().compareAndSet(false,true)){
            IntentFilter filter= MmkvControlBroadCastReceiver.createIntentFilter(ctx);
            if(filter !=null){
                // From API 33 (TIRAMISU) the receiver is registered with RECEIVER_NOT_EXPORTED, so
                // other apps cannot send to it; older versions use the plain overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ctx.registerReceiver(new MmkvControlBroadCastReceiver(), filter,
                            Context.RECEIVER_NOT_EXPORTED);
                } else {
                    ctx.registerReceiver(new MmkvControlBroadCastReceiver(), filter);
                }
            }

            // Announces this process so that a process whose centre service is bound replies with
            // a bind broadcast carrying its service class name.
            MmkvControlBroadCastReceiver.requestIntroduction(ctx);

        }
        AppMethodBeat.o(43884);
    }

    public boolean bindService(Context ctx, String clzName){
        AppMethodBeat.i(43887);
        // Same application-context rule as initReceiver; a null class name returns false before
        // the connection manager is created.
        if(ctx==null|| ctx!=ctx.getApplicationContext()||clzName==null){
            AppMethodBeat.o(43887);
            return false;
        }

        boolean routine = getConnectionManager().bindService(ctx,clzName);
        AppMethodBeat.o(43887);
        return routine;
    }

    /**
     * 分发改变结果
     * @param flag 是否全进程通知
     */
    public boolean dispatchValue(String fileName,String key, MmkvAction action, boolean flag) {
        AppMethodBeat.i(43891);
        // With flag false the key must already be in the cache's key set, otherwise nothing is
        // sent and false is returned; with flag true any non-null key goes out. Example: key "a"
        // absent, flag false gives false; the same key with flag true gives true.
        if(key==null||(!flag&&!state.getKeys().contains(key))){
            AppMethodBeat.o(43891);
            return false;
        }

        // The notifier only posts a task, so true means the change was queued, not delivered.
        getValueNotifier().dispatch(fileName,key,action,flag);
        AppMethodBeat.o(43891);
        return true;
    }

    public void dispatchIfRegistered(String fileName,String key,MmkvAction action){
        AppMethodBeat.i(43893);
        // Only keys already in the cache are forwarded, always with flag false, so delivery is
        // limited to services whose key set holds the key.
        if(this.state.getKeys().contains(key)){
            dispatchValue(fileName,key,action,false);
        }
        AppMethodBeat.o(43893);
    }

    /**
     * 记录新的更新
     */
    public void updateRecords(String serviceClzName, List<String> keyList) {
        AppMethodBeat.i(43895);
        // Class name and key list come straight from the update broadcast and are passed on
        // without null checks.
        this.state.updateProcessKeys(serviceClzName, keyList);

        AppMethodBeat.o(43895);
    }

    private static class SingletonHolder {
        private static final ComponentManager INSTANCE;

        static {
            AppMethodBeat.i(43873);
            INSTANCE = new ComponentManager();
            AppMethodBeat.o(43873);
        }

    }

}
