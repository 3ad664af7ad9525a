/*
 * Receives a request's outcome as one JSON string, success or error.
 */
package com.aldazo.evtaria.speakerclient.utils.flutter;

public interface ResultHandler {
    void onResult(String string);
}
