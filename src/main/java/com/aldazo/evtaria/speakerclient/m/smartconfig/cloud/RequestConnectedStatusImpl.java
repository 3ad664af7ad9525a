/*
 * Asks the Orion cloud client whether the device tied to a request key has joined Wi-Fi, and
 * reports the answer through the two-method Response callback. When the reply carries wifi status
 * 1, the caller is notified first, and then the stored status for the same key is cleared; the
 * clear call's outcome is only logged. A null reply, any other status or a request failure all end
 * in onError.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig.cloud;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.sdk.orion.bean.ConnectedStatus;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;

public class RequestConnectedStatusImpl {
    private static final String TAG = "RequestConnectedStatusImpl";

    /**
     * The same key is used by the status query and by the later clear call, so both act on one
     * server record.
     */
    private String requestKey;

    public interface Response {
        void onSuccess();

        void onError();
    }

    public RequestConnectedStatusImpl(String requestKey) {
        this.requestKey = requestKey;
    }

    private static final String SUCCEED_STATUS = "succeed";

    public void requestConnectedStatus(@NonNull final Response response) {
        OrionClient.getInstance().requestConnectedStatus(requestKey, new JsonXYCallback<ConnectedStatus>() {
            @Override
            public void onSucceed(ConnectedStatus status) {
                AppLogger.info(TAG, "onSuccess: upload user info succeed" + new Gson().toJson(status));
                // wifi status 1 means the device is connected
                if (status != null && status.getWifiStatus() == 1) {
                    response.onSuccess();
                    // Runs after onSuccess, so the caller is already notified even if clearing
                    // fails.
                    clearConnectedStatus();
                } else {
                    response.onError();
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                AppLogger.error(TAG, String.format("onError: request connected status failed, errorCode = %d, msg = %s", errorCode, msg));
                response.onError();
            }
        });
    }

    /**
     * Neither result of this call reaches the caller; both only write to the log.
     */
    private void clearConnectedStatus() {
        OrionClient.getInstance().clearConnectedStatus(requestKey, new JsonXYCallback<ConnectedStatus>() {
            @Override
            public void onSucceed(ConnectedStatus status) {
                AppLogger.info(TAG, "onSuccess: clear connected status succeed");
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                AppLogger.error(TAG, String.format("onError: clear connected status failed, errorCode = %d, msg = %s", errorCode, msg));
            }
        });
    }
}
