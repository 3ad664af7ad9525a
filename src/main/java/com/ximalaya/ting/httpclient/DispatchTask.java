/*
 * Runs the wrapped Runnable only if its request is not canceled, checking and running while
 * holding the lock on request.tag, the same lock MainThreadDispatcher takes in post and
 * removeTask.
 */
package com.ximalaya.ting.httpclient;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DispatchTask implements Runnable {
    public final Request2 request;
    private final Runnable task;


    public DispatchTask(Request2 request, Runnable task) {
        this.request = request;
        this.task = task;
    }

    @Override
    public void run() {
    	AppMethodBeat.i(77370);
        synchronized (request.tag){
            if(request.isCanceled()){
            	AppMethodBeat.o(77370);
                return;
            }
            task.run();
        }
        AppMethodBeat.o(77370);
    }
}
