/*
 * Saves the cellphone number from a JsonXYCallback response under the "cell_phone_number" key
 * through AccountManager, and does nothing when the request fails.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import android.text.TextUtils;

import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.ParamsUtils.Slots;

/**
 * 手机号码回调
 *
 * @see JsonXYCallback
 */
class CellphoneCallback extends JsonXYCallback<Slots.CellphoneBean> {

    @Override
    public void onSucceed(final Slots.CellphoneBean cellphoneBean) {
        // A null bean or an empty number leaves any previously saved number untouched.
        if (cellphoneBean != null) {
            String cellphone = cellphoneBean.cellphone;
            if (!TextUtils.isEmpty(cellphone)) {
                // 保存手机号码
                AccountManager.saveString("cell_phone_number", cellphone);
            }
        }
    }

    @Override
    public void onFailed(final int errorCode, final String msg) {

    }

}
