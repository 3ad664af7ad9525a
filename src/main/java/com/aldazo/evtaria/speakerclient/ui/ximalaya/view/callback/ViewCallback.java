package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback;

/**
 * Declares no methods; T is not used by anything in this interface.
 */
public interface ViewCallback<T> {
}
