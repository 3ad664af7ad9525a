/*
 * Single no-argument reset hook; what it clears is up to implementers.
 */
package com.aldazo.evtaria.xmlogin.callback;

public interface Resettable {
	public void reset();
}
