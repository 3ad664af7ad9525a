/*
 * Plays one audio URL at a time for a numbered list position and reports each start and stop to an
 * OnPlayListener. A repeat call for the playing position pauses it, and the next call for that
 * position resumes it. Any other call stops the current sound and prepares the new URL
 * asynchronously. mPosition and mPausing carry this state between calls, and release frees the
 * player until the next play creates it again.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 *         播放音频管理器
 */
public class MediaPlayerManager {

    private MediaPlayer mMediaPlayer;
    private OnPlayListener mListener;
    /**
     * Keeps the previous value until a new source is prepared, and is -1 only before the first
     * prepare and after release.
     */
    private int mPosition = -1;
    private boolean mPausing;

    /**
     * 播放音频
     */
    public void play(String url, int position) {
        if(mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        try {
            // Example: with position 2 playing, play(url, 2) pauses and reports stop for 2.
            // play(url, 5) instead stops, reports stop for 2, then falls through to prepare 5.
            if(mMediaPlayer.isPlaying()) {
                if(position == mPosition) {
                    mMediaPlayer.pause();
                    mPausing = true;
                    if(mListener != null) {
                        mListener.onPlayStop(mPosition);
                    }
                    return;
                }
                mMediaPlayer.stop();
                if(mListener != null) {
                    mListener.onPlayStop(mPosition);
                }
                mPausing = false;
            }
            // A paused same position resumes without preparing again. Anything else is reset to
            // idle below, which setDataSource needs whatever state the player was left in.
            if(mPausing) {
                if(mPosition == position) {
                    mMediaPlayer.start();
                    mListener.onPlayStart(mPosition);
                    mPausing = false;
                    return;
                }
            }
            mPausing = false;
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(mp -> {
                mMediaPlayer.start();
                mPosition = position;
                if(mListener != null) {
                    mListener.onPlayStart(mPosition);
                }
            });
            // After a natural finish mPausing is false, so the next play of the same position
            // prepares the URL again from the start.
            mMediaPlayer.setOnCompletionListener(mp -> {
                if(mListener != null) {
                    mListener.onPlayStop(mPosition);
                }
                mMediaPlayer.reset();
            });
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置播放监听器
     */
    public void setPlayListener(OnPlayListener listener) {
        mListener = listener;
    }

    /**
     * 释放
     */
    public void release() {
        if(mMediaPlayer != null) {
            if(mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                if(mListener != null) {
                    mListener.onPlayStop(mPosition);
                }
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
            mPosition = -1;
        }
    }

    public interface OnPlayListener {

        void onPlayStart(int position);

        void onPlayStop(int position);
    }
}
