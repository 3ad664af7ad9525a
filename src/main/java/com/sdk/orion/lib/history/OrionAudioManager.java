/*
 * Plays a PCM audio file through the OrionAudioPlayer from OrionAudioPlayer.getInstance(). The
 * constructor gives that player fixed parameters: 8000 Hz, stereo, 16-bit. playVoice reads the
 * whole file into memory. If a different path was played before, it first stops and releases the
 * player. It then sets the listener and data, prepares and plays, and records the path. The path
 * is kept in a static field, so every OrionAudioManager instance sees the same last-played path.
 */
package com.sdk.orion.lib.history;

import android.media.AudioFormat;

import androidx.annotation.Nullable;

import com.sdk.orion.lib.history.widgets.audioplay.OrionAudioParam;
import com.sdk.orion.lib.history.widgets.audioplay.OrionAudioPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 声音管理类
 *
 */

public class OrionAudioManager {
    private OrionAudioPlayer mOrionAudioPlayer;

    /**
     * 记录当前开启播放的路径
     */
    private static String mCurrentPath;

    /**
     * The parameters are built before the player is fetched, and they are applied once here, not
     * on each playVoice call.
     */
    public OrionAudioManager() {
        OrionAudioParam orionAudioParam = getAudioParam();
        mOrionAudioPlayer = OrionAudioPlayer.getInstance();
        mOrionAudioPlayer.setAudioParam(orionAudioParam);
    }

    /**
     * 获取pcm数据
     *
     * @param path pcm数据地址
     * @return pcm数据
     */
    private byte[] getPCMData(String path) {
        // Returning null here makes playVoice return without touching the listener or the data
        // source.
        if (path == null || path.isEmpty()) {
            return null;
        }
        File file = new File(path);
        FileInputStream fileInputStream;
        try {
            fileInputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        // The buffer is sized to the file's length at this moment, so the whole file is loaded as
        // one array.
        byte[] bytes = new byte[(int) file.length()];
        try {
            fileInputStream.read(bytes);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs after both a successful read and a failed one, so the stream is closed before
            // either return.
            try {
                fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bytes;
    }

    // 音频参数设置
    public OrionAudioParam getAudioParam() {
        OrionAudioParam param = new OrionAudioParam();
        // At these settings one second of audio takes 8000 samples × 2 channels × 2 bytes = 32000
        // bytes.
        param.mFrequency = 8000;
        param.mChannel = AudioFormat.CHANNEL_IN_STEREO;
        param.mSampBit = AudioFormat.ENCODING_PCM_16BIT;
        return param;
    }

    /**
     * 播放pcm数据
     * @param path pcm数据地址
     */
    public void playVoice(String path, @Nullable OrionAudioPlayer.AudioPlayListener listener) {
        try {
            // A release happens only when an earlier call played a different path, compared
            // ignoring case. On the very first call the static path is null, so nothing is
            // stopped. Replaying the same path skips stop and release.
            if (mCurrentPath != null && !mCurrentPath.equalsIgnoreCase(path)) {
                mOrionAudioPlayer.stop();
                mOrionAudioPlayer.release();
            }
            byte[] data = getPCMData(path);
            // If the new file can't be read, the method returns here. The previous player may
            // already have been stopped, and the recorded path still names the old file.
            if (data == null) {
                return;
            }
            mOrionAudioPlayer.setListener(listener);
            mOrionAudioPlayer.setDataSource(data);
            mOrionAudioPlayer.prepare();
            mOrionAudioPlayer.play();
            // Recorded only after play returns without throwing. After a failure, the next call
            // still compares against the earlier path.
            mCurrentPath = path;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
