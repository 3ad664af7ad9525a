/*
 * Throttles repeated taps with one lazily created process-wide instance. It remembers the last
 * accepted view and time. Both checks read and update that same pair, so an accepted normal click
 * also starts the 10-second long-click window.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

public class ClickThrottle {
	private static ClickThrottle instance;
	private WeakReference<View> lastView;
	private long clickInterval = 600;
	private long lastClickTime;
	private static long longInterval = 10000;

	private ClickThrottle() {

	}

	public static ClickThrottle getInstance() {
		AppMethodBeat.i(18396);
		if (instance == null) {
			instance = new ClickThrottle();
		}
		ClickThrottle clickThrottle = instance;
		AppMethodBeat.o(18396);
		return clickThrottle;
	}

	/**
	 * 长按事件只判最近两次点击同一个View，且间隔在10秒内时，使长按事件不生效
	 */
	public boolean isValidLongClick(View v) {
		AppMethodBeat.i(18401);
		// Math.abs also rejects when the clock has moved back by less than 10 seconds. A rejected
		// call leaves the stored view and time unchanged.
		if (Math.abs(System.currentTimeMillis() - lastClickTime) < longInterval
				&& lastView != null && lastView.get() == v) {
			AppMethodBeat.o(18401);
			return false;
		}
		lastView = new WeakReference<View>(v);
		lastClickTime = System.currentTimeMillis();
		AppMethodBeat.o(18401);
		return true;
	}

	public boolean isValidClick(View v) {
		AppMethodBeat.i(18399);
		// Example: V is accepted at t=1000. V again at 1400 is rejected, V at 1700 passes (700 ≥
		// 600), and any other view passes at once.
		if (System.currentTimeMillis() - lastClickTime < clickInterval
				&& lastView != null && lastView.get() == v) {
			AppMethodBeat.o(18399);
			return false;
		}
		lastView = new WeakReference<View>(v);
		lastClickTime = System.currentTimeMillis();
		AppMethodBeat.o(18399);
		return true;
	}
}
