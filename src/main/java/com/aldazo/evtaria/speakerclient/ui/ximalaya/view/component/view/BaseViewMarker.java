/*
 * Empty marker interface that ViewMarker extends; it declares no members.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

public interface BaseViewMarker {
}
