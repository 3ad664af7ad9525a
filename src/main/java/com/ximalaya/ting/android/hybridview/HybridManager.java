/*
 * Process-wide holder for hybrid setup, created lazily by its holder class. init stores the
 * context, a provider class and a NameProvider, and initProvider then builds that provider once
 * through its Application constructor. The built object is not kept, so only its constructor's
 * effects remain. initialized stays false after a failure, so the next call retries.
 */
package com.ximalaya.ting.android.hybridview;

import android.app.Application;
import android.content.Context;

import com.ximalaya.ting.android.hybridview.provider.NoopAbility;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.InvocationTargetException;

public class HybridManager {
    private Context context;
    private BridgeConfig config;
    private boolean debug;
    private Class<? extends NoopAbility> providerClass;
    private volatile boolean initialized;
    private NameProvider holder;

    public static HybridManager getInstance() {
        AppMethodBeat.i(9296);
        HybridManager hybridManager =  HybridManager.InstanceHolder.instance;
        AppMethodBeat.o(9296);
        return hybridManager;
    }

    /**
     * Only stores references; nothing is built until initProvider.
     */
    public void init(Context context,Class<? extends NoopAbility> providerClass,NameProvider holderProvider){
        this.context = context;
        this.providerClass = providerClass;
        this.holder = holderProvider;
    }

    public NameProvider getProviderHolder(){
        return this.holder;
    }

    public void initProvider(){

        AppMethodBeat.i(9309);
        // Skipped once a provider has been built, or when init has supplied no class.
        if(!initialized && providerClass!=null){
            try {
                // The context is passed to a constructor typed Application, so a non-Application
                // context fails with IllegalArgumentException, which these catches do not cover.
                providerClass.getConstructor(Application.class).newInstance(context);
                initialized = true;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(9309);
    }

    private HybridManager() {
        AppMethodBeat.i(9284);
        initialized = false;
        debug = false;
        config = new DefaultHybridView();
        AppMethodBeat.o(9284);
    }


    public Context getContext(){
        return this.context;
    }

    public void setConfig(BridgeConfig config) {
        this.config = config;
    }

    /**
     * The JVM initializes this class on the first getInstance call, giving lazy, thread-safe
     * creation without locking.
     */
    private static class InstanceHolder {

        static {
            AppMethodBeat.i(9270);
            instance = new HybridManager();
            AppMethodBeat.o(9270);
        }

        private static HybridManager instance;
    }

}
