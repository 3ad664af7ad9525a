/*
 * Single-method callback contract taking a Class plus any number of arguments.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

public interface EventDispatcher {
    void dispatch(Class<?> type, Object... args);
}
