/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/** Keeps the phone's last known position, refreshed on request from the system location service. */
public class XmLocationManager {
    private static final XmLocationManager INSTANCE = new XmLocationManager();
    private Location lastLocation;

    public static XmLocationManager getInstance() {
        return INSTANCE;
    }

    /** 0 until a position is known. */
    public double getLatitude() {
        return lastLocation != null ? lastLocation.getLatitude() : 0;
    }

    public double getLongitude() {
        return lastLocation != null ? lastLocation.getLongitude() : 0;
    }

    /** Reads the newest last-known fix of any provider; without a location permission nothing changes. */
    public void requestLocationInfo(Context context) {
        if (context == null
                || context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (lastLocation == null || location.getTime() > lastLocation.getTime())) {
                lastLocation = location;
            }
        }
    }
}
