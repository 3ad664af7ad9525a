/*
 * Parses a response string into DataModel<List<VoicePromptWordModel>> with Gson, using
 * VoicePromptWordTypeToken so the nested generic types survive erasure. success delegates to
 * success_2, which returns null for an empty response.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import app.device.ByteUtil;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.VoicePromptWordModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class VoicePromptWordRequestCallback implements BaseRequest.IRequestCallBack<DataModel<List<VoicePromptWordModel>>> {
    VoicePromptWordRequestCallback() {
    }

    @Override
    // com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest.IRequestCallBack
    public DataModel<List<VoicePromptWordModel>> success(String response) throws Exception {
        AppMethodBeat.i(119723);
        DataModel<List<VoicePromptWordModel>> success_2 = success_2(response);
        AppMethodBeat.o(119723);
        return success_2;
    }

    public DataModel<List<VoicePromptWordModel>> success_2(String response) throws Exception {
        DataModel<List<VoicePromptWordModel>> dataModel;
        AppMethodBeat.i(119721);
        // An empty response returns null before parsing, with the o call issued first to balance
        // the i call.
        if (ByteUtil.isEmpty(response)) {
            AppMethodBeat.o(119721);
            return null;
        }
        // The token makes Gson build VoicePromptWordModel elements rather than generic maps.
        // Malformed JSON throws, and the exception propagates.
        dataModel = (DataModel) new Gson().fromJson(response, new VoicePromptWordTypeToken(this).getType());
        AppMethodBeat.o(119721);
        return dataModel;
    }
}
