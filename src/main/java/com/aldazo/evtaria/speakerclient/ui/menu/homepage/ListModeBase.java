/*
 * Generic class with no fields or methods of its own.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

public class ListModeBase<T> {
}
