/*
 * Keeps one process-wide AMap location client and caches its last good fix as strings through
 * AccountManager. startLocate replaces any previous client with a new one-shot, high-accuracy
 * request whose listener writes LOC_LAT and LOC_LONG. getLatitude and getLongitude can read those
 * values back as floats at any time, including after a restart, and fall back to 0 when nothing
 * usable is stored. stopLocation needs an earlier startLocate, since mClient is only assigned
 * there.
 */
package com.aldazo.evtaria.speakerclient.utils.location;

import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.sdk.orion.ui.baselibrary.BaseApp;

public class AMapLocationManager {

    /**
     * The holder class loads on the first getInstance call, so the single instance is created
     * lazily and class initialization guards its creation across threads.
     */
    private static class ProviderHolder {
        private static final AMapLocationManager M_INSTANCE = new AMapLocationManager();
    }

    private AMapLocationClient mClient;

    public static final String LOC_LAT = "LOC_LAT";
    public static final String LOC_LONG = "LOC_LONG";

    public static final float DEFAULT_LAT = 0.0f;
    public static final float DEFAULT_LONG = 0.0f;

    private AMapLocationManager() {
    }

    public static AMapLocationManager getInstance() {
        return ProviderHolder.M_INSTANCE;
    }

    public void stopLocation() {
        mClient.stopLocation();
    }

    /**
     * Each call releases the previous client, then builds a new one and replaces mClient.
     */
    public void startLocate() {
        if (mClient != null) {
            mClient.stopLocation();
            mClient.onDestroy();
        }
        mClient = new AMapLocationClient(BaseApp.mContext);

        AMapLocationClientOption option = getDefaultOption();

        mClient.setLocationOption(option);

        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if(aMapLocation != null) {
                    Log.d("test_location", "location lat: " + aMapLocation.getLatitude() + ", long: " + aMapLocation.getLongitude());
                }
                // Only a fix with error code 0 and nonzero coordinates is saved; a failed fix
                // leaves the previously stored values in place.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0 && aMapLocation.getLatitude() != 0 && aMapLocation.getLongitude() != 0) {
                    AccountManager.saveString(LOC_LAT, String.valueOf(aMapLocation.getLatitude()));
                    AccountManager.saveString(LOC_LONG, String.valueOf(aMapLocation.getLongitude()));
                }
            }
        };

        mClient.setLocationListener(mLocationListener);

        mClient.startLocation();
    }

    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // This protocol setter is static, so it applies to every client, not only to the option
        // built here.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); //设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位

        return mOption;
    }

    public float getLatitude() {
        String latStr = AccountManager.getString(LOC_LAT);
        float latDef = DEFAULT_LAT;
        float latTmp;
        if (!TextUtils.isEmpty(latStr)) {
            try {
                // Example: a stored "31.2304" returns 31.2304f; parsing into a float keeps only
                // about seven significant digits of the saved double text.
                latTmp = Float.parseFloat(latStr);
                return latTmp;
            } catch (Exception e) {
                // fall back to the default
            }
        }
        // 0.0 doubles as the "no location" value, and the listener never saves it.
        return latDef;
    }

    public float getLongitude() {
        String longStr = AccountManager.getString(LOC_LONG);
        float longDef = DEFAULT_LONG;
        float longTmp;
        if (!TextUtils.isEmpty(longStr)) {
            try {
                longTmp = Float.parseFloat(longStr);
                return longTmp;
            } catch (Exception e) {
                // fall back to the default
            }
        }
        return longDef;
    }
}
