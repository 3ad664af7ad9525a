/*
 * Callback with one method that receives the new visibility as isOpen.
 */
package com.aldazo.evtaria.speakerclient.utils.keyboardvisibilityevent;

public interface KeyboardVisibilityEventListener {

    void onVisibilityChanged(boolean isOpen);
}
