// Stand-in for the Baidu location SDK (not served by Maven Central; its obfuscated names kept): the location
// client. There is no Baidu service: once started (b()), it gives its listeners the system's last known
// location (GPS fix type 61, else network 161; 62 when there is none or no permission), again every scan
// span while started, until stopped (c()). a() says whether it is started. Coordinates are not converted.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class e_2 {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<c_2> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = lastKnown();
            for (c_2 l : listeners) {
                l.a(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public e_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public void a(LocationClientOption option) {
        this.option = option;
    }

    public void a(c_2 listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void b(c_2 listener) {
        listeners.remove(listener);
    }

    public boolean a() {
        return started;
    }

    public void b() {
        started = true;
        handler.post(fix);
    }

    public void c() {
        started = false;
        handler.removeCallbacks(fix);
    }

    private BDLocation lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location gps = manager == null ? null : manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (gps != null) {
                return new BDLocation(61, gps.getLatitude(), gps.getLongitude());
            }
            Location net = manager == null ? null : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (net != null) {
                return new BDLocation(161, net.getLatitude(), net.getLongitude());
            }
        } catch (SecurityException e) {
            // no location permission: no fix
        }
        return new BDLocation(62, 0, 0);
    }
}
