/*
 * Holds shared pieces for an image-crop flow: file-extension strings, the crop intent action and
 * image MIME type, callback interfaces for crop outcomes, and an interface for registering
 * activity-result handlers by request code. Two private helpers use them: one posts a failure
 * message to the UI thread, the other hands out rising request codes from a static counter kept
 * within 16 bits.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import android.app.Activity;
import android.content.Intent;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ImageCropUtil {
	private final static String JPG = ".jpg";
	private final static String PNG = ".png";
	private static final String TEMP_IMAGE = "_temp.jpg";

	private final static String GIF = ".gif";
	private final static String BMP = ".bmp";
	private final static String WEBP = ".webp";
	private final static String JPEG = ".jpeg";

	public static final String INTENT_ACTION_CROP = "com.android.camera.action.CROP";
	public static final String IMAGE_UNSPECIFIED = "image/*";

	public interface ICropImageCallBack {
		public void onSuccess(String filePath, boolean hasDealed);

		public void onFail(String errorMsg);
	}

	public static interface ICropImageCallBack2 extends ICropImageCallBack {
		public void onDoNone();
	}

	/**
	 * If activity is null nothing is posted, so the callback never hears of the failure; otherwise
	 * onFail runs on the UI thread, skipped when callBack is null.
	 */
	private static void callbackFailed(final Activity activity, final ICropImageCallBack callBack) {
		AppMethodBeat.i(33282);
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {

				public void run() {
					AppMethodBeat.i(33278);
					if (callBack != null)
						callBack.onFail("获取图片失败");
					AppMethodBeat.o(33278);
				}
			});
		}
		AppMethodBeat.o(33282);
	}

	public static interface ISetActivityResult {

		public void addActivityResultHandler(Integer requestCodeInteger, IActivityResultHandler iActivityResultHandler);

		public void clearActivityResultHandler(Integer requestCodeInteger);
	}

	public static interface IActivityResultHandler {
		public void handleActivityResult(int requestCode, int resultCode, Intent data);
	}

	/**
	 * Starts at 0, so the first getRequestCode call returns 1; the static counter is shared by
	 * every caller.
	 */
	public static int REQUEST_CAMERA_CODE;

	// wraps the request code back to 1 once it leaves the 16-bit range
	private static int getRequestCode() {
		// The mask tests the high 16 bits: at 65535 the test passes and 65536 is returned once,
		// then the next call resets to 0 and returns 1.
		if ((REQUEST_CAMERA_CODE & 0xFFFF0000) != 0) {
			REQUEST_CAMERA_CODE = 0;
		}
		return ++REQUEST_CAMERA_CODE;
	}
}
