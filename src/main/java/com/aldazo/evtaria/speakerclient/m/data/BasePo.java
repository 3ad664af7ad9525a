/*
 * Base bean that carries a numeric error code, a message and a checked flag.
 */
package com.aldazo.evtaria.speakerclient.m.data;

/**
 * 一些基本Bean
 */
public class BasePo {
	public int errorCode;
	public String message;

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	private boolean checked;
}
