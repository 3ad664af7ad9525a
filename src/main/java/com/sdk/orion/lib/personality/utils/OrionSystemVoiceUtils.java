/*
 * Wraps the system AudioManager to read the music volume and to take or give back audio focus. The
 * manager is looked up lazily from the stored context on first use. A focus listener set
 * beforehand is used for both the request and the abandon.
 */
package com.sdk.orion.lib.personality.utils;

import android.content.Context;
import android.media.AudioManager;

public class OrionSystemVoiceUtils {

    private Context mContext;
    private AudioManager mAudioManager;
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener;

    public OrionSystemVoiceUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Fetched on first use only; each public method calls this first.
     */
    private void initAudioManager() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        }
    }

    public AudioManager getAudioManager() {
        initAudioManager();
        return mAudioManager;
    }

    /**
     * Returns 0 if the audio service could not be obtained.
     */
    public int getCurrentSystemVoice() {
        initAudioManager();
        return mAudioManager != null
                ? mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                : 0;
    }


    /**
     * 申请或释放音频焦点
     */
    public boolean muteAudio(boolean isMuted) {
        // True asks for transient focus on the music stream, so other players pause or duck until
        // it is released. False abandons focus. Both return true only if the system grants the
        // request, and abandoning is matched by the same listener, so it should not change between
        // the two calls.
        if (isMuted) {
            return getAudioManager().requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            return getAudioManager().abandonAudioFocus(mOnAudioFocusChangeListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }

    }

    public void setOnAudioFocusChangeListener(AudioManager.OnAudioFocusChangeListener listener) {
        this.mOnAudioFocusChangeListener = listener;
    }
}
