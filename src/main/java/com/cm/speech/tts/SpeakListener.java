package com.cm.speech.tts;

/**
 * onStart comes first, then onSpeakBegin when audio of a round begins. onCompleted, onStop,
 * onError or onCancel ends it.
 */
public interface SpeakListener {
    /**
     * 到压缩流后回调
     */
    void onSpeakBegin();

    /**
     * 开始合成 合成开始
     */
    void onStart();

    /**
     * 取消回调
     */
    void onCancel();

    /**
     * 撤销合成回调 取消合成
     */
    void onStop();

    /**
     * 播放结束时回调 播放结束
     */
    void onCompleted();

    /**
     * 错误回调
     *
     * @param e 错误信息
     */
    void onError(SpeechException e);
}
