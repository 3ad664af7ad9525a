/*
 * Maps a SpeakerStatusType to an integer mode code. Four types have fixed codes, and every other
 * type gives -1. Each branch closes the AppMethodBeat trace with id 106057 before it returns.
 */
package com.sdk.orion.ui.baselibrary.widget.speakerstatus;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SpeakerStatusUtil {
    public static int getModeFromType(SpeakerStatusType status) {
        AppMethodBeat.i(106057);
        int mode;
        // A null status throws NullPointerException here, because switching on an enum reads its
        // ordinal.
        switch (status) {
            case TYPE_WIFI_CLOSE:
                mode = 1;
                AppMethodBeat.o(106057);
                return mode;
            case TYPE_BLUETOOTH_OPEN:
                mode = 256;
                AppMethodBeat.o(106057);
                return mode;
            case TYPE_UPGRADE_SHOW:
                mode = 10;
                AppMethodBeat.o(106057);
                return mode;
            case TYPE_MIC_CLOSE:
                mode = 16;
                AppMethodBeat.o(106057);
                return mode;
            default:
                mode = -1;
                AppMethodBeat.o(106057);
                return mode;
        }
    }
}
