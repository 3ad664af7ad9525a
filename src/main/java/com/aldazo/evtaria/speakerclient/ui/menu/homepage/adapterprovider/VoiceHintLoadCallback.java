/*
 * Applies a successful voice prompt word fetch to the listener that requested it. The listener's
 * words list is replaced in place, the floor is restyled from it, and the holder's prompt view is
 * reset. A failure changes nothing.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.VoicePromptWordModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * 语音提示项 加载回调
 */
class VoiceHintLoadCallback implements ResultCallback<List<VoicePromptWordModel>> {

    final VoiceHintItemListener owner;

    VoiceHintLoadCallback(VoiceHintItemListener listener) {
        owner = listener;
    }

    @Override
    public void onSuccess(@NonNull List<VoicePromptWordModel> wordModels) {
        AppMethodBeat.i(103476);
        // Clearing and then refilling keeps the same list object, so any other holder of that list
        // sees the new words.
        owner.words.clear();
        owner.words.addAll(wordModels);

        owner.floor.setStyle(owner.words);
        owner.holder.promptWordView.setValue(owner.floor);
        AppMethodBeat.o(103476);
    }

    @Override
    public void onFail(String error) {

    }
}
