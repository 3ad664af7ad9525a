/*
 * Receives the typed result of a request, or an error code and message.
 */
package com.ximalaya.xiaoya.callbacks;

public interface IDataCallBack <T>{

	void onSuccess(T t);
	
	void onError(int code, String message);
}
