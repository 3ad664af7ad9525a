/*
 * Gives the app one shared key-value store: an MmkvCommonUtil opened under a fixed storage name,
 * with the application instance as its context, and created on the first getInstance call.
 */
package com.sylador.ting.android.smartdevice.util;

import android.content.Context;

import com.sylador.ting.android.framework.BaseApplication;
import com.aldazo.evtaria.xmlogin.opensdk.util.MmkvCommonUtil;

/**
 * 智能设备数据服务
 */
public class SmartDeviceMmkvUtil extends MmkvCommonUtil {

    private static final String SMART_DEVICE_TING_DATA = "smart_device_common_data_mmkv";

    private static volatile SmartDeviceMmkvUtil INSTANCE = null;

    private SmartDeviceMmkvUtil(Context ctx, String name) {
        super(ctx, name);
    }

    public static SmartDeviceMmkvUtil getInstance() {
        // Double-checked locking on the volatile field ensures that concurrent first calls create
        // only one instance.
        if (INSTANCE == null) {
            synchronized (SmartDeviceMmkvUtil.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SmartDeviceMmkvUtil(BaseApplication.mAppInstance, SMART_DEVICE_TING_DATA);
                }
            }
        }
        return INSTANCE;
    }
}
