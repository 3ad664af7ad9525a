/*
 * Reports an outcome: a result string on success, or an error code and message.
 */
package com.sdk.orion.ui.baselibrary.web;

public interface WebOrderCallback {
    void onSuccess(String result);

    void onError(String errorCode, String errorMessage);
}
