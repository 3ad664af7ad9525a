package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback;

/**
 * A content view that shows one value of type T.
 */
public interface ViewCallback<T> {
    void setValue(T value);
}
