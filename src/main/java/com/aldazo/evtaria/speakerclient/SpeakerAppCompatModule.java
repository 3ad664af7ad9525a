/*
 * Static init hook taking a Context; its body is empty, so calling it does nothing.
 */
package com.aldazo.evtaria.speakerclient;

import android.content.Context;

public class SpeakerAppCompatModule {

    public static void init(final Context mContext) {
    }
}
