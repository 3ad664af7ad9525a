/*
 * Android LocationListener that passes a system fix to the owner's callback through onNetLocation,
 * then unregisters the owner's systemListener from LocationManager and persists the coordinates
 * with saveLocation. Status and provider-change callbacks only write info logs. The owner's
 * context must be set before a fix arrives, since it is dereferenced to get the LocationManager.
 */
package com.ximalaya.ting.android.locationservice;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SystemLocationListener implements LocationListener {

    final LocationService owner;

    SystemLocationListener(LocationService owner){
        this.owner = owner;
    }

    @Override
    public void onLocationChanged(Location location) {
        AppMethodBeat.i(7068);
        if (owner.listener != null) {
            owner.listener.onNetLocation(location);
        }
        LocationManager ls = (LocationManager) owner.context.getSystemService(Context.LOCATION_SERVICE);
        if (ls != null) {
            // When the registered listener is the owner's systemListener, this stops delivery
            // after the first update.
            ls.removeUpdates(owner.systemListener);
        }
        owner.saveLocation(location.getLongitude(), location.getLatitude());
        AppMethodBeat.o(7068);
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
        AppMethodBeat.i(7070);
        Log.i("3", "");
        AppMethodBeat.o(7070);
    }

    @Override
    public void onProviderEnabled(String s) {
        AppMethodBeat.i(7074);
        Log.i("4", "");
        AppMethodBeat.o(7074);
    }

    @Override
    public void onProviderDisabled(String s) {
        AppMethodBeat.i(7082);
        Log.i("5", "");
        AppMethodBeat.o(7082);
    }

}
