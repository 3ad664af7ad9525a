/*
 * Dispatches calls for one service to per-action BaseAbility objects. callWithArgs unpacks
 * JsCmdArgs and calls callAction. callAction finds the action and hands the host, args, callback
 * and key to the ability's register method, throwing ActionNotExistException when the name is
 * unknown. Actions are created lazily from their class and cached in the same entry, so one
 * instance serves every host. invokeSync is a legacy synchronous path that returns the ability's
 * invokeLegacy response or a failure response.
 */
package com.ximalaya.ting.android.hybridview.provider;

import com.ximalaya.ting.android.hybridview.HybridHost;
import com.ximalaya.ting.android.hybridview.JsonSerializable;
import com.ximalaya.ting.android.hybridview.NativeResponse;
import com.ximalaya.ting.android.hybridview.exceptions.ActionNotExistException;
import com.ximalaya.ting.android.hybridview.exceptions.JsCallArgsException;
import com.ximalaya.ting.android.hybridview.model.JsCmdArgs;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 一个具体的对外能力的路由器
 * 注册了该service下对应的action以及对应的接口定义及接口实现
 */
public class AbilityRouter implements JsonSerializable {
    /**
     * Set by AbilityRegistry through setService, and reported in ActionNotExistException.
     */
    protected String service;
    private HashMap<String, Ability<BaseAbility>> abilities;

    private static final String tag;

    static {
        AppMethodBeat.i(9674);
        tag = AbilityRouter.class.getSimpleName();
        AppMethodBeat.o(9674);
    }

    public AbilityRouter() {
        AppMethodBeat.i(9644);
        abilities = new HashMap<>();
        AppMethodBeat.o(9644);
    }

    /**
     * 执行一个具体的action
     */
    public void callAction(HybridHost host, String actionName, JSONObject actionArgs, String callBackKey, BaseAbility.Callback2 callback) throws Throwable {
        AppMethodBeat.i(9662);
        BaseAbility action = findAbility(actionName);
        // A null lookup covers both an unknown name and a failed instantiation. Either way the
        // caller gets ActionNotExistException naming the service and action.
        if (action == null) {
            ActionNotExistException actionNotExistException = new ActionNotExistException(service, actionName);
            AppMethodBeat.o(9662);
            throw actionNotExistException;
        }

        // register is the only delivery step here. Any result goes back through the callback,
        // which register also ties to the host's lifecycle.
        action.register(host, actionArgs, callback, callBackKey);

        AppMethodBeat.o(9662);
    }


    /**
     * 按 action 名查找能力实例, 尚未实例化时创建并缓存
     */
    public BaseAbility findAbility(String actionName) {
        AppMethodBeat.i(9660);
        BaseAbility action = null;
        try {
            // Instantiation errors are printed and turned into null.
            Ability<BaseAbility> abilityPair = abilities.get(actionName);
            if (abilityPair != null && abilityPair.abilityCls != null) {
                // 如果实例化了, 直接返回实例化的对象
                if (abilityPair.abilityImpl != null) {
                    action = abilityPair.abilityImpl;
                } else {
                    action = abilityPair.abilityCls.newInstance();
                    // Caching the new instance in the entry makes later lookups share it, along
                    // with the per-host callback lists it keeps.
                    abilityPair.abilityImpl = action;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(9660);

        return action;
    }


    public void setService(String service) {
        this.service = service;
    }

    public void callWithArgs(HybridHost hybridWebView, JsCmdArgs jsCmdArgs, String callback, BaseAbility.Callback2 callBack2obj) throws Throwable {
        AppMethodBeat.i(9667);
        // A null argument becomes a JsCallArgsException wrapping a NullPointerException, rather
        // than failing inside callAction.
        if (jsCmdArgs == null) {
            JsCallArgsException jsCallArgsException = new JsCallArgsException(new NullPointerException("jsCmdArgs is null"));
            AppMethodBeat.o(9667);
            throw jsCallArgsException;
        }
        // The callback key passed in as a parameter is used, not jsCmdArgs.callBackKey.
        callAction(hybridWebView, jsCmdArgs.action, jsCmdArgs.actionArgs, callback, callBack2obj);
        AppMethodBeat.o(9667);
    }

    @Deprecated
    public NativeResponse invokeSync(HybridHost hybridWebView, JsCmdArgs jsCmdArgs, String callBackKey) {
        AppMethodBeat.i(9673);
        // Returns NativeResponse.fail() when args are null or the action cannot be found or
        // created.
        if (jsCmdArgs != null) {
            BaseAbility baseAbility = findAbility(jsCmdArgs.action);
            if (baseAbility != null) {
                NativeResponse response = baseAbility.invokeLegacy(hybridWebView, jsCmdArgs, callBackKey);
                AppMethodBeat.o(9673);
                return response;
            }
        }
        NativeResponse response = NativeResponse.fail();
        AppMethodBeat.o(9673);
        return response;
    }
}
