/*
 * No fields or methods; the instance signals by its type.
 */
package com.aldazo.evtaria.speakerclient.push;

public class PushResetEvent {
}
