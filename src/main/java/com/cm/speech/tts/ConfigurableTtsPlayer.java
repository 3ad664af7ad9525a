package com.cm.speech.tts;

import com.cm.speech.tts.utils.SpeakerRole;

/**
 * Player whose pitch, volume and speaker can be set.
 */
public interface ConfigurableTtsPlayer extends TtsPlayer {
    /**
     * 设置音调
     *
     * @param pitch 新的音调
     */
    void setPitch(int pitch);

    /**
     * 设置音量
     *
     * @param volume 新的音量
     */
    void setVolume(int volume);

    /**
     * 设置说话人
     *
     * @param speakerRole 新的说话人
     */
    void setSpeakerRole(@SpeakerRole String speakerRole);

}

/**
 * Player states, retry limit and log tag shared by all players.
 */
interface TtsPlayer {
    /**
     * 播放器空闲状态
     */
    int IDLE = 0;

    /**
     * 播放器处于播放状态
     */
    int IN_SPEAKING = 1;

    /**
     * 播放时出错
     */
    int ERROR = 3;

    /**
     * 最大错误重试次数
     */
    int MAX_RETRY_COUNT = 2;

    static final String TAG = "TTSPlayer";

    void release();

    int getState();

    /**
     * 启动播放
     *
     * @param tts      tts 数据
     * @param listener 回调
     * @return 是否成功
     */
    boolean startSpeaking2(String tts, SpeakListener listener);

    /**
     * 结束播放
     */
    void stopSpeaking();

}
