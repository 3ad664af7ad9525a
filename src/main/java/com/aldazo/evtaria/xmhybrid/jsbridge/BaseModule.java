/*
 * Base for bridge modules: holds the context and host, takes its Activity from the host or, when
 * there is no host, from the application's top activity, and offers a toast helper and a callback
 * helper. The callback helper hands results to the host's JsBridge, which checks the name and
 * posts the reply.
 */
package com.aldazo.evtaria.xmhybrid.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.aldazo.evtaria.xmhybrid.HybridContracts.HybridHost;
import com.sylador.ting.android.framework.BaseApplication;
import com.sylador.ting.android.framework.smartdevice.util.CustomToast;
import com.ximalaya.ting.android.xmutil.Logger;

public abstract class BaseModule {

    protected final Context context;
    protected final HybridHost host;
    protected Activity activity;

    public BaseModule(Context context, HybridHost host) {
        this.context = context;
        this.host = host;
        // When a host is present the top activity is never consulted, even if the host returns a
        // null activity.
        if(this.host != null) {
            activity = this.host.getActivity();
        } else {
            Activity currentActivity = BaseApplication.getTopActivity();
            if(currentActivity != null) {
                activity = currentActivity;
            }
        }


    }

    public void showToast(String toast) {
        if (!TextUtils.isEmpty(toast) && activity != null) {
            CustomToast.showToast(toast);
        }
    }

    /**
     * H5的回调
     */
    public void doJsCallback(String result, String callback) {
        Logger.d("JSBaseModule", "doJsCallback IN");
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        // Without a host the result is dropped silently.
        if (host != null) {
            host.getJsBridge().doJsCallback(result, callback);
        }
        Logger.d("JSBaseModule", "doJsCallback OUT");
    }

}
