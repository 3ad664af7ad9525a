/*
 * Delivers Handler messages to a MessageHandler2 held only through a weak reference, so queued
 * messages do not keep the target alive; once the target is collected, incoming messages are
 * dropped.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.os.Handler;
import android.os.Message;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

public class WeakHandler<T extends MessageHandler2> extends Handler {
    private WeakReference<T> targetRef;

    public WeakHandler(T t) {
        AppMethodBeat.i(15575);
        this.targetRef = new WeakReference<>(t);
        AppMethodBeat.o(15575);
    }

    @Override
    public void handleMessage(Message message) {
        AppMethodBeat.i(15577);
        super.handleMessage(message);
        T t = (T) this.targetRef.get();
        if (t != null) {
            t.handleMessage(message);
        }
        AppMethodBeat.o(15577);
    }
}
