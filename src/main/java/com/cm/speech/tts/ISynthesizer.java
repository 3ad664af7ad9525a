/*
 * Extends the base synthesizer contract with settings for voice, speech rate and integer speed,
 * volume and pitch.
 */
package com.cm.speech.tts;

import com.cm.speech.tts.utils.SpeakerRole;
import com.cm.speech.tts.utils.SpeechRate;

public interface ISynthesizer extends IBaseSynthesizer {

    /**
     * 设置声音人声
     */
    void setSpeakerRole(@SpeakerRole String speaker);

    /**
     * 设置发音速度
     */
    void setSpeechRate(@SpeechRate String speechRate);

    /**
     * 语速
     */
    void setSpeechSpeed(int s);

    /**
     * 音量
     */
    void setSpeechVolume(int v);

    /**
     * 音调
     */
    void setSpeechPit(int p);
}
