/*
 * Per-request listener, told of success with the response or of an error with its code and
 * message.
 */
package com.ximalaya.prerequest;

public interface ResponseListener {
    void onSuccess(PreResponse response);

    void onError(int errorCode, String errorMessage);
}
