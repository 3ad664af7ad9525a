/*
 * Receives the parsed personal-service switch wrapper from the SDK. onSuccess casts it to
 * DataModel of UserPersonalServiceSwitchModel, and handleSwitchModel forwards only its data to the
 * ResultCallback. onError sends a fixed failure text.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserPersonalServiceSwitchModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 个性化服务开关接口返回
 */
class UserServiceSwitchCallback implements IDataCallBack {
    final ResultCallback callback;

    UserServiceSwitchCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void handleSwitchModel(@Nullable DataModel<UserPersonalServiceSwitchModel> result) {
        AppMethodBeat.i(120962);
        if (result != null) {
            // Only the value from getData reaches the caller. A null wrapper calls neither
            // onSuccess nor onFail.
            callback.onSuccess(result.getData());
        }
        AppMethodBeat.o(120962);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(120963);
        callback.onFail("网络请求错误");
        AppMethodBeat.o(120963);
    }

    @Override
    public void onSuccess(@Nullable Object o) {
        AppMethodBeat.i(120964);
        // Only the DataModel class is checked at runtime here, not its generic argument.
        handleSwitchModel((DataModel<UserPersonalServiceSwitchModel>) o);
        AppMethodBeat.o(120964);
    }
}
