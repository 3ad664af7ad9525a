/*
 * Timer task that starts an intent from the app's current activity, used when the caller's context
 * is not an Activity.
 */
package com.aldazo.evtaria.speakerclient.utils.flutter;

import android.content.Intent;

import com.aldazo.evtaria.speakerclient.SpeakerApp;

import java.util.TimerTask;

class StartActivityTask extends TimerTask {

    final Intent intent;

    StartActivityTask(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void run() {
        // Runs on the Timer thread; the current activity must be non-null when it fires.
        SpeakerApp.getSpeakerApp().getCurrentActivity().startActivity(intent);
    }
}
