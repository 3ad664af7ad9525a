/*
 * Plays one audio path at a time for a list position; calling play again for the playing position
 * pauses it, and a further call resumes it. A single MediaPlayer is created lazily and reused,
 * mPosition holds the position whose playback last started, and mPausing marks a paused player.
 * The listener gets onPlayStart and onPlayStop with the position. After release(), the next play
 * creates a new player.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 播放器管理器
 */
public class MediaPlayerManager {
    private MediaPlayer mMediaPlayer;
    /**
     * True only between pausing mPosition and the next play call.
     */
    private boolean mPausing;
    /**
     * -1 until a playback has been prepared and started; it is set only in onPrepared and put back
     * by release().
     */
    private int mPosition = -1;
    private OnPlayListener mListener;

    /**
     * 播放或暂停语音
     */
    public void play(final String path, final int position) {
        AppMethodBeat.i(88195);
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

        try {
            // For the same position the player pauses; for another position it stops, and
            // onPlayStop is reported for the old position before the new path loads.
            if (mMediaPlayer.isPlaying()) {
                if (position == mPosition) {
                    mMediaPlayer.pause();
                    mPausing = true;
                    if (mListener != null) {
                        mListener.onPlayStop(mPosition);
                    }
                    AppMethodBeat.o(88195);
                    return;
                }
                mMediaPlayer.stop();
                if (mListener != null) {
                    mListener.onPlayStop(mPosition);
                }
                mPausing = false;
            }

            // A paused player resumes only for the same position. Otherwise it is reset to idle
            // below, before setDataSource will accept a new path.
            if (mPausing) {
                if (mPosition == position) {
                    mMediaPlayer.start();
                    if (mListener != null) {
                        mListener.onPlayStart(mPosition);
                    }
                    mPausing = false;
                    AppMethodBeat.o(88195);
                    return;
                }
            }

            mPausing = false;
            // reset returns the player to the idle state that setDataSource requires, whether it
            // was stopped, paused or completed.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(path);
            // Returns at once; mPosition changes only when preparation finishes, so a play call
            // made meanwhile is compared against the previous position.
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    AppMethodBeat.i(88183);
                    mMediaPlayer.start();
                    mPosition = position;
                    if (mListener != null) {
                        mListener.onPlayStart(mPosition);
                    }
                    AppMethodBeat.o(88183);
                }
            });

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    AppMethodBeat.i(88186);
                    if (mListener != null) {
                        mListener.onPlayStop(mPosition);
                    }
                    // After completion isPlaying is false and the player is idle, so the next play
                    // for the same position loads the path again from the start.
                    mMediaPlayer.reset();
                    AppMethodBeat.o(88186);
                }
            });
        } catch (Exception e) {
            // Failures from setDataSource or illegal player states are printed and swallowed, and
            // the listener is not told.
            e.printStackTrace();
        }
        AppMethodBeat.o(88195);
    }

    /**
     * 释放播放器资源
     */
    public void release() {
        AppMethodBeat.i(88196);
        if (mMediaPlayer != null) {
            // onPlayStop is reported only if audio is playing; a paused player is released without
            // a callback.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                if (mListener != null) {
                    mListener.onPlayStop(mPosition);
                }
            }

            mMediaPlayer.release();
            mMediaPlayer = null;
            mPosition = -1;
        }
        AppMethodBeat.o(88196);
    }

    public interface OnPlayListener {
        public void onPlayStart(int pos);

        public void onPlayStop(int pos);
    }

    public void setPlayListener(OnPlayListener listener) {
        // Only one listener is kept; passing null turns the callbacks off, since each call site
        // checks for null.
        mListener = listener;
    }
}
