/*
 * Declares smart-device function actions: navigation calls that take a Context, Activity or Uri,
 * showing and quitting an H5 page, a Bluetooth-success call and a scan-URL call, plus a nested
 * Callback whose only method is onDataChanged.
 */
package com.sylador.ting.android.framework.smartdevice.bundleframework.route.action.smartdevice;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.sylador.ting.android.framework.smartdevice.bundleframework.route.action.base.IAction;

public interface ISmartDeviceFunctionAction extends IAction {

    /***
     * 让Tws处于待激活状态
     */
    void activeTws();

    /**
     * 回调
     *
     */
    interface Callback {
        /**
         * 数据变化
         */
        void onDataChanged();
    }

    void judgeGoToTwsBaseSetPage(Context context);

    void judgeGoToTwsListenMode(Context context);

    void enterH5SmartDevicePage(Context context);

    void showH5SmartDevicePage(boolean isSupportTws);

    void quitH5SmartDevicePage();

    void openBluetoothSuccess(Activity activity);

    /**
     * Despite the get prefix it returns void, so it hands nothing back to the caller.
     */
    void getScanUrl(String scanUrl);

    void jumpToSmartDeviceByITing(Uri mParseUri,
                                  Activity activity);

}
