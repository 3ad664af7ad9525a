/*
 * Provides a static initialize(Context) entry point; its body does no work.
 */
package com.aldazo.evtaria.speakerclient;

import android.content.Context;

public class Initializer {
    public static void initialize(Context context){
    }

}
