/*
 * Supplies the device information string as the system message for the log upload manager.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.aldazo.evtaria.speakerclient.diagnostics.DeviceInfo2;
import com.sdk.orion.lib.log.upload.LogUploadManager;

class SystemMsgProvider implements LogUploadManager.SystemMsgListener {
    @Override
    public String getSystemMsg() {
        return DeviceInfo2.getDeviceInfo();
    }
}
