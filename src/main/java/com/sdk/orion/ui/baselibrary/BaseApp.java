/*
 * Holds process-wide SDK state as a lazily created singleton: the context passed to init, the host
 * and SDK jump listeners, and an activity lifecycle tracker. init stores the context, optionally
 * sets up the Infoc reporting support, registers the tracker with the Application once, and
 * initialises DimenUtils metrics. The foreground check and the status-listener methods go through
 * that tracker, so they depend on init having run first.
 */
package com.sdk.orion.ui.baselibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.ui.baselibrary.report.HostInfocEnv;
import com.sdk.orion.ui.baselibrary.report.InfocSupportHelper;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.sdk.orion.ui.baselibrary.utils.ActivityManagerDetacher;
import com.sdk.orion.ui.baselibrary.utils.DimenUtils;
import com.sdk.orion.ui.baselibrary.web.WebOrderCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class BaseApp {
    private static BaseApp mBaseApp;
    private HostJumpListener mHostJumpListener = null;
    private SDKJumpListener mSDKJumpListener = null;

    private ActivityManagerDetacher mActivityManagerDetacher;

    /**
     * Static and public, set only by init; getAppContext returns null until then.
     */
    public static Context mContext;

    public static Context getAppContext() {
        return mContext;
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static BaseApp getInstance() {
        AppMethodBeat.i(51081);
        if (mBaseApp == null) {
            mBaseApp = new BaseApp();
        }
        AppMethodBeat.o(51081);
        return mBaseApp;
    }

    /**
     * Delegates to the tracker, which exists only after init has run; the same holds for
     * removeAppStatusListener.
     */
    public void addAppStatusListener(ActivityManagerDetacher.AppStatusListener listener) {
        AppMethodBeat.i(51093);
        mActivityManagerDetacher.addAppStatusListener( listener);
        AppMethodBeat.o(51093);
    }

    public HostJumpListener getHostJumpListener() {
        return mHostJumpListener;
    }

    public SDKJumpListener getSDKJumpListener() {
        return mSDKJumpListener;
    }

    /**
     * Calling init again replaces mContext and, when isUseSdkInfoc is true, repeats the reporting
     * setup. The null check keeps the tracker registered only once. The cast assumes the
     * application context is an Application.
     */
    public void init(Context context, boolean isUseSdkInfoc) {
        AppMethodBeat.i(51084);
        mContext = context;
        if (isUseSdkInfoc) {
            HostInfocEnv hostInfocEnv = new HostInfocEnv();
            SupportWrapper.init(new InfocSupportHelper(hostInfocEnv), mContext);
        }
        if (mActivityManagerDetacher == null){
            mActivityManagerDetacher = new ActivityManagerDetacher();
            ((Application)mContext.getApplicationContext()).registerActivityLifecycleCallbacks(mActivityManagerDetacher);
        }
        DimenUtils.initMetrics(mContext);
        AppMethodBeat.o(51084);
    }

    /**
     * True while the tracker's count is above zero, so a count of 1 gives true and 0 gives false;
     * before init it returns false.
     */
    public boolean isForegroundIsMyApplication() {
        AppMethodBeat.i(51092);
        boolean appCount;
        if (mContext != null && mActivityManagerDetacher!=null){
            appCount = mActivityManagerDetacher.getAppCount() > 0;
            AppMethodBeat.o(51092);
            return appCount;
        }
        AppMethodBeat.o(51092);
        return false;
    }

    public void removeAppStatusListener(ActivityManagerDetacher.AppStatusListener listener) {
        AppMethodBeat.i(51095);
        mActivityManagerDetacher.removeAppStatusListener( listener);
        AppMethodBeat.o(51095);
    }

    public void setHostJumpListener(HostJumpListener hostJumpListener) {
        mHostJumpListener = hostJumpListener;
    }

    public void setSDKJumpListener(SDKJumpListener sdkJumpListener) {
        mSDKJumpListener = sdkJumpListener;
    }

    /**
     * Callbacks the host app supplies, stored by setHostJumpListener and read back with
     * getHostJumpListener; null until set.
     */
    public interface HostJumpListener {
        boolean onClick(String url);

        boolean onWeChatReq(int type, String params);

        /** 下单 */
        void onOrder(Activity aty, XYSpeakerHistory.ListBean.ResponseBean.OrderBean orderBean, WebOrderCallback webOrderCallback);
    }

    public interface SDKJumpListener {
        void onClick(int Type, String url);
    }

}
