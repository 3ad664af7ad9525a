/*
 * Receives the outcome of a JSAppModule image save, shows a toast through the module and dismisses
 * the progress dialog opened for the save, on both success and error.
 */
package com.aldazo.evtaria.xmhybrid.jsbridge;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.sylador.ting.android.framework.smartdevice.view.dialog.MyProgressDialog;

/**
 * des: 图片保存回调
 */
class SaveImageCallback implements IDataCallBack<Boolean> {

    final MyProgressDialog progressDialog;

    final JSAppModule module;

    SaveImageCallback(JSAppModule module, MyProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
        this.module = module;
    }

    public void handleResult(@Nullable Boolean result){
        // A null result counts as failure.
        if (result != null && result) {
            module.showToast("");
        } else {
            module.showToast("");
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(int code, String message) {
        // The toast shows the error message when there is one, and empty text otherwise.
        String msg = "";
        if (!TextUtils.isEmpty(message)) {
            msg += message;
        }
        module.showToast(msg);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(@Nullable Boolean result) {
        handleResult(result);
    }
}
