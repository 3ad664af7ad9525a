/*
 * Process-wide map from service name to AbilityRouter, created on first use through a holder
 * class. putAbility stores routers, passing each one through the optional interceptor first.
 * findAbility returns a stored router. If only a class is recorded, it instantiates one, names it
 * with setService and stores it through putAbility. findAbilityByArgs looks up by the service name
 * that JsCmdArgs already prefixed with any version.
 */
package com.ximalaya.ting.android.hybridview.provider;

import android.text.TextUtils;

import com.ximalaya.ting.android.hybridview.JsonSerializable;
import com.ximalaya.ting.android.hybridview.model.JsCmdArgs;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 service 名注册和查找 AbilityRouter 的单例
 */
public class AbilityRegistry implements JsonSerializable {

    public static AbilityRegistry getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private AbilityInterceptor interceptor;

    private Map<String, Ability<AbilityRouter>> abilities;

    /**
     * The holder's static initializer runs when getInstance first touches it, so the single
     * instance is built lazily by class initialization.
     */
    private static class SingletonHolder {
        static AbilityRegistry INSTANCE;

        static {
            AppMethodBeat.i(9789);
            INSTANCE = new AbilityRegistry();
            AppMethodBeat.o(9789);
        }
    }

    /**
     * Returns null for null args or an empty service name, without consulting the map.
     */
    public AbilityRouter findAbilityByArgs(JsCmdArgs args) {
        AppMethodBeat.i(9832);
        AbilityRouter abilityRouter = null;
        if (args != null && !TextUtils.isEmpty(args.service))
            abilityRouter = findAbility(args.service);
        AppMethodBeat.o(9832);
        return abilityRouter;
    }

    /**
     * 查找service
     *
     * @param serviceName
     * @return AbilityRouter
     */
    public AbilityRouter findAbility(String serviceName) {
        AppMethodBeat.i(9830);
        AbilityRouter action = null;
        try {
            // Unknown names, or entries with no class, yield null. If newInstance fails, for
            // example because the class has no accessible no-arg constructor, the error is printed
            // and null is returned.
            Ability<AbilityRouter> pair = abilities.get(serviceName);
            if (pair != null && pair.abilityCls != null) {
                if (pair.abilityImpl != null) {
                    action = pair.abilityImpl;
                } else {
                    action = pair.abilityCls.newInstance();
                    action.setService(serviceName);
                    putAbility(serviceName, action);
                    // Reads the instance back from the entry rather than using the local, so the
                    // caller receives whatever putAbility actually stored, including an
                    // interceptor's replacement.
                    action = pair.abilityImpl;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(9830);
        return action;
    }

    private AbilityRegistry() {
        AppMethodBeat.i(9805);
        abilities = new HashMap<String, Ability<AbilityRouter>>();
        AppMethodBeat.o(9805);
    }

    /**
     * 直接注册一个能力实现
     */
    public void putAbility(String key, AbilityRouter impl) {
        AppMethodBeat.i(9837);
        if (impl != null) {
            // A null interceptor, or a null return from it, keeps the given router.
            if (interceptor != null) {
                DefaultAbilityRouter defaultAbilityRouter = interceptor.intercept(key, impl);
                if (defaultAbilityRouter != null)
                    impl = defaultAbilityRouter;
            }
            // An existing entry keeps its original class and only swaps the instance. A new entry
            // records the runtime class of the router stored after interception. A null router is
            // ignored.
            if (abilities.get(key) != null) {
                abilities.get(key).abilityImpl = impl;
            } else {
                abilities.put(key, new Ability<AbilityRouter>(impl.getClass(), impl));
            }
        }
        AppMethodBeat.o(9837);
    }

    /**
     * Static setter on the singleton. It affects only later putAbility calls; routers already
     * stored are left as they are.
     */
    public static void setInterceptor(final AbilityInterceptor interceptor) {
        AppMethodBeat.i(9843);
        AbilityRegistry.getInstance().interceptor = interceptor;
        AppMethodBeat.o(9843);
    }
}
