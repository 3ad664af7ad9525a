/*
 * Holds two string codes for speaker voices, "0" and "20", kept through shrinking by @Keep.
 */
package com.cm.speech.tts.utils;

import androidx.annotation.Keep;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface  SpeakerRole {

    String SPEAKER_EVTARIA="0";

    String SPEAKER_CHILD="20";


}
