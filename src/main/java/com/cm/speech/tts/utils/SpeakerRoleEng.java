/*
 * Holds two string codes for English speaker voices, "30" and "50", kept through shrinking by
 * @Keep.
 */
package com.cm.speech.tts.utils;

import androidx.annotation.Keep;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface  SpeakerRoleEng {

    String SPEAKER_EVTARIA_ENG="30";

    String SPEAKER_CHILD_ENG="50";


}
