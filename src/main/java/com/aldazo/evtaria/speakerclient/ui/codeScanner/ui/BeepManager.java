/*
 * Plays a short beep from R.raw.beep and vibrates, as enabled in the default shared preferences.
 * updatePreferences reads the "beep_play" and "beep_vibrate" flags and lazily builds one prepared
 * MediaPlayer. playBeepAndVibrate uses that player, and close releases it. playBeepAndVibrate,
 * updatePreferences, close and onError share the instance lock, so an error callback's rebuild and
 * a beep start never interleave.
 */
package com.aldazo.evtaria.speakerclient.ui.codeScanner.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Closeable;
import java.io.IOException;

/**
 * 声音播放辅助类
 */
public final class BeepManager implements MediaPlayer.OnErrorListener, Closeable {

    private static final String TAG = BeepManager.class.getSimpleName();

    private final Activity activity;
    /**
     * Null until sound is enabled, after close, or when loading the sound failed; each use checks
     * for null first.
     */
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;

    BeepManager(Activity activity) {
        AppMethodBeat.i(78915);
        this.activity = activity;
        this.mediaPlayer = null;
        // Reading the preferences here means a prepared player exists before the first beep
        // whenever sound is on.
        updatePreferences();
        AppMethodBeat.o(78915);
    }

    /**
     * 播放声音和震动
     */
    synchronized void playBeepAndVibrate() {
        AppMethodBeat.i(78917);
        // 播放声音
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }

        // 震动
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for 200 ms; the flag defaults to false when "beep_vibrate" is unset.
            vibrator.vibrate(200);
        }
        AppMethodBeat.o(78917);
    }

    /**
     * 更新此类中由用户偏好控制的状态 {@link SharedPreferences}.
     */
    synchronized void updatePreferences() {
        AppMethodBeat.i(78916);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        playBeep = shouldPlayBeep(preferences, activity);
        vibrate = preferences.getBoolean("beep_vibrate", false);
        // An existing player is kept, so repeated calls never build a second one; turning sound
        // off later leaves the player allocated and only playBeep gates it.
        if (playBeep && mediaPlayer == null) {
            // Lets the hardware volume keys adjust the music stream that the beep plays on.
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = buildMediaPlayer(activity);
        }
        AppMethodBeat.o(78916);
    }

    @Override
    public synchronized void close() {
        AppMethodBeat.i(78923);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        AppMethodBeat.o(78923);
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        AppMethodBeat.i(78921);
        // A dead media server ends the activity; any other error rebuilds the player through close
        // followed by updatePreferences.
        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            activity.finish();
        } else {
            // 释放并重新创建 MediaPlayer
            close();
            updatePreferences();
        }
        AppMethodBeat.o(78921);
        // 返回 true 表示错误已处理
        return true;
    }

    /**
     * 是否播放声音
     */
    private static boolean shouldPlayBeep(SharedPreferences preferences, Context activity) {
        AppMethodBeat.i(78919);
        // 获取声音播放状态
        boolean shouldPlayBeep = preferences.getBoolean("beep_play", true);
        if (shouldPlayBeep) {
            // 非正常响铃模式（静音或震动）时不播放声音
            AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            // The ringer mode is read only when preferences are reloaded, so a later mode change
            // takes effect on the next updatePreferences call.
            if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                shouldPlayBeep = false;
            }
        }
        AppMethodBeat.o(78919);
        return shouldPlayBeep;
    }

    /**
     * 媒体播放对象构造
     */
    private MediaPlayer buildMediaPlayer(Context activity) {
        AppMethodBeat.i(78920);
        MediaPlayer mediaPlayer = new MediaPlayer();
        try (AssetFileDescriptor file = activity.getResources().openRawResourceFd(R.raw.beep)) {
            mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(false);
            // Plays at 10 percent of the stream volume on both channels.
            mediaPlayer.setVolume(0.10f, 0.10f);
            mediaPlayer.prepare();
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            mediaPlayer.release();
            AppMethodBeat.o(78920);
            return null;
        }
        AppMethodBeat.o(78920);
        return mediaPlayer;
    }
}
