/*
 * Receives a raw OkHttp response, or a failure code and message, from the transport layer.
 */
package com.ximalaya.xiaoya.callbacks;

import okhttp3.Response;

public interface IHttpCallBack {

	void onResponse(Response response);
	
	void onFailure(int code, String errroMessage);
}
