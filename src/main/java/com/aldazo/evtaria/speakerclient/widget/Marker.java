/*
 * Empty marker interface; implementing it adds no methods to a type.
 */
package com.aldazo.evtaria.speakerclient.widget;

public interface Marker {
}
