/*
 * Provides the single smart-device application object, created eagerly in the static initializer.
 * Its init runs the base initialization and then sets up the BLE library on a background task. The
 * BLE setup scans for one service UUID, allows one connection, and reports its result through a
 * static volatile flag that other code can read or override. On success it also asks the router's
 * second function action, if one exists, to activate TWS. exitApp releases image resources.
 */
package com.sylador.ting.android.smartdevice;

import android.app.Application;
import android.bluetooth.le.ScanFilter;
import android.os.Build;
import android.os.ParcelUuid;

import com.sylador.ting.android.framework.BaseApplication;
import com.ximalaya.ting.android.opensdk.util.MyAsyncTask;
import com.sylador.ting.android.framework.smartdevice.bundleframework.route.router.SmartDeviceActionRouter;
import com.sylador.ting.android.framework.smartdevice.manager.ImageManager;
import com.sylador.ting.android.smartdevice.tws.blelibrary.Ble;
import com.sylador.ting.android.smartdevice.tws.blelibrary.BleLog;
import com.sylador.ting.android.smartdevice.tws.blelibrary.utils.UuidUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.util.UUID;

public class SmartDeviceApplication extends BaseApplication {

    private static final String TAG = "SmartDeviceApplication";

    private static final SmartDeviceApplication smartDeviceApplication;

    static {
        AppMethodBeat.i(45067);
        smartDeviceApplication = new SmartDeviceApplication();
        AppMethodBeat.o(45067);
    }

    /**
     * Private, so the object built in the static initializer is the only one this class creates.
     */
    private SmartDeviceApplication() {

    }

    public static SmartDeviceApplication getInstance() {
        return smartDeviceApplication;
    }


    @Override
    public void init(final Application application) {
        AppMethodBeat.i(45043);
        super.init(application);


        // BLE setup runs off the calling thread, so init returns before it finishes, and isInitBle
        // stays false until the success callback sets it.
        MyAsyncTask.execute(() -> {
            AppMethodBeat.i(45062);
            Logger.d(TAG, "initApp IN");

            // ble 初始化
            initBle();

            Logger.d(TAG, "initApp OUT");
            AppMethodBeat.o(45062);
        });

        AppMethodBeat.o(45043);
    }



    private void initBle() {
        AppMethodBeat.i(45057);
        Logger.i(TAG, "initBle()");

        // ScanFilter only exists from Lollipop on, so older devices pass null as the filter.
        ScanFilter serviceUuid = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            serviceUuid = new ScanFilter.Builder()
                    .setServiceUuid(ParcelUuid.fromString(UuidUtils.uuid16To128("AA62")))
                    .build();
        }
        // The service, write and read characteristic UUIDs are expanded from 16-bit short forms to
        // 128-bit UUIDs. The same service UUID feeds both the scan filter and the service setting.
        Ble.options().setLogBleEnable(true)//设置是否输出debug日志
                .setThrowBleException(true)//设置是否抛出蓝牙异常
                .setLogTAG("TWS_LOG")//设置全局蓝牙操作日志TAG
                .setAutoConnect(false)//设置是否自动连接
                .setIgnoreRepeat(false)//设置是否过滤扫描到的设备(已扫描到的不会再次扫描)
                .setParseScanData(false)
                .setConnectFailedRetryCount(3)//连接异常时（如蓝牙协议栈错误），重新连接次数
                .setConnectTimeout(10000L)//设置连接超时时长
                .setScanPeriod(12000L)//设置扫描时长
                .setMaxConnectNum(1)//最大连接数量
                .setScanFilter(serviceUuid)//设置扫描过滤器
                .setUuidService(UUID.fromString(UuidUtils.uuid16To128("AA62")))
                .setUuidWriteCha(UUID.fromString(UuidUtils.uuid16To128("AAD5")))
                .setUuidReadCha(UUID.fromString(UuidUtils.uuid16To128("AAD6")))
                .create(BaseApplication.mAppInstance, new Ble.InitCallback() {

                    @Override
                    public void failed(int failCode) {
                        AppMethodBeat.i(44983);
                        // Failure only clears the flag and logs the code.
                        isInitBle = false;
                        BleLog.e("BaseApplication", "Ble 初始化失败：" + failCode);
                        AppMethodBeat.o(44983);
                    }

                    @Override
                    public void success() {
                        AppMethodBeat.i(44980);
                        isInitBle = true;

                        // The null check skips activeTws when the router has no such action.
                        if (SmartDeviceActionRouter.getInstance().getFunctionAction_2() != null) {
                            SmartDeviceActionRouter.getInstance().getFunctionAction_2().activeTws();
                        }

                        BleLog.i("BaseApplication", "Ble 初始化成功");
                        AppMethodBeat.o(44980);
                    }

                });
        AppMethodBeat.o(45057);
    }

    /**
     * Volatile because the BLE callbacks write it while other threads read it through the static
     * getter.
     */
    private static volatile boolean isInitBle = false;

    public static boolean isInitBle() {
        return isInitBle;
    }

    public static void setInitBle(boolean initBle) {
        isInitBle = initBle;
    }

    public void exitApp() {
        AppMethodBeat.i(45045);
        Logger.d(TAG, "exitApp IN");
        ImageManager.release();
        AppMethodBeat.o(45045);
    }
}
