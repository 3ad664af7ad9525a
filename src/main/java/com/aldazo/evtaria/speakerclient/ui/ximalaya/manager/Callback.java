/*
 * Adds nothing to ResultCallback; it only gives it another name.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

public interface Callback<T> extends ResultCallback<T> {
}
