/*
 * Requests a device location through the AMap location client and stores the latitude and
 * longitude as strings through AccountManager under LOC_LAT and LOC_LONG. A holder class creates
 * one shared instance lazily on the first getInstance call. start builds the client from
 * BaseApp.mContext, applies the options from createOption, attaches the listener, and only then
 * starts locating.
 */
package com.aldazo.evtaria.speakerclient.utils.location;

import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class LocationManager2 {

    /**
     * Holds only the latest client; it is replaced on every start and is never cleared here.
     */
    private AMapLocationClient locationClient;

    public static LocationManager2 getInstance() {
        AppMethodBeat.i(127763);
        LocationManager2 instance = InstanceHolder.INSTANCE;
        AppMethodBeat.o(127763);
        return instance;
    }

    private LocationManager2() {
    }

    private static class InstanceHolder {
        private static final LocationManager2 INSTANCE;

        static {
            AppMethodBeat.i(127762);
            // The class loader runs this block once, on first access from getInstance, so every
            // caller gets the same instance.
            INSTANCE = new LocationManager2();
            AppMethodBeat.o(127762);
        }
    }

    private AMapLocationClientOption createOption() {
        AppMethodBeat.i(127766);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000L);
        option.setInterval(2000L);
        option.setNeedAddress(true);
        // Once-location mode asks the client for a single fix per start rather than a stream of
        // updates.
        option.setOnceLocation(true);
        option.setOnceLocationLatest(false);
        // This setter is static, so the HTTP protocol choice applies at the class level, not just
        // to this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        option.setLocationCacheEnable(true);
        AppMethodBeat.o(127766);
        return option;
    }

    public void start() {
        AppMethodBeat.i(127765);
        // Each start call destroys any previous client and builds a new one in the field.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(BaseApp.mContext);
        locationClient.setLocationOption(createOption());

        // The listener logs coordinates for any non-null result, even one whose error code is
        // nonzero.
        AMapLocationListener locationListener = aMapLocation -> {
            AppMethodBeat.i(127769);
            if (aMapLocation != null) {
                Log.d("test_location", "location lat: " + aMapLocation.getLatitude() + ", long: " + aMapLocation.getLongitude());
            }
            // only a successful fix with non-zero coordinates is saved
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0 && aMapLocation.getLatitude() != 0.0D && aMapLocation.getLongitude() != 0.0D) {
                AccountManager.saveString("LOC_LAT", String.valueOf(aMapLocation.getLatitude()));
                AccountManager.saveString("LOC_LONG", String.valueOf(aMapLocation.getLongitude()));
            }
            AppMethodBeat.o(127769);
        };
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
        AppMethodBeat.o(127765);
    }
}
