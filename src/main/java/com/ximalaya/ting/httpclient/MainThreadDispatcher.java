/*
 * Runs DispatchTasks on the Android main thread: post runs a task inline when already on the main
 * looper and otherwise queues it on a main-looper Handler, skipping tasks whose request is already
 * canceled. post and removeTask both hold the lock on the request's tag, the same lock
 * DispatchTask.run takes.
 */
package com.ximalaya.ting.httpclient;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class MainThreadDispatcher implements Dispatcher {
	Handler handler;

	MainThreadDispatcher() {
		AppMethodBeat.i(77394);
		handler = new Handler(Looper.getMainLooper());
		AppMethodBeat.o(77394);
	}

	@Override
	public void removeTask(DispatchTask task) {
		AppMethodBeat.i(77403);
		synchronized (task.request.tag){
            // Only removes the task while it is still queued; a task that has already run is
            // unaffected.
            handler.removeCallbacks(task);
        }
		AppMethodBeat.o(77403);
	}

	@Override
	public void post(DispatchTask task) {
		AppMethodBeat.i(77398);
		synchronized (task.request.tag){
            if(task.request.isCanceled()){
            	AppMethodBeat.o(77398);
                return;
            }

            if (Looper.myLooper() == Looper.getMainLooper()) {
                // run takes the monitor on request.tag again on the thread that already holds it;
                // Java monitors are reentrant, so this does not deadlock.
                task.run();
            } else {
                Message message = Message.obtain(handler, task);
                // Marks the message with the request tag so Handler removal calls that take a
                // token can match it.
                message.obj = task.request.tag;
                handler.sendMessage(message);
            }
        }
		AppMethodBeat.o(77398);
	}

}
