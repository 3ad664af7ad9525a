/*
 * Wraps a single Baidu SDK location client and exposes listener registration, start and stop on
 * it; the client is created in the constructor and configured from getDefaultOption. start and
 * stop run under the same lock. start only calls b() when the client's a() returns false, and stop
 * only calls c() when a() returns true, so a repeated start or stop is skipped.
 */
package com.ximalaya.ting.android.locationservice;

import android.content.Context;

import com.baidu.location.LocationClientOption;
import com.baidu.location.c_2;
import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.xmutil.NetworkType;

public class BaiduLocationProvider {
    private com.baidu.location.e_2 baiduClient = null;
    private LocationClientOption locationOption;

    private Context context;
    /**
     * Guards client creation, start and stop; addListener and removeListener do not take it.
     */
    private final Object lock = new Object();

    public BaiduLocationProvider(Context context) {
        this.context = context;
        if (baiduClient == null) {
            synchronized (lock) {
                if (baiduClient == null) {
                    baiduClient = new com.baidu.location.e_2(context);
                    baiduClient.a(getDefaultOption());
                }
            }
        }
    }

    /**
     * Returns false only for a null listener; a listener added twice is passed to the client
     * twice, since nothing here checks for duplicates.
     */
    public boolean addListener(c_2 listener) {
        boolean isSuccess = false;
        if (listener != null) {
            baiduClient.a(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    public void removeListener(c_2 listener) {
        if (listener != null) {
            baiduClient.b(listener);
        }
    }

    public void stop() {
        synchronized (lock) {
            if (baiduClient != null) {
                if (baiduClient.a()) {
                    baiduClient.c();
                }
            }
        }
    }

    /**
     * The option object is built once and cached in locationOption, so later calls return that
     * same instance, including any changes made to it after the first call.
     */
    public LocationClientOption getDefaultOption() {
        if (locationOption == null) {
            locationOption = new LocationClientOption();

            // Battery-saving mode, gcj02 coordinates, 3000 ms scan interval
            locationOption.a(LocationClientOption.LocationMode.Battery_Saving);
            locationOption.a("gcj02");
            locationOption.a(3000);
            locationOption.d(false);
            locationOption.j(false);
            locationOption.h(true);
            locationOption.d(true);
            locationOption.f(false);
            locationOption.i(false);
            locationOption.c(false);
            locationOption.f(false);
            locationOption.g(false);
            locationOption.a(false);
            locationOption.b(false);
            locationOption.e(false);
        }

        return locationOption;
    }

    public void start() {
        synchronized (lock) {
            Logger.d("Location", "定位开始 ------");
            if (baiduClient != null && !baiduClient.a()) {
                baiduClient.b();
                // A missing network only adds a debug log; the client has already been started
                // either way.
                if (!NetworkType.isConnectTONetWork(context)) {
                    Logger.d("Location", "没有网络，离线定位");
                }
            }
        }
    }
}
