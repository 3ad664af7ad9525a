/*
 * Sorts Camera.Size objects by pixel area, largest first, through a raw Comparator whose compare
 * casts both arguments to Camera.Size.
 */
package com.aldazo.evtaria.speakerclient.feature.camera.size;

import android.hardware.Camera;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Comparator;

class CameraSizeComparator implements Comparator {
    // Orders sizes by area, largest first
    public int compareByArea(Camera.Size a, Camera.Size b) {
        int aResolution = a.height * a.width;
        int bResolution = b.height * b.width;
        // For example, 1920x1080 (2073600) against 1280x720 (921600) returns -1, so the larger
        // size goes first, and 640x480 against 480x640 returns 0.
        if (bResolution < aResolution) {
            return -1;
        }
        if (bResolution > aResolution) {
            return 1;
        }
        return 0;
    }

    @Override
    public int compare(Object o1, Object o2) {
        AppMethodBeat.i(79061);
        int compareByArea = compareByArea((Camera.Size)o1, (Camera.Size)o2);
        AppMethodBeat.o(79061);
        return compareByArea;
    }
}
