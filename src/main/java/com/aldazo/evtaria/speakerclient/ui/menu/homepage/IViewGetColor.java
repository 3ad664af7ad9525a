/*
 * Contract for a view that reports its background colour as an int.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

public interface IViewGetColor {

	int getBgColor();
}
