/*
 * Lazily created singleton holding a logged-in flag and a Weibo API handle; logout resets the flag
 * and drops the handle.
 */
package com.ximalaya.ting.android.loginservice.b;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 登录管理对象，用于持有登录SDK相关对象引用；
 */
public class LoginManager {

    // 是否认为自己已经登录
    private boolean loggedIn;
    // SINA授权相关
    private com.sina.weibo.sdk.openapi.IWBAPI ssoHandler;

    public static LoginManager getInstance() {
        return InstanceHolder.instance;
    }

    private LoginManager() {

    }

    public void logout() {
        loggedIn = false;
        if (null != ssoHandler) {
            ssoHandler = null;
        }
    }

    /**
     * The holder's static block runs once, on the first getInstance call, and class initialization
     * locking lets only one thread create the instance.
     */
    private static class InstanceHolder {
        public static LoginManager instance;

        static {
            AppMethodBeat.i(56312);
            instance = new LoginManager();
            AppMethodBeat.o(56312);
        }
    }


}
