/*
 * Makes setChanged public so outside callers can mark a change before notifying observers.
 */
package com.aldazo.evtaria.speakerclient.m.data;

/**
 * java.util.Observable的setChanged方法是protected的，
 * 
 * 所以提供这个子类，将这个方法公开给外部调用
 *
 */
public class Observable extends java.util.Observable {
	
	@Override
	public void setChanged() {
		super.setChanged();
	}
}
