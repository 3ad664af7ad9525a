/*
 * Supplies LoginFlowManager with the login type by reading BaseLoginFragment.loginType on every
 * call, so later changes to that field are seen rather than a value captured at construction.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import com.aldazo.evtaria.xmlogin.loginflow.LoginFlowManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FromTypeProvider implements LoginFlowManager.LoginTypeProvider {
    final BaseLoginFragment fragment;

    FromTypeProvider(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLoginType() {
        AppMethodBeat.i(10980);
        int i = fragment.loginType;
        AppMethodBeat.o(10980);
        return i;
    }
}
