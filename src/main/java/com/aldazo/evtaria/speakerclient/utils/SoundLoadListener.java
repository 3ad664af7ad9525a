/*
 * Starts playback when SoundPool reports that a sample has loaded. It plays at full volume on both
 * channels, at normal rate, with a loop count chosen from the flag given to the constructor.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.media.SoundPool;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    final boolean loop;

    SoundLoadListener(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        AppMethodBeat.i(127162);
        // Plays SoundPlayer.soundId rather than the sampleId passed in, so it depends on playSound
        // having stored the id of the latest load.
        soundPool.play(SoundPlayer.soundId, 1.0f, 1.0f, 0, this.loop ? 0 : -1, 1.0f);
        AppMethodBeat.o(127162);
    }
}
