/*
 * Runs on the UI thread after a login check reports an expired session. When no login is started
 * or finished, it logs out a logged-in user. If the redirect time recorded in CommonRequestM is
 * under three seconds old, it also starts LoginManager.login with the top activity.
 */
package com.aldazo.evtaria.xmlogin.manager.request;

import android.app.Activity;
import android.content.Context;

import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 监听回调处理是否去登陆
 */
class LoginStateCheckTask implements Runnable {

    final LoginResultCallback owner;

    LoginStateCheckTask(LoginResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppMethodBeat.i(22157);
        if (!LoginManager.isLoginStarted && !LoginManager.isLoginFinished) {
            if (LoginManager.isLoggedIn()) {
                LoginManager.logout(owner.activity);
            }
            // Example: lastRedirectTime 1000 ms ago gives 1000 < 3000 and starts a login, while
            // 5000 ms ago skips it.
            if (System.currentTimeMillis() - CommonRequestM.getInstance().lastRedirectTime < 3000) {
                // 三秒内多次过期，自动去登陆
                Activity activity = BaseApplication.getTopActivity();
                if (activity != null && !owner.activity.isFinishing()) {
                    LoginManager.login((Context) activity, 2);
                }
            }
        }
        AppMethodBeat.o(22157);
    }
}
