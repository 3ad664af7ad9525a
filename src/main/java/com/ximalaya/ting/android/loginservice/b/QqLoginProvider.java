/*
 * Starts QQ login. doLogin builds a Tencent instance and, if no session is valid, launches the SDK
 * login with a QqLoginListener; otherwise it logs out. The listener is kept and exposed by
 * getSsoListener until release clears it.
 */
package com.ximalaya.ting.android.loginservice.b;

import android.app.Activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.ximalaya.ting.android.loginservice.LoginConfig;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class QqLoginProvider extends AbstractLoginProvider  {

    private IUiListener ssoListener;

    @Override
    protected void doLogin(Activity activity) {
        AppMethodBeat.i(37454);
        Tencent mTencent = Tencent.createInstance(LoginConfig.redirectUri,activity.getApplicationContext());
        // A null instance ends the attempt without reporting anything to the callback.
        if (null == mTencent) {
            AppMethodBeat.o(37454);
            return;
        }

        QqLoginListener listener = new QqLoginListener(QqLoginProvider.this);
        if (!mTencent.isSessionValid()) {
            mTencent.login(activity, LoginConfig.qqScopes, listener);
        } else {
            // With a valid session this only logs out, and no result is reported from this call.
            mTencent.logout(activity);
        }
        ssoListener = listener;
        AppMethodBeat.o(37454);
    }

    @Override
    public void release() {
        ssoListener = null;
    }


    public IUiListener getSsoListener() {
        return ssoListener;
    }
}
