/*
 * Receiver of a verification outcome: a result string on success, or a code with a reason.
 */
package com.ximalaya.ting.android.tool.risk;

public interface VerifyCallback {
    void onSuccess(String result);

    void onFail(int code, String reason);
}
