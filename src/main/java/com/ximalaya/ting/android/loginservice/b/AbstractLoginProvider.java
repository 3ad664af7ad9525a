/*
 * Common base for login providers: startLogin stores the callback and input info and calls the
 * subclass's doLogin, and the subclass or its SDK listener reports back through onLoginSuccess or
 * onLoginError. Both deliver to the stored callback at most once and then clear it, so later
 * reports are ignored.
 */
package com.ximalaya.ting.android.loginservice.b;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ximalaya.ting.android.loginservice.XmLoginInfo;
import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.loginservice.base.LoginHandler;

public abstract class AbstractLoginProvider implements LoginHandler {
    protected XmLoginInfo.InputLoginInfo loginInfo;
    private LoginCallback listener;

    @Override
    public void startLogin(Activity activity, XmLoginInfo.InputLoginInfo loginInfo, LoginCallback listener) {
        // Runs doLogin when the activity is live, or when no callback is given even if the
        // activity is null; otherwise the callback gets code 3.
        if ((activity != null && !activity.isFinishing()) || listener == null) {
            this.listener = listener;
            this.loginInfo = loginInfo;
            doLogin(activity);
        } else {
            listener.onFailure(new LoginError(3, "activity不能为空"));
        }
    }

    protected abstract void doLogin(Activity activity);

    public void onLoginSuccess(XmLoginInfo loginInfo) {
        if (listener != null) {
            listener.onLoginInfo(loginInfo);
        }

        listener = null;
    }

    public void onLoginError(LoginError error) {
        if (listener != null) {
            listener.onFailure(error);
        }

        listener = null;
    }

    protected boolean isAppInstalled(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        try {
            // A missing package throws NameNotFoundException, which is caught so the result is
            // false.
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            if (info != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
}
