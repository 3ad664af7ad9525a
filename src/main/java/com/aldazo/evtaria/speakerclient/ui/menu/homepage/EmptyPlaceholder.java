/*
 * Declares an empty public class with no fields or methods.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

public class EmptyPlaceholder {
}
