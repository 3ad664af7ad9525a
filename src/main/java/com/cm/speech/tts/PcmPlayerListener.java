/*
 * Bridges the PCM player's callbacks to its owning TTS player: an error finish is raised through
 * handleEvent as SpeechError 1011, so it follows the same handling as other speech errors, and a
 * normal finish calls doFinish.
 */
package com.cm.speech.tts;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import com.cm.speech.tts.PcmDataPlayer.PlayerCallback;
import app.tts.error.SpeechError;

class PcmPlayerListener extends PlayerCallback {
    final AbstractTtsPlayer player;

    PcmPlayerListener(AbstractTtsPlayer player) {
        this.player = player;
    }

    @Override
    public void onFinishWithError() {
        AppMethodBeat.i(100216);
        this.player.handleEvent(new SpeechError(1011, "pcm player error"));
        AppMethodBeat.o(100216);
    }

    @Override
    public void onFinish() {
        AppMethodBeat.i(100214);
        this.player.doFinish();
        AppMethodBeat.o(100214);
    }
}
