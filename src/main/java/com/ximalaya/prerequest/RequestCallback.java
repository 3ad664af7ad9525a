/*
 * Receives a task's outcome: a response from the chain, or the exception it threw.
 */
package com.ximalaya.prerequest;

public interface RequestCallback {
    void onResponse(PreResponse response);

    void onError(PreRequest request, Exception e);
}
