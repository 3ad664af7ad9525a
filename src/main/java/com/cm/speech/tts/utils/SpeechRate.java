/*
 * Declares six string codes, "0" through "5", each named for an output rate; they are retained in
 * class files but not at runtime.
 */
package com.cm.speech.tts.utils;

import androidx.annotation.Keep;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface SpeechRate {
    String RATE_8K = "0";
    String RATE_16K = "1";
    String RATE_18K = "2";
    String RATE_20K = "3";
    String RATE_24K = "4";
    String RATE_32K = "5";
}
