/*
 * Declares the int states of speech playback, from idle 0 to error 3, as source-only annotation
 * constants.
 */
package com.cm.speech.tts.utils;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
@Retention(RetentionPolicy.SOURCE)
public @interface  TtsState {

    /** 空闲状态*/
    int STATE_IDLE = 0;
    /** 对话进行中*/
    int STATE_SPEAKING = 1;
    /** 暂停*/
    int STATE_PAUSED = 2;
    /** error*/
    int STATE_ERROR = 3;

}
