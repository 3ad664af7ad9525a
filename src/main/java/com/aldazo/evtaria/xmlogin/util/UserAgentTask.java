package com.aldazo.evtaria.xmlogin.util;

import android.content.Context;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

 /**
  * Posted to the UI thread by getUserAgentByWebView. It fills the shared user-agent cache from a
  * WebView unless another path has already set it.
  */
 class UserAgentTask implements  Runnable{

	final Context context;

	UserAgentTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		AppMethodBeat.i(29698);
		if (!TextUtils.isEmpty(DeviceInfoUtil.userAgentCache)) {//有缓存的。
			AppMethodBeat.o(29698);
			return;
		}

		// 通过WebView得到UA再缓存一次
		DeviceInfoUtil.userAgentCache = DeviceInfoUtil.getUAFromWebView(context);
		AppMethodBeat.o(29698);
	}

}
