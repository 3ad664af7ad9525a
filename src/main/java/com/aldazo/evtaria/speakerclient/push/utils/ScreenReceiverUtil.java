/*
 * Turns screen-on, screen-off and user-present broadcasts into calls on a ScreenListener. The
 * inner receiver reads the outer listener at each broadcast, so the listener can be set or
 * replaced at any time, and broadcasts that arrive while it is null are dropped.
 */
package com.aldazo.evtaria.speakerclient.push.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * <p/>
 * 锁屏/解锁广播
 *
 */
public class ScreenReceiverUtil {
    private ScreenListener listener;

    public void setScreenListener(ScreenListener listener) {
        this.listener = listener;
    }

    /**
     * A non-static inner class, so each receiver is tied to one ScreenReceiverUtil. SCREEN_ON and
     * SCREEN_OFF reach only receivers registered at runtime through a Context.
     */
    public class SreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppMethodBeat.i(65589);
            String action = intent.getAction();
            if (listener == null) {
                AppMethodBeat.o(65589);
                return ;
            }
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                // 开屏
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                // 锁屏
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                // 解锁
                listener.onUserPresent();
            }
            AppMethodBeat.o(65589);
        }

    }

    public interface ScreenListener {
         void onScreenOn();
         void onScreenOff();
         void onUserPresent();
    }
}
