package tts.core;

import app.tts.error.SpeechError;

/** Stands in for the engine interface tts.core.SynthesizerListener. Callbacks of the synthesis engine: opus chunks by index (the last one negative), start, finish, cancel, error. */
public interface SynthesizerListener {
    void onError(SpeechError error);

    void onData(byte[] data, int index);

    void onFinish();

    void onStart();

    void onCancel();
}
