/*
 * Receives the parsed personal-service settings wrapper from the SDK. onSuccess casts it to
 * DataModel of UserPersonalServiceSetModel, and handleSetModel forwards only its data to the
 * ResultCallback.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserPersonalServiceSetModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 个性化服务设置接口返回
 */
class UserServiceSetCallback implements IDataCallBack {
    final ResultCallback callback;

    UserServiceSetCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void handleSetModel(@Nullable DataModel<UserPersonalServiceSetModel> result) {
        AppMethodBeat.i(119631);
        if (result != null) {
            // Only the value from getData is passed on. A null wrapper calls neither onSuccess nor
            // onFail.
            callback.onSuccess(result.getData());
        }
        AppMethodBeat.o(119631);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(119635);
        callback.onFail("网络请求错误");
        AppMethodBeat.o(119635);
    }

    @Override
    public void onSuccess(@Nullable Object o) {
        AppMethodBeat.i(119636);
        // Only the DataModel class is checked at runtime here, not its generic argument.
        handleSetModel((DataModel<UserPersonalServiceSetModel>) o);
        AppMethodBeat.o(119636);
    }
}
