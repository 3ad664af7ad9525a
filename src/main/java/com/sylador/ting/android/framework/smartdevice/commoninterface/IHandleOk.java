package com.sylador.ting.android.framework.smartdevice.commoninterface;

/** Called once a piece of work is done. */
public interface IHandleOk {
    void onReady();
}
