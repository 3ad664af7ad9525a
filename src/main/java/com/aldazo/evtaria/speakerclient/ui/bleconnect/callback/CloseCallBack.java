package com.aldazo.evtaria.speakerclient.ui.bleconnect.callback;

/**
 * 关闭Dialog回调
 */

public interface CloseCallBack {

    /**
     * Carries no result, so the listener cannot tell why the dialog closed.
     */
    void onCloseDialog();
}
