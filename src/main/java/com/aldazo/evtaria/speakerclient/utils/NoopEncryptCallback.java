/*
 * Encrypt library loader that ignores every load request and leaves the context and library sign
 * unused.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;

import com.ximalaya.ting.android.encryptservice.EncryptLibraryLoader;

class NoopEncryptCallback implements EncryptLibraryLoader {
    @Override
    public void load(Context context, String libSign) {
        //do nothing
    }
}
