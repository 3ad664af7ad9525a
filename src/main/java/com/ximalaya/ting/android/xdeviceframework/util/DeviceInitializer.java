package com.ximalaya.ting.android.xdeviceframework.util;

import android.content.Context;

import com.ximalaya.ting.android.xdeviceframework.image.ImageManager2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Device related initialization, such as the image cache.
 */
public class DeviceInitializer {
	
	/**
	 * Clears the memory cache of the image manager.
	 */
	public static void initDevice(Context context) {
		AppMethodBeat.i(18355);
		if(context == null) {
			AppMethodBeat.o(18355);
			return;
		}
        // The only work here is clearing the image manager's memory cache. A null context does
        // nothing.
        ImageManager2.getInstance(context).clearMemoryCache2();
        AppMethodBeat.o(18355);
	}
}
