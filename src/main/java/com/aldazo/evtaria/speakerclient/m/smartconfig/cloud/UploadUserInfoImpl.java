/*
 * Sends the access token to the Orion cloud client under a request key and request type. It
 * reports the outcome both to NetworkReporter and to the caller's Response. Each of the two paths
 * reports the result first and then invokes the callback, and the returned result string is
 * ignored.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig.cloud;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.report.event.NetworkReporter;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;

public class UploadUserInfoImpl {
    private static final String TAG = "UploadUserInfoImpl";

    private String requestKey;
    private String accessToken;

    public interface Response {
        void onSuccess();

        void onError();
    }


    public UploadUserInfoImpl(String requestKey, String accessToken) {
        this.requestKey = requestKey;
        this.accessToken = accessToken;
    }

    /**
     * 设置设备的用户信息
     */
    public void uploadUserInfo(@NonNull final Response response, final int requestType) {

        // requestType is passed through unchanged, and the token and key come from the
        // constructor.
        OrionClient.getInstance().uploadUserInfo(requestKey, requestType, accessToken, new JsonXYCallback<String>() {
            @Override
            public void onSucceed(String result) {
                AppLogger.info(TAG, "onSuccess: upload user info succeed");
                // On success, the first and third report arguments are empty; the failure path
                // puts the error message in the third.
                NetworkReporter.reportSetInfoCall("", "成功", "");
                response.onSuccess();
            }

            @Override
            public void onFailed(int errorCode, String errMsg) {
                NetworkReporter.reportSetInfoCall("", "失败", errMsg);
                AppLogger.error(TAG, String.format("onError: upload user info failed, errorCode = %d, msg = %s", errorCode, errMsg));
                // Only onError is signalled here, so the error code reaches the log but not the
                // caller.
                response.onError();
            }

        });
    }
}
