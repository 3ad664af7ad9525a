// Stand-in for the Alipay payment SDK (not served by Maven Central): the receiver of the SDK's errors and
// messages that ExternalLogger forwards to.
package com.alipay.sdk.app.log;

public interface LogBackend {
    void onError(String tag, String message, Throwable error);

    void onMessage(String tag, String action, String message);
}
