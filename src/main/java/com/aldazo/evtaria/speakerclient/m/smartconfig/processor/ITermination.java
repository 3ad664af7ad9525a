/*
 * Asks an implementer to stop any work it has started.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig.processor;

public interface ITermination {
    void onTerminate();
}
