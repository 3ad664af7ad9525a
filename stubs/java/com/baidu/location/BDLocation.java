// Stand-in for the Baidu location SDK (not served by Maven Central; its obfuscated names kept): one fix.
// r() is the fix type (61 GPS, 161 network, 62 none), t() the latitude, q() the longitude.
package com.baidu.location;

public class BDLocation {
    private final int locType;
    private final double latitude;
    private final double longitude;

    public BDLocation(int locType, double latitude, double longitude) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int r() {
        return locType;
    }

    public double t() {
        return latitude;
    }

    public double q() {
        return longitude;
    }
}
