package com.zalrovo.rest;

import com.zalrovo.RequestMethod;
import com.zalrovo.able.Queueable;

/**
 * T of ProtocolRequest is bound to raw Request, so the setters return Request. The response type T
 * here is both parseResponse's Result and the listener's type.
 */
public abstract class Request<T> extends ProtocolRequest<Request, T> implements Queueable {

    public Request(String url) {
        super(url);
    }

    public Request(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }

    /**
     * Response listening.
     *
     * @return response the monitor.
     */
    public abstract OnResponseListener<T> responseListener();

    /**
     * Response before the treatment.
     */
    abstract void onPreResponse(int what, OnResponseListener<T> responseListener);

    /**
     * Identifier of the request.
     */
    public abstract int what();

}
