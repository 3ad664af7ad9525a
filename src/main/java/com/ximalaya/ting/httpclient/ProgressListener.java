/*
 * Receives a progress value together with its maximum, both as longs.
 */
package com.ximalaya.ting.httpclient;

public interface ProgressListener {
	void onProgress(long progress, long max);
}
