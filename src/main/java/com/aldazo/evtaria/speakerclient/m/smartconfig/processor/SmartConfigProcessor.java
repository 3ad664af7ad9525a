/*
 * Base for chained processing steps: each holds an optional next processor and forwards the shared
 * ContentValues, the completion callback and an error code to it. When no next processor is set,
 * forwarding does nothing, so the chain ends there.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig.processor;

import android.content.ContentValues;

import androidx.annotation.NonNull;

public abstract class SmartConfigProcessor implements ITermination {
    private SmartConfigProcessor mNextProcessor;

    /**
     * Package-private, so subclasses can exist only in this package.
     */
    SmartConfigProcessor() {
    }

    public abstract void handle(@NonNull ContentValues contentValues,
                                IAction.IAction0 mPrevCallback,
                                int errorCode);

    void callNextProcessor(ContentValues contentValues, IAction.IAction0 prevCallback, int errorCode) {
        if (mNextProcessor != null) {
            mNextProcessor.handle(contentValues, prevCallback, errorCode);
        }
    }

    void callPrevCallBack(@NonNull IAction.IAction0 mPrevCallback) {
        mPrevCallback.call();
    }

    public void setNextProcessor(SmartConfigProcessor processor) {
        this.mNextProcessor = processor;
    }
}
