/*
 * Handles the reply to a request that set the personal-service option to enabled. A failed call or
 * a non-zero ret flips personalSwitch back to the opposite of its current state. On success it
 * shows the on or off text, chosen by enabled, and posts PersonalServiceChangedEvent.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.push.PersonalServiceChangedEvent;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserPersonalServiceSetModel;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

class PersonalServiceSetListener implements ResultCallback {
    final PersonalServiceFragment fragment;
    final boolean enabled;

    PersonalServiceSetListener(PersonalServiceFragment fragment, boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(67180);
        handleSetResult((UserPersonalServiceSetModel) result);
        AppMethodBeat.o(67180);
    }

    @Override
    public void onFail(String error) {
        AppMethodBeat.i(67178);
        ToastUtils2.showToast(error);
        // Inverts whatever the switch shows now. Example: a switch that reads checked when the
        // failure arrives becomes unchecked.
        fragment.personalSwitch.setChecked(!fragment.personalSwitch.isChecked());
        AppMethodBeat.o(67178);
    }

    public void handleSetResult(@NonNull UserPersonalServiceSetModel model) {
        AppMethodBeat.i(67176);
        // Any non-zero ret is handled like a failure and flips the switch back; only ret 0 shows
        // the tip and posts the event.
        if (model.getRet() != 0) {
            fragment.personalSwitch.setChecked(!fragment.personalSwitch.isChecked());
        } else {
            String tip = enabled
                    ? fragment.getResources().getString(R.string.personal_service_on)
                    : fragment.getResources().getString(R.string.personal_service_off);
            ToastUtils2.showToast(tip);

            EventBus.getDefault().post(new PersonalServiceChangedEvent());
        }
        AppMethodBeat.o(67176);
    }

}
