/*
 * Class-synchronized helpers around the DNS cache: idcSwitch forwards an idc string to it, while
 * noIdcStringTime and getIdcStringTime share sLastNoIdcTime to track how long idc strings have
 * been missing.
 */
package com.aldazo.evtaria.xmlogin.opensdk.httputil;

import android.os.SystemClock;

import com.ximalaya.ting.android.opensdk.httputil.httpswitch.DNSCache;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class IdcManager {

    private static long sLastNoIdcTime;

    static synchronized void idcSwitch(String idc) {

        AppMethodBeat.i(27430);
        DNSCache.getInstance().setIdcString(idc);
        AppMethodBeat.o(27430);
    }

    static synchronized void getIdcStringTime() {
        sLastNoIdcTime = 0;
    }

    /**
     * The first call stamps elapsedRealtime. Each later call hands the elapsed time to the cache,
     * for example 15000 ms for a stamp of 10000 and a current time of 25000. It restamps only when
     * the cache reports the interval reached. getIdcStringTime resets the stamp to zero.
     */
    static synchronized void noIdcStringTime() {
        AppMethodBeat.i(27432);
        if (sLastNoIdcTime != 0) {
            long diff = SystemClock.elapsedRealtime() - sLastNoIdcTime;
            if (DNSCache.getInstance().ifReachNoIdcStringIntervalTime(diff)) {
                sLastNoIdcTime = SystemClock.elapsedRealtime();
            }
        } else {
            sLastNoIdcTime = SystemClock.elapsedRealtime();
        }
        AppMethodBeat.o(27432);
    }
}
