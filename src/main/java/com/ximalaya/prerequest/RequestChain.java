/*
 * Runs a list of interceptors in order; each one decides whether to call proceed, which hands the
 * same chain to the next interceptor.
 */
package com.ximalaya.prerequest;

import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class RequestChain {
    public PreRequest request;
    final List<Interceptor2> interceptors;
    int index = 0;

    public RequestChain(PreRequest request, List<Interceptor2> interceptors) {
        this.request = request;
        this.interceptors = interceptors;
    }

    public PreResponse proceed() throws Exception {
        AppMethodBeat.i(46155);
        if (interceptors == null) {
            NullPointerException nullError = new NullPointerException("preRequestInterceptorList 不能为null");
            AppMethodBeat.o(46155);
            throw nullError;
        }
        if (index >= interceptors.size()) {
            Exception boundsError = new Exception("超出边界,currentInterceptorIndex:" + index + "preRequestInterceptorList:"
                    + interceptors.size());
            AppMethodBeat.o(46155);
            throw boundsError;
        }
        Interceptor2 interceptor = interceptors.get(index);
        // The index moves before intercept is called, so a nested proceed from inside it reaches
        // the next interceptor. With two interceptors, the second one calling proceed would hit
        // index 2 and throw.
        ++index;
        long t = System.currentTimeMillis();
        PreResponse result = interceptor.intercept(this);
        // The logged cost of an outer interceptor includes the time of every interceptor it
        // proceeded to.
        Log.w("RequestChain", "interceptor:" + interceptor.getClass().getSimpleName() + " cost:" + (System.currentTimeMillis() - t));
        AppMethodBeat.o(46155);
        return result;
    }
}
