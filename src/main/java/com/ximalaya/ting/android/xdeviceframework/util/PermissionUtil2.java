/*
 * Turns the result of permission request 1000 into one callback: onGranted when every grant result
 * is PERMISSION_GRANTED, otherwise onDenied. Both receive the stored permission list, not the
 * array passed in.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class PermissionUtil2 {
	public interface PermissionCallback {
		/**
		 * 当所有权限都同意的时候调用
		 */
		void onGranted(String... permissions);

		/**
		 * 当有权限不允许的时候调用
		 */
		void onDenied(String... permissions);
	}
	private List<String> permissions;
	private PermissionCallback callback;

	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		AppMethodBeat.i(18459);
		// Other request codes are ignored. An empty grantResults array leaves granted true and so
		// reports onGranted.
		if (requestCode == 1000) {
			boolean granted = true;
			for (int grantResult : grantResults) {
				if (grantResult != PackageManager.PERMISSION_GRANTED) {
					granted = false;
					break;
				}
			}

			if (granted && callback != null) {
				callback.onGranted(this.permissions.toArray(new String[this.permissions.size()]));
			} else if (!granted && callback != null) {
				callback.onDenied(this.permissions.toArray(new String[this.permissions.size()]));
			}
		}
		AppMethodBeat.o(18459);
	}

}
