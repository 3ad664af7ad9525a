/*
 * Chooses the third-party login provider for a numeric login type and records it in
 * BaseLoginFragment.loginTask, so the fragment keeps a reference to the provider it handed out.
 * Only types 1, 2 and 4 are mapped, each to a different provider class.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import com.ximalaya.ting.android.opensdk.constants.ConstantsOpenSdk;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoginTypeFactory implements com.ximalaya.ting.android.loginservice.base.StrategyProvider {
    final BaseLoginFragment fragment;

    LoginTypeFactory(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public com.ximalaya.ting.android.loginservice.b.AbstractLoginProvider getStrategy(int loginType) {
        AppMethodBeat.i(11007);
        com.ximalaya.ting.android.loginservice.b.AbstractLoginProvider providerBy;
        switch (loginType) {
            case 1:
                fragment.loginTask = new com.ximalaya.ting.android.loginservice.b.WeiboLoginProvider();
                providerBy = fragment.loginTask;
                AppMethodBeat.o(11007);
                return providerBy;
            case 2:
                fragment.loginTask = new com.ximalaya.ting.android.loginservice.b.QqLoginProvider();
                providerBy = fragment.loginTask;
                AppMethodBeat.o(11007);
                return providerBy;
            case 4:
                fragment.loginTask = new com.ximalaya.ting.android.loginservice.b.WeixinLoginProvider();
                providerBy = fragment.loginTask;
                AppMethodBeat.o(11007);
                return providerBy;
            // Any other type leaves loginTask untouched; when ConstantsOpenSdk.isDebug is set it
            // throws a RuntimeException, otherwise it returns null, so callers must handle a null
            // provider. AppMethodBeat.o runs before the throw so every exit closes the matching i
            // call.
            default:
                if (ConstantsOpenSdk.isDebug) {
                    RuntimeException runtimeException = new RuntimeException("没有可以选择的第三方登录方式");
                    AppMethodBeat.o(11007);
                    throw runtimeException;
                }
                AppMethodBeat.o(11007);
                return null;
        }
    }
}
