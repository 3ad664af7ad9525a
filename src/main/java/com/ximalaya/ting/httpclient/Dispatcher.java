/*
 * Contract for posting a DispatchTask to run and for withdrawing one already posted.
 */
package com.ximalaya.ting.httpclient;

public interface Dispatcher<T extends DispatchTask> {
	void removeTask(DispatchTask task);

	void post(T task);
}
