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
