/*
 * Streams speech synthesis into audio playback. startSpeaking sets up a PcmPlayer and hands the
 * text to the synthesizer. The synthesizer then calls onNewDataArrive with numbered opus packets,
 * which are queued for a decode thread that turns them into PCM and writes them to the player.
 * speakingState (0 idle, 1 speaking, 3 after an error) is shared by the callback thread, the
 * decode loop and the public controls, and the decode loop runs only while it is 1. A negative
 * packet index marks the last packet. Errors go to the subclass through handleError, which can
 * resend the text to the other server URL. initSynthesizer must have run before startSpeaking,
 * because startSpeaking calls synthesizer directly.
 */
package com.cm.speech.tts;

import common.Logger;
import common.ServerUrls;
import common.SpeechConfig;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cm.speech.tts.utils.SpeakerRole;
import com.cm.speech.tts.utils.SpeechRate;
import com.aldazo.speech.utility.CommonUtility;
import com.aldazo.speech.utility.SpeechCodec;
import com.aldazo.speechsynthesizer.SpeechSynthesizer;
import com.aldazo.speechsynthesizer.SpeechSynthesizerListener;
import com.aldazo.speechsynthesizer.error.SpeechError;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * (流式)语音合成播放器：合成的opus数据解码后交给pcm播放器播放
 */
abstract class BaseTTSPlayer implements IBaseSynthesizer, SpeechSynthesizerListener {
    private static final String TAG = "TTSPlayer";

    /**
     * Limit for retrySpeaking per utterance: shouldRetry compares retryCount with it, and
     * resetState sets the count back to zero.
     */
    protected final int maxRetries = 2;
    protected SpeechSynthesizer synthesizer;
    /**
     * Volatile because the decode thread reads it without holding the lock.
     */
    protected volatile int speakingState = 0;
    protected SynthesizerListener listener;
    /**
     * 是否已收到合成数据；只有在收到数据前出错时才允许切换url重试
     */
    protected boolean dataReceived;

    protected String currentText;
    protected boolean speakingStarted;
    protected boolean muted;
    protected int retryCount;
    protected Context context;

    /**
     * Flipped on every nextServerUrl call, so successive retries alternate between the backup and
     * the primary URL.
     */
    private boolean useBackupUrl = false;
    private PcmPlayer pcmPlayer;
    /**
     * Static, so all instances share one codec, and each constructor replaces it.
     */
    static private SpeechCodec speechCodec;
    /**
     * Index of the latest queued packet. It becomes negative once the final packet is queued, and
     * the decode loop uses that to know no more data will come.
     */
    private volatile int lastDataIndex = 0;
    /**
     * Count of packets decoded in this utterance, passed to PcmPlayer.write as the chunk index.
     */
    private int decodedIndex = 0;
    /**
     * The decode output limit is packet length times opusBufferRatio, clipped to the pcm buffer
     * length.
     */
    private static int opusBufferRatio = 16;
    private static int pcmBufferRatio = 8;
    /**
     * Static queue of opus packets passed from the synthesizer callback thread to the decode
     * thread.
     */
    static private ConcurrentLinkedQueue<byte[]> audioQueue;

    @SpeakerRole
    protected String speakerRole = "0";
    protected String speakerRoleEn = "30";
    @SpeechRate
    protected String speechRate = "5";

    protected int speed = 5;
    protected int volume = 5;
    protected int pcmBufferCount = 4;
    protected int pitch = 5;

    public BaseTTSPlayer() {
        speechCodec = new SpeechCodec();
        audioQueue = new ConcurrentLinkedQueue<>();
    }

    /**
     * Only codes 3001, 3002 and 3003 are retryable; a null error maps to 0 and is never retried.
     */
    private boolean isRetryableError(int code) {
        switch (code) {
            case 3001:
            case 3002:
            case 3003:
                return true;
            default:
                return false;
        }
    }

    /**
     * Receives synthesizer errors, decode failures (1009) and player failures (1011); shouldRetry,
     * retrySpeaking and handleErrorEvent are the helpers it can use.
     */
    protected abstract void handleError(SpeechError error);

    /**
     * Switches the server URL before resending, and sets state back to 1 so data from the new
     * request is accepted. An empty text does nothing and leaves retryCount unchanged.
     */
    protected void retrySpeaking(String text) {
        Logger.d(TAG, "retrySpeaking text: " + text);
        if (!TextUtils.isEmpty(text)) {
            retryCount++;
            switchServerUrl();
            speakingState = 1;
            currentText = text;
            synthesizer.synthesize(text);
        }
    }

    private void enqueueAudio(byte[] data) {
        if (audioQueue == null) {
            audioQueue = new ConcurrentLinkedQueue<>();
        }
        audioQueue.add(data);
    }

    /**
     * Clears per-utterance bookkeeping only; speakingState and listener are left to the caller.
     */
    protected void resetState() {
        retryCount = 0;
        dataReceived = false;
        currentText = "";
        speakingStarted = false;
    }

    /**
     * Example: a 3002 error before any data retries while retryCount is 0 or 1, and at 2 it does
     * not.
     */
    protected boolean shouldRetry(SpeechError error) {
        int errorCode = error != null ? error.code : 0;
        return isRetryableError(errorCode)
                && !dataReceived
                && retryCount < maxRetries;
    }

    /**
     * setServerParams2 runs last and overwrites pdt with the configured pid.
     */
    protected synchronized void initSynthesizer() {
        synthesizer = SpeechSynthesizer.newInstance(
                0,
                context,
                "holder",
                this);
        synthesizer.setParam("pdt", "7020");
        synthesizer.setParam("vol", String.valueOf(volume));
        synthesizer.setParam("spd", String.valueOf(speed));
        synthesizer.setParam("pit", String.valueOf(pitch));
        synthesizer.setParam("com.aldazo.tts.connection.timeout", "5000");
        setServerParams2(synthesizer);
    }

    /**
     * Terminal error path. State 3 makes the decode loop exit and makes finishSpeaking skip
     * onCompleted. The listener is dropped so it hears nothing more from this utterance.
     */
    protected void handleErrorEvent(SpeechError error) {
        Logger.e(TAG, "tts handleErrorEvent," + error.toString());
        speakingState = 3;
        resetState();
        pcmPlayer.stop(false);

        if (listener != null) {
            Logger.d(TAG, "onError callback start");
            listener.onError(new SpeechException(error.code, error.description));
            listener = null;
            Logger.d(TAG, "onError callback end");
        }
    }

    /**
     * Applies the alternate URL to the existing synthesizer instance, so the next synthesize call
     * uses it.
     */
    protected void switchServerUrl() {
        String nextUrl = nextServerUrl();
        Logger.d(TAG, "switch tts url to:" + nextUrl);
        synthesizer.setParam("server", nextUrl);
    }

    /**
     * The secret is logged only as masked or empty, never in clear.
     */
    private synchronized void setServerParams2(SpeechSynthesizer synthesizer) {
        String serverUrl = ServerUrls.Provider.getUrl();
        Logger.i(TAG, "tts_server: " + serverUrl);
        synthesizer.setParam("server", serverUrl);

        Log.d(TAG, "setServerParams() called with: speakerRole = [" + speakerRole + "]");
        Log.d(TAG, "setServerParams() called with: speakerRoleEn = [" + speakerRoleEn + "]");
        synthesizer.setParam("per", speakerRole);
        synthesizer.setParam("eper", speakerRoleEn);
        synthesizer.setParam("aue", "2");
        synthesizer.setParam("rate", speechRate);
        String secret = SpeechConfig.getSecret(context, "orion_tts_secret");
        Log.d(TAG, "setServerParams() called with: orion_tts_secret = [" + (TextUtils.isEmpty(secret) ? "" : "***") + "]");
        synthesizer.setParam("secret", secret);
        String orion_tts_pid = SpeechConfig.getPid(context, "orion_tts_pid");
        Log.d(TAG, "setServerParams() called with: orion_tts_pid = [" + orion_tts_pid + "]");
        synthesizer.setParam("pdt", orion_tts_pid);
    }

    /**
     * Toggles first, so the first call returns the backup URL and the second returns the primary.
     */
    private String nextServerUrl() {
        useBackupUrl = !useBackupUrl;
        return useBackupUrl ? ServerUrls.Provider.getBackupUrl() : ServerUrls.Provider.getUrl();
    }

    /**
     * Fires onSpeakBegin when the first packet arrives; onStart was already sent by startSpeaking.
     */
    private void beginSpeaking() {
        Logger.i(TAG, "com.cm.speech.tts doBegin");
        speakingState = 1;
        if (listener != null) {
            listener.onSpeakBegin();
        }
    }

    /**
     * Completion is reported only if state is still 1. After a stop or an error the listener is
     * just cleared and gets no onCompleted.
     */
    private void finishSpeaking() {
        Logger.d(TAG, "com.cm.speech.tts doFinish! state=" + speakingState);
        resetState();
        if (listener != null && speakingState == 1) {
            Logger.d(TAG, "com.cm.speech.tts onCompleted");
            speakingState = 0;
            listener.onCompleted();
        } else {
            speakingState = 0;
            listener = null;
        }
    }

    @Override
    public synchronized int getSpeakingState() {
        return speakingState;
    }

    @Override
    public synchronized boolean mute() {
        muted = true;
        if (pcmPlayer != null) {
            try {
                pcmPlayer.pause();
            } catch (Exception e) {
                Logger.i(TAG, "mute error", e);
                return false;
            }
        }
        Logger.d(TAG, "mute end");
        return true;
    }

    @Override
    public synchronized void onBufferProgressChanged(int i) {

    }

    @Override
    public synchronized void onCancel() {
        Logger.i(TAG, "speech cancel");
        if (listener != null) {
            listener.onCancel();
            listener = null;
        }
    }

    @Override
    public synchronized void onError(SpeechError error) {
        handleError(error);
    }

    /**
     * 合成数据到达：首包时启动pcm播放器和解码线程，数据入队等待解码
     */
    @Override
    public synchronized void onNewDataArrive(byte[] audioData, int index) {
        // Packets are ignored unless speaking. An empty packet still sets dataReceived, which
        // blocks URL retries, but it is not queued.
        if (speakingState == 1 && audioData != null) {
            dataReceived = true;
            Logger.d(TAG, "received opus data index：" + index + " length：" + audioData.length);
            if (audioData.length == 0) {
                return;
            }
            // Index 1 is the first packet, and -1 is a single packet that is also the last. Either
            // one resets the queue and counters and starts a new decode thread for this utterance.
            if (index == 1 || index == -1) {
                pcmPlayer.start();
                clearAudioQueue();
                decodedIndex = 0;
                lastDataIndex = 0;
                new Thread(decodeRunnable).start();
                beginSpeaking();
            }
            enqueueAudio(audioData);
            // Set after the enqueue, so the decode loop never sees a negative index while the
            // final packet is still missing from the queue.
            lastDataIndex = index;
        } else {
            Logger.d(TAG, " mState：" + speakingState + " audioData： " + (audioData != null ? audioData.length : "null"));
        }
    }

    private void clearAudioQueue() {
        if (audioQueue != null && audioQueue.size() > 0) {
            audioQueue.clear();
        }
    }

    /**
     * Runs on its own thread once per utterance and exits when the state leaves 1, the data ends,
     * or a packet or its decode comes back empty.
     */
    private final Runnable decodeRunnable = new Runnable() {
        @Override
        public void run() {
            short[] pcm = new short[1024 * 250];
            int decodedPcmLength;
            int ret;
            while (speakingState == 1) {
                // Finished only when the last packet has arrived and the queue is drained.
                if (lastDataIndex < 0 && audioQueue.size() == 0) {
                    Logger.i(TAG, "complete all data decode");
                    break;
                }
                if (audioQueue.isEmpty()) {
                    // While more packets are expected, it waits 20 ms between polls of the empty
                    // queue.
                    if (lastDataIndex >= 0) {
                        try {
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            Logger.w(TAG, e.toString());
                        }
                    }
                    continue;
                }
                byte[] audioData = audioQueue.poll();
                if (audioData == null || audioData.length == 0) {
                    break;
                }
                decodedIndex++;
                // Example: a 50000-byte packet needs 8 × 50000 = 400000 shorts, above the 320000
                // threshold, so the buffer is reallocated. The decode limit is then min(400000,
                // 800000) = 400000.
                if (pcmBufferRatio * audioData.length > 320000) {
                    pcm = new short[pcmBufferRatio * audioData.length];
                    Logger.d(TAG, "expect pcm length :" + pcmBufferRatio * audioData.length);
                }
                long currentTimeMillis = System.currentTimeMillis();
                int[] decodedDataLength = new int[1];
                if (speechCodec == null) {
                    Logger.w(TAG, "mSpeechCodec is null");
                    speechCodec = new SpeechCodec();
                }
                //decodedDataLength返回解码后数据长度
                try {
                    ret = speechCodec.decodeOPUS(audioData, audioData.length,
                            pcm, decodedDataLength, Math.min(pcm.length, audioData.length * opusBufferRatio));
                } catch (Exception err) {
                    ret = -1;
                    Log.w(TAG, "decode error: " + err.toString());
                }
                // A failed decode reports 1009, and the loop goes on to the next packet only if
                // handleError leaves the state at 1.
                if (ret != 0) {
                    Logger.i(TAG, "decode opus error! ret = " + ret);
                    SpeechError speechError = new SpeechError(1009, "decode opus data error");
                    handleError(speechError);
                } else {
                    decodedPcmLength = decodedDataLength[0];
                    //解码后的pcm长度
                    if (decodedPcmLength <= 0) {
                        Logger.i(TAG, "decodedDataLength <= 0");
                        break;
                    }
                    // Copies only the decoded samples, because the shared buffer is larger than
                    // the output.
                    short[] resultPcm = new short[decodedPcmLength];
                    System.arraycopy(pcm, 0, resultPcm, 0, decodedPcmLength);
                    byte[] out = CommonUtility.shortArrayToByteArray(resultPcm);
                    PcmPlayer player = pcmPlayer;
                    if (player != null && speakingState == 1) {
                        // Example: with a final index of -5, the fifth decoded chunk is written as
                        // -5 to mark the end of the stream.
                        if (lastDataIndex < 0 && decodedIndex == -lastDataIndex) {
                            //最后一包数据用负数索引交给播放器
                            decodedIndex = lastDataIndex;
                        }
                        player.write(out, decodedIndex);
                    }
                }
                double costTime = System.currentTimeMillis() - currentTimeMillis;
                Logger.d(TAG, "index: " + decodedIndex + " length：" + audioData.length + " decode cost time: " + costTime);
            }
        }
    };

    @Override
    public synchronized void onSpeechFinish() {

    }

    @Override
    public synchronized void onSpeechPause() {

    }

    @Override
    public synchronized void onSpeechProgressChanged(int i) {

    }

    @Override
    public synchronized void onSpeechResume() {

    }

    @Override
    public synchronized void onSpeechStart() {

    }

    @Override
    public synchronized void onStartWorking() {
        // Marks speaking as soon as synthesis starts, before any data arrives.
        speakingState = 1;
    }

    @Override
    public synchronized void onSynthesizeFinish() {
        Logger.i(TAG, "合成已完成");
    }

    /**
     * Built once and reused across utterances until release. Its finish callback leads to
     * finishSpeaking, and a player error reports code 1011.
     */
    protected synchronized void initPcmPlayer() {
        if (pcmPlayer == null) {
            pcmPlayer = new PcmPlayer(context, pcmBufferCount, 16000, new PcmPlayer.Listener() {
                @Override
                public void onFinish() {
                    finishSpeaking();
                }

                @Override
                public void onError() {
                    SpeechError speechError = new SpeechError(1011, "pcm player error");
                    handleError(speechError);
                }
            });
        }
    }

    @Override
    public void release() {
        Logger.i(TAG, "release");
        if (pcmPlayer != null) {
            pcmPlayer.release();
            pcmPlayer = null;
        }
    }

    @Override
    public synchronized boolean startSpeaking(String text, SynthesizerListener synthesizerListener) {
        boolean result = false;
        Logger.i(TAG, "startSpeaking text: " + text);
        // Empty text returns false without changing any state.
        if (!TextUtils.isEmpty(text)) {
            Log.d(TAG, "startSpeaking() called with: getSpeakingState() = [" + getSpeakingState() + "]" + ", listener = [" + synthesizerListener + "]");
            // An ongoing utterance is stopped first, so its listener gets onStop before the new
            // listener gets onStart.
            if (getSpeakingState() == 1) {
                Log.d(TAG, "startSpeaking() called with: text = [" + text + "]" + ", listener = [" + synthesizerListener + "]");
                stopSpeaking();
            }
            resetState();
            initPcmPlayer();
            Log.d(TAG, "startSpeaking() called with: initPcmPlayer  end = [" + text + "]" + ", listener = [" + synthesizerListener + "]");
            listener = synthesizerListener;
            if (listener != null) {
                listener.onStart();
            }
            // Set before synthesize so the first packet is accepted by onNewDataArrive.
            speakingState = 1;
            speakingStarted = true;
            currentText = text;
            Log.i(TAG, "startSpeaking: text ==== " + speakingState);
            Log.i(TAG, "startSpeaking: text ==== " + text);
            synthesizer.synthesize(text);
            // A remembered mute is applied to the new utterance; the result is false only if that
            // pause throws.
            if (muted && !mute()) {
                Logger.w(TAG, "startSpeaking  mute error");
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public synchronized void stopSpeaking() {
        // Only an active utterance sends onStop, cancels synthesis and stops the player. In every
        // case the state ends at 0, which also ends the decode loop.
        Logger.d(TAG, "stopSpeaking mState: " + speakingState);
        int newState = 0;

        clearAudioQueue();
        resetState();
        if (speakingState == 1) {
            speakingState = 0;
            if (listener != null) {
                listener.onStop();
                listener = null;
            }
            synthesizer.cancel();
            if (pcmPlayer != null) {
                try {
                    pcmPlayer.stop(true);
                } catch (Exception e) {
                    Logger.i(TAG, "PcmPlayer stop error", e);
                }
            }
        }
        speakingState = newState;
    }

    @Override
    public synchronized boolean unmute() {
        boolean ret = true;
        muted = false;
        Logger.d(TAG, "unmute");
        if (pcmPlayer != null) {
            try {
                pcmPlayer.resume();
            } catch (Exception e) {
                Logger.i(TAG, "unmute error", e);
                ret = false;
            }
        }
        return ret;
    }

}
