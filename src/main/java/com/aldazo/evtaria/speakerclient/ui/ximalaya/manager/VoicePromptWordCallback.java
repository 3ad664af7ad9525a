/*
 * Validates a voice-prompt-word response wrapped in a DataModel and forwards only its data list to
 * a ResultCallback. onSuccess casts the payload and passes it to handleResponse. Any validation
 * failure or SDK error ends in onFail with the fixed network-error text.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.VoicePromptWordModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class VoicePromptWordCallback implements IDataCallBack {
    final ResultCallback callback;

    VoicePromptWordCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void handleResponse(@Nullable DataModel<List<VoicePromptWordModel>> model) {
        AppMethodBeat.i(119663);
        // Success needs a non-null model, code 200, non-null data and at least one entry. For
        // example, code 200 with an empty list fails the size check and goes to onFail.
        if (model == null || model.getCode() != 200 || model.getData() == null || model.getData().size() <= 0) {
            this.callback.onFail("网络请求错误");
        } else {
            // Only the list is passed on, not the DataModel wrapper, so the caller never sees the
            // code.
            this.callback.onSuccess((Object) model.getData());
        }
        AppMethodBeat.o(119663);
    }

    @Override // com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack
    public void onError(int code, String message) {
        AppMethodBeat.i(119664);
        this.callback.onFail("网络请求错误");
        AppMethodBeat.o(119664);
    }

    @Override // com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack
    public void onSuccess(@Nullable Object object) {
        AppMethodBeat.i(119665);
        // The raw DataModel cast is unchecked. A payload of another class throws
        // ClassCastException.
        handleResponse((DataModel) object);
        AppMethodBeat.o(119665);
    }
}
