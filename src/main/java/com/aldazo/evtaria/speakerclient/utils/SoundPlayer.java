/*
 * Plays one raw sound resource at a time through a single static SoundPool. playSound stops and
 * releases any previous pool, builds a new pool for the requested stream type and loads the
 * resource, and SoundLoadListener starts playback once loading completes. soundId is shared
 * between SoundPlayer and the listener.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 声音播放器
 *
 */
public class SoundPlayer {

    private static SoundPool soundPool;
    /**
     * Package-private so that SoundLoadListener can read the id of the most recent load.
     */
    static int soundId;

    @SuppressLint("NewApi")
    public static void playRingBell(Context context) {
        AppMethodBeat.i(127171);
        // The bell uses the ring stream with loop flag false.
        playSound(context, R.raw.ring_bell, false, AudioManager.STREAM_RING);
        AppMethodBeat.o(127171);
    }

    @SuppressLint("NewApi")
    public static void playRingOff(Context context) {
        AppMethodBeat.i(127173);
        // The ring-off sound uses the music stream with loop flag true.
        playSound(context, R.raw.ring_off, true, AudioManager.STREAM_MUSIC);
        AppMethodBeat.o(127173);
    }

    public static void stopSound(Context context) {
        AppMethodBeat.i(127168);
        // soundPool is null until the first playSound, so stopping earlier does nothing.
        if (soundPool != null) {
            soundPool.stop(soundId);
            soundPool.unload(soundId);
            soundPool.release();
        }
        AppMethodBeat.o(127168);
    }

    public static void playSound(Context context, int resId, final boolean loop, int streamType) {
        AppMethodBeat.i(127167);
        stopSound(context);
        // On API 21 and later the legacy stream type is mapped into AudioAttributes. Older
        // versions use the constructor, with a limit of one simultaneous stream.
        if (Build.VERSION.SDK_INT >= 21) {
            SoundPool.Builder builder = new SoundPool.Builder();
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(streamType);
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(1, streamType, 0);
        }
        // load returns the id at once and loads asynchronously; playback waits for the listener
        // registered next.
        soundId = soundPool.load(context, resId, 1);
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(loop));
        AppMethodBeat.o(127167);
    }

    public static void stopSoundGlobally(Context context) {
        AppMethodBeat.i(127172);
        // stopSound does not use the context, so using the application context changes nothing
        // here.
        stopSound(context.getApplicationContext());
        AppMethodBeat.o(127172);
    }

}
