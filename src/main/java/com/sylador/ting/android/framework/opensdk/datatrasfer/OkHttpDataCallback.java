/*
 * Wraps another IDataCallBack and forwards each error or success unchanged to it, doing nothing
 * when the wrapped callback is null.
 */
package com.sylador.ting.android.framework.opensdk.datatrasfer;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Okhttp request 通用callback
 */
public class OkHttpDataCallback<T> implements IDataCallBack<T> {

	private IDataCallBack<T> callback;
	private String url;
	private String tag;

	public OkHttpDataCallback(IDataCallBack<T> callback, String url,
							  String tag) {
		this.callback = callback;
		this.url = url;
		this.tag = tag;
	}


	@Override
	public void onError(int code, String message) {
		AppMethodBeat.i(1886);
		// A null wrapped callback is allowed; the outcome is then discarded and only the two
		// AppMethodBeat calls run.
		if (callback != null) {
			callback.onError(code, message);
		}
		AppMethodBeat.o(1886);
	}

	@Override
	public void onSuccess(@Nullable T object) {
		AppMethodBeat.i(1885);
		if (callback != null) {
			callback.onSuccess(object);
		}
		AppMethodBeat.o(1885);
	}
}
