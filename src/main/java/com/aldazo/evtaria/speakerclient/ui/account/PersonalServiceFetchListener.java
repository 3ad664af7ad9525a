/*
 * Receives the fetched personal-service setting and checks or unchecks PersonalServiceFragment's
 * personalSwitch to match its show_recommend value. A failure only shows the error text as a
 * toast.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserPersonalServiceSwitchModel;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PersonalServiceFetchListener implements ResultCallback {
    final PersonalServiceFragment fragment;

    PersonalServiceFetchListener(PersonalServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(67172);
        // The result is cast directly, so any type other than UserPersonalServiceSwitchModel
        // throws ClassCastException here.
        handleSwitchModel((UserPersonalServiceSwitchModel) result);
        AppMethodBeat.o(67172);
    }

    @Override
    public void onFail(String error) {
        AppMethodBeat.i(67170);
        ToastUtils2.showToast(error);
        AppMethodBeat.o(67170);
    }

    public void handleSwitchModel(@NonNull UserPersonalServiceSwitchModel model) {
        AppMethodBeat.i(67169);
        // Skips the update when the fragment has no host activity or the model is null, so the
        // switch is not touched then.
        if (fragment.getHostActivity() == null || model == null) {
            AppMethodBeat.o(67169);
            return;
        }
        boolean isSet = model.isShow_recommend();
        fragment.personalSwitch.setChecked(isSet);
        AppMethodBeat.o(67169);
    }
}
