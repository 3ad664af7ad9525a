/*
 * Listens for clicks on a voice prompt word view. A click on any word, whatever its index, starts
 * a fresh fetch of prompt words through XimalayaApiClient, and a VoiceHintLoadCallback built on
 * this listener applies the result.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider;

import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.XimalayaApiClient;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VoicePromptWordView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * 语音提示项 点击回调
 */
class VoiceHintItemListener implements VoicePromptWordView.OnClickWordListener {

    /**
     * These four fields are package-private and final so that VoiceHintLoadCallback can read them:
     * it refills words in place, restyles floor and refreshes the view in holder.
     */
    final VoiceHintBoardAdapterProvider provider;
    final List words;
    final ContentFloorData.FloorBean floor;
    final VoiceHintBoardAdapterProvider.VoicePromptHolder holder;

    VoiceHintItemListener(VoiceHintBoardAdapterProvider provider, List words, ContentFloorData.FloorBean floor, VoiceHintBoardAdapterProvider.VoicePromptHolder holder) {
        this.provider = provider;
        this.words = words;
        this.floor = floor;
        this.holder = holder;
    }

    @Override
    public void onWordClick(int index) {
        AppMethodBeat.i(103804);
        XimalayaApiClient.getVoicePromptWords(new VoiceHintLoadCallback(VoiceHintItemListener.this));
        AppMethodBeat.o(103804);
    }
}
