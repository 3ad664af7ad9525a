/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app uses. */
package com.ximalaya.ting.android.opensdk.location;

/** A position as the location API answers it (parsed by Gson). */
public class XmLocation {
    private double latitude;
    private double longitude;
    private String cityName;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCityName() {
        return cityName;
    }
}
