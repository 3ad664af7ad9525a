/*
 * Receives the outcome of the device sync that SyncDialog starts. On either outcome it closes the
 * dialog, opens a device list screen and finishes the host activity, reading the dialog's context,
 * title and progress bar directly.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.support.ToastUtils;
import com.cmcm.xiaobao.phone.smarthome.BLDeviceListFragment;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeCommon;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeDataBean;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeDeviceListFragment;
import com.cmcm.xiaobao.phone.smarthome.base.TaskCallback;

import java.util.List;

class DeviceSyncCallback implements TaskCallback<List<SmartHomeDataBean>> {

    final SyncDialog dialog;

    DeviceSyncCallback(SyncDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(List<SmartHomeDataBean> smartHomeDataBeans) {
        onDevicesSynced(smartHomeDataBeans);
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        ToastUtils.show("设备信息同步失败，请重试");
        SmartHomeDeviceListFragment.startDeviceList(dialog.context);
        ((Activity) dialog.context).finish();
    }

    public void onDevicesSynced(List<SmartHomeDataBean> deviceBeans) {
        // On success the bar jumps to its maximum before the dialog closes.
        dialog.progressBar.setProgress(dialog.progressBar.getMax());
        dialog.dismiss();

        // When SmartHomeCommon.isContainHongWai is true for the synced list, BLDeviceListFragment
        // opens with the dialog's title; otherwise the general device list opens.
        if (SmartHomeCommon.isContainHongWai(deviceBeans)) {
            BLDeviceListFragment.startFragment(dialog.context, dialog.title);
        } else {
            SmartHomeDeviceListFragment.startDeviceList(dialog.context);
        }
        ((Activity) dialog.context).finish();
    }
}
