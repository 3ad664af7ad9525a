/*
 * Receives the reply to the beginner-settings request sent by GuidePresenterImpl. It stores the
 * returned bean on that presenter so the show text can be read later, and reports success or
 * failure to an optional page listener.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.presenter;

import com.aldazo.evtaria.speakerclient.ui.newguide.page.GuideChildResultListener;
import com.sdk.orion.bean.BeginnerSetBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BeginnerSetCallback extends JsonXYCallback<BeginnerSetBean> {
    final GuidePresenterImpl presenter;

    final GuideChildResultListener listener;

    BeginnerSetCallback(GuidePresenterImpl presenter, GuideChildResultListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    public void handleBeginnerSet(BeginnerSetBean set) {
        AppMethodBeat.i(106216);
        // Stored before the null check, so a null reply also clears any earlier bean, and
        // getShowText then returns an empty string.
        presenter.setBean = set;
        if (presenter.setBean == null) {
            onFailed(200, "数据有误");
        } else {
            if (listener != null) {
                listener.onSucceed();
            }
        }
        AppMethodBeat.o(106216);
    }

    @Override
    public void onFailed(int errorCode, String message) {
        AppMethodBeat.i(106224);
        if (listener != null) {
            listener.onFailed(errorCode, message);
        }
        AppMethodBeat.o(106224);
    }

    @Override
    public void onSucceed(BeginnerSetBean object) {
        AppMethodBeat.i(106227);
        handleBeginnerSet((BeginnerSetBean) object);
        AppMethodBeat.o(106227);
    }
}
