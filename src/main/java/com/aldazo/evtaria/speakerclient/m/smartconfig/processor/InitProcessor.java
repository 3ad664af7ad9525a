/*
 * Chain step that sets connectSucceed to false in the shared ContentValues, then passes them with
 * the callback and error code unchanged to the next processor.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig.processor;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class InitProcessor extends SmartConfigProcessor {
    @Override
    public void handle(@NonNull ContentValues contentValues, IAction.IAction0 mPrevCallback, int errorCode) {
        AppMethodBeat.i(60399);
        // Gives failure as the default, so the result stays false unless a later step, such as
        // AcceptProcessor, sets it to true.
        contentValues.put("connectSucceed", false);
        callNextProcessor(contentValues, mPrevCallback, errorCode);
        AppMethodBeat.o(60399);
    }

    @Override
    public void setNextProcessor(SmartConfigProcessor processor) {
        AppMethodBeat.i(60400);
        super.setNextProcessor(processor);
        AppMethodBeat.o(60400);
    }

    /**
     * Empty because this step starts no threads or sockets to stop.
     */
    @Override
    public void onTerminate() {

    }
}
