package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import android.widget.Toast;

import com.aldazo.evtaria.speakerclient.SpeakerApp;

/** A short toast with the app's context. */
public class CustomToast {

    public static void showToast(String text) {
        Toast.makeText(SpeakerApp.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }
}
