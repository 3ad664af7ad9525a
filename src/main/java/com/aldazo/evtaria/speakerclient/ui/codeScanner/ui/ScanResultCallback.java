/*
 * Handles the server reply after a code is scanned in ScannerActivity. A reply whose "msg" equals
 * "success" opens ScreenAuthorizationActivity. Any other msg is shown as a toast and scanning
 * restarts. A network failure or an unparseable reply also restarts scanning.
 */
package com.aldazo.evtaria.speakerclient.ui.codeScanner.ui;

import com.aldazo.evtaria.speakerclient.utils.ToastUtils2;
import com.sdk.orion.callback.JsonXYCallback;
import com.sylador.ting.android.smartdevice.bleconnect.ScreenAuthorizationActivity;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONObject;

/**
 * 扫描结果回调
 */
class ScanResultCallback extends JsonXYCallback<String> {
    final ScannerActivity activity;

    ScanResultCallback(ScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int code, String reason) {
        AppMethodBeat.i(78937);
        ToastUtils2.showToast("扫描失败，请检查您的网络");
        activity.restartScanning();
        AppMethodBeat.o(78937);
    }

    @Override
    public void onSucceed(String response) {
        AppMethodBeat.i(78935);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws when "msg" is absent, so that case ends in the catch below, where
            // scanning restarts without a toast.
            String msg = jsonObject.getString("msg");
            if (msg.equals("success")) {
                // Scanning is not restarted on success.
                activity.startActivity(ScreenAuthorizationActivity.class);
            } else {
                ToastUtils2.showToast(msg);
                activity.restartScanning();
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.restartScanning();
        }
        AppMethodBeat.o(78935);
    }
}
