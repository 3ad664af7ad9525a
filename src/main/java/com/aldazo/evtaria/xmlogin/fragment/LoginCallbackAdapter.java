/*
 * Forwards third-party login outcomes to BaseLoginFragment. Cancelling reopens the login dialog on
 * the host activity, while success or failure first dismisses that dialog and then passes the
 * LoginInfoModelNew or LoginError to handleLoginResult or handleLoginError.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.base.ILogin;
import com.ximalaya.ting.android.loginservice.XmLoginInfo;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoginCallbackAdapter extends com.ximalaya.ting.android.loginservice.InfoLoginCallback {
    final BaseLoginFragment fragment;

    LoginCallbackAdapter(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        // Cancel dismisses nothing first; it calls showLoginDialog directly.
        AppMethodBeat.i(10988);
        fragment.showLoginDialog(fragment.getHostActivity());
        AppMethodBeat.o(10988);
    }

    @Override
    public void onLoginSuccess(LoginInfoModelNew loginInfoModelNew, XmLoginInfo xmLoginInfo) {
        AppMethodBeat.i(10990);
        fragment.dismissLoginDialog();
        fragment.handleLoginResult(loginInfoModelNew);
        AppMethodBeat.o(10990);
    }

    @Override
    public void onFailure(com.ximalaya.ting.android.loginservice.base.LoginError loginError) {
        AppMethodBeat.i(10995);
        fragment.dismissLoginDialog();
        fragment.handleLoginError(loginError);
        AppMethodBeat.o(10995);
    }
}
