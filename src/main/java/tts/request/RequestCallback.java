package tts.request;

import app.tts.session.Packet;

/**
 * The outcome of one TtsRequest: onSuccess with the parsed packet or onError with the result code and
 * the request's error code, then onStart with the same result code.
 */
public interface RequestCallback {
    void onSuccess(Packet packet);

    void onError(int result, Integer errorCode);

    void onStart(int result);
}
