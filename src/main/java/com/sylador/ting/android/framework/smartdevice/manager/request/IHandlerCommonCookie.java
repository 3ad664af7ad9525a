package com.sylador.ting.android.framework.smartdevice.manager.request;

/**
 * Lets the host app change the common Cookie header of a request before it is sent.
 */
public interface IHandlerCommonCookie {

    /** Returns the Cookie header to send to url, given the common one. */
    String handlerCommonCookie(String commonCookie, String url);
}
