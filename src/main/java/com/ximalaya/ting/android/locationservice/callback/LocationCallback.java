/*
 * Callback for location results: a platform Location refresh, a failure signal, and a Baidu
 * BDLocation for the current position.
 */
package com.ximalaya.ting.android.locationservice.callback;

import android.location.Location;

import com.baidu.location.BDLocation;

public interface LocationCallback {

	/**
	 * 刷新定位结果
	 */
	void onNetLocation(Location location);

	/**
	 * 定位失败
	 */
	void onError();

	void onCurrentLocation(BDLocation bdLocation);
}
