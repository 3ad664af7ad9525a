/*
 * Receives the result of the VIP exchange request that VipDialog starts. On failure it shows the
 * message as a toast. On success only the String "0", with a live owner activity, triggers a
 * UI-thread update that posts BecomeVipEvent, marks the stored user as VIP, greys out the dialog's
 * button, notifies its listener and dismisses it one second later.
 */
package com.aldazo.evtaria.speakerclient.feature.vip.dialog;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.BecomeVipEvent;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserInfo;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

class ExchangeCallback implements ResultCallback {

    final VipDialog dialog;

    ExchangeCallback(VipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(@NonNull Object data) {
        AppMethodBeat.i(115773);
        // The cast assumes the success payload is a String, so any other type throws
        // ClassCastException.
        handleExchangeResult((String) data);
        AppMethodBeat.o(115773);
    }

    @Override
    public void onFail(String errorMsg) {
        AppMethodBeat.i(115772);
        ToastUtils2.showToast(errorMsg);
        AppMethodBeat.o(115772);
    }

    public void handleExchangeResult(@NonNull String data) {
        AppMethodBeat.i(115771);
        // Any other payload, such as "1", ends silently with no toast and no change.
        if (data.equals(String.valueOf(0)) && dialog.ownerActivity != null) {
            dialog.ownerActivity.runOnUiThread(() -> {
                AppMethodBeat.i(115774);
                EventBus.getDefault().post(new BecomeVipEvent());
                UserInfo userInfo = AccountManager.getUserInfo();
                if (userInfo != null)
                    userInfo.setVip(true);
                AccountManager.saveUserInfo(userInfo);
                dialog.exchangeText.setText("已领取");
                dialog.exchangeText.setTextColor(Color.parseColor("#999999"));
                dialog.exchangeButton.setBackgroundResource(R.drawable.view_border_solid_gray);
                // The dismiss is posted 1000 ms ahead on the button, so the greyed state shows for
                // a second and the listener below runs before the dialog closes.
                dialog.exchangeButton.postDelayed(() -> dialog.dismiss(), 1000);
                if (dialog.callback != null)
                    dialog.callback.onExchanged();
                AppMethodBeat.o(115774);
            });
        }
        AppMethodBeat.o(115771);
    }
}
