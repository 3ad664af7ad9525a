/*
 * Detect library loader whose load does nothing, whatever context or library sign is passed.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;

import com.ximalaya.ting.android.detect.DetectLibraryLoader;

class NoopDetectCallback implements DetectLibraryLoader {
    @Override
    public void load(Context context, String libSign) {

    }
}
