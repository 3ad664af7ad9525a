/*
 * Unchecked exception carrying an integer error code next to its message; toString puts the code
 * on its own first line, e.g. code 1009 with message x gives "errorCode: 1009" followed by
 * "com.cm.speech.tts.SpeechException: x".
 */
package com.cm.speech.tts;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SpeechException extends RuntimeException {
    private int mErrorCode;

    public SpeechException(int errorCode, String error) {
        super(error);
        this.mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return this.mErrorCode;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(100307);
        String description = "errorCode: " + this.mErrorCode + "\n" + super.toString();
        AppMethodBeat.o(100307);
        return description;
    }
}
