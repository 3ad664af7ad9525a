/*
 * Contract for a unit of device work that is started with a callback and ends by reporting success
 * or error. TAG is the shared log tag.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.support.annotation.NonNull;

public interface IDeviceTask {
    String TAG = "SmartHomeTask";

    void process(@NonNull Callback<?> callback);

    void notifySuccess();

    void notifyError(@NonNull Exception e);
}
