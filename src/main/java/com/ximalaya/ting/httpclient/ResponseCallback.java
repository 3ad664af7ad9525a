/*
 * Abstract receiver for a request's lifecycle events, with T1 typing the payload of onData,
 * onSuccess and onUpdate and T2 that of onProgressUpdate and onCacheHit. Some abstract methods are
 * package-private, so only classes in this package can subclass it concretely.
 */
package com.ximalaya.ting.httpclient;

import java.util.Map;

public abstract class ResponseCallback<T1, T2> {
	protected boolean running;

	abstract void onData(T1 data);

	protected abstract void onStart();

	protected abstract void onRetry(int retryCount);

	protected abstract void onProgressUpdate(int progress, T2 data);

	protected abstract void onFailure(Exception exception);

	abstract void onHeaders(Map<String, String> headers);

	abstract void onBody(String content);

	abstract void onCacheHit(T2 entity);

	abstract void onError(Exception exception);

	protected abstract void onSuccess(int statusCode, T1 entity);

	protected abstract void onFinish();

	protected abstract void onUpdate(int progress, T1 data);

	protected abstract void onRequest(Request2 r);

	public abstract boolean isCanceled();

	public abstract int getProgress();
}
