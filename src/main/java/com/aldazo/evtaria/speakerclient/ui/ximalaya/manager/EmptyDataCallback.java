/*
 * Data callback for the separate IDataCallBack interface imported here, typed to Object. Both
 * handlers are empty, so any result or error delivered to it is discarded without a trace.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.Nullable;

import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;

class EmptyDataCallback implements IDataCallBack<Object> {
    EmptyDataCallback() {
    }

    @Override // com.aldazo.evtaria.xmlogin.opensdk.datatrasfer.IDataCallBack
    public void onSuccess(@Nullable Object object) {
    }

    @Override // com.aldazo.evtaria.xmlogin.opensdk.datatrasfer.IDataCallBack
    public void onError(int code, String message) {
    }
}
