/*
 * Drives a text-to-speech session. initTtsClient builds the synthesis engine with this object as
 * its listener, and startSpeaking2 resets per-request state, makes sure a PCM player exists and
 * hands the text to the engine. The engine then calls onData with numbered audio chunks. The first
 * chunk of a round (index 1 or -1) prepares the PCM player, empties the shared chunk queue, starts
 * a thread on drainTask and reports onSpeakBegin; each non-empty chunk is then appended to the
 * static queue. Engine errors go to the subclass through handleEvent, which can combine
 * shouldRetry, retrySpeaking and handleErrorEvent. The volatile state field and the listener are
 * shared between engine callbacks, callers and other threads.
 */
package com.cm.speech.tts;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.tts.error.SpeechError;
import app.util.EnvironmentConfig;
import app.util.Logger;
import app.util.ManifestReader;
import com.cm.speech.tts.utils.SpeakerRole;
import com.cm.speech.tts.utils.SpeechRate;
import com.aldazo.speech.utility.SpeechCodec;
import tts.core.SpeechSynthesizer;
import tts.core.SynthesizerListener;

import java.util.concurrent.ConcurrentLinkedQueue;

abstract class AbstractTtsPlayer implements TtsPlayer, SynthesizerListener {

    /**
     * Holds IDLE, IN_SPEAKING or ERROR. It is volatile so that a write made on one thread, such as
     * an engine callback, is seen by threads that read it without holding this object's lock.
     */
    protected volatile int state = IDLE;

    /**
     * 播放器所用引擎
     */
    protected SpeechSynthesizer client;
    /**
     * 回调接口
     */
    protected SpeakListener listener;
    protected final int audioFormat = 2;
    protected Context context;
    /**
     * 当前重试次数
     */
    protected int retryCount;
    /**
     * 是否收到过首帧数据
     */
    protected boolean receivedAudio;
    /**
     * pcm 播放器
     */
    PcmDataPlayer pcmPlayer;

    /**
     * 是否处于播放中状态
     */
    protected boolean speakingActive;
    /**
     * 当前播放文本
     */
    protected String currentText;
    /**
     * 是否使用备用服务
     */
    private boolean useBackupServer = false;
    /**
     * 是否静音
     */
    protected boolean muted;
    static SpeechCodec codec;
    /**
     * Static, so all players share one chunk queue, and each constructor assigns a fresh empty
     * queue.
     */
    static ConcurrentLinkedQueue<byte[]> arrayBlockingQueue;

    public AbstractTtsPlayer() {
        codec = new SpeechCodec();
        arrayBlockingQueue = new ConcurrentLinkedQueue<byte[]>();
    }

    /**
     * Index of the last chunk accepted by onData; it is reset to 0 when a new round begins.
     */
    volatile int lastIndex = 0;
    int pauseState = 0;

    static int sampleBits = 16;
    static int frameCount = 8;
    /**
     * 发音人
     */
    @SpeakerRole
    protected String speakerRole = "0";
    protected String speakerRoleEn = "30";
    @SpeechRate
    protected String speechRate = "5";
    protected int speed = 5;
    protected int volume = 5;
    protected int streamType = 4;
    protected int pitch = 5;
    /**
     * Built once per player around this instance, and started on a new Thread at the start of each
     * round in onData.
     */
    private final Runnable drainTask = new OpusDecodeRunnable(this);

    @Override
    public synchronized int getState() {
        return state;
    }

    @Override
    public void release() {
        Logger.debug(TAG, "release");
        if (pcmPlayer != null) {
            pcmPlayer.release();
            pcmPlayer = null;
        }
    }

    @Override
    public synchronized void onError(SpeechError error) {
        handleEvent(error);
    }

    /**
     * 接收引擎返回的 opus 数据
     *
     * @param data  opus 数据
     * @param index 数据序号
     */
    @Override
    public synchronized void onData(byte[] data, int index) {
        // Chunks are accepted only while a request is active. After stopSpeaking or an error moves
        // state elsewhere, chunks are only logged and dropped.
        if (state == IN_SPEAKING && data != null) {
            receivedAudio = true;
            Logger.info(TAG, "received opus data index：" + index + " length：" + data.length);
            // An empty chunk still sets receivedAudio, which stops shouldRetry from allowing a
            // retry, but it is not queued and does not start a round.
            if (data.length == 0) {
                return;
            }
            // 新一轮数据开始时准备播放器并启动解码线程
            if (index == 1 || index == -1) {
                pcmPlayer.prepare();
                clearAudioQueue();
                pauseState = 0;
                lastIndex = 0;
                // The queue was emptied just above, so this round's thread starts with an empty
                // queue before the current chunk is appended below.
                new Thread(drainTask).start();
                doBegin();
            }
            enqueueAudio(data);
            lastIndex = index;
            return;
        }
        Logger.info(TAG, " mState：" + state + " audioData： " + (data != null ? data.length : "null"));
    }


    /**
     * 设置服务端参数及发音人
     */
    private synchronized void setServerParams2(SpeechSynthesizer client) {


        String ttsUrl = EnvironmentConfig.ServerUrls.getTtsUrl();

        Logger.debug(TAG, "tts_server: " + ttsUrl);

        client.setParam("server", ttsUrl);
        Log.d(TAG, "setServerParams() called with: speakerRole = [" + speakerRole + "]");
        Log.d(TAG, "setServerParams() called with: speakerRoleEn = [" + speakerRoleEn + "]");
        //发音人
        client.setParam("per", speakerRole);
        client.setParam("eper", speakerRoleEn);
        //合成格式
        client.setParam("aue", "2");
        //语速
        client.setParam("rate", speechRate);
        //加密秘钥
        String tts_secret = ManifestReader.getStringMetaData(context, "orion_tts_secret");
        // Only whether a secret is present is logged, as *** or an empty string, so the value
        // itself never reaches the log.
        Log.d(TAG, "setServerParams() called with: orion_tts_secret = [" + (TextUtils.isEmpty(tts_secret) ? "" : "***") + "]");
        client.setParam("secret", tts_secret);
        String tts_pid = ManifestReader.getIntMetaData(context, "orion_tts_pid");
        Log.d(TAG, "setServerParams() called with: orion_tts_pid = [" + tts_pid + "]");
        client.setParam("pdt", tts_pid);
    }


    /**
     * Recreates the queue if it is null, so an add never hits a missing queue.
     * ConcurrentLinkedQueue allows another thread to read while onData adds.
     */
    private void enqueueAudio(byte[] array) {
        if (arrayBlockingQueue == null) {
            arrayBlockingQueue = new ConcurrentLinkedQueue<byte[]>();
        }
        arrayBlockingQueue.add(array) ;
    }

    private void clearAudioQueue() {
        // Reads the static field once into a local for the null and size checks.
        ConcurrentLinkedQueue arrayBlockingQueue1 = arrayBlockingQueue;
        if (arrayBlockingQueue1 != null && arrayBlockingQueue1.size() > 0) {
            arrayBlockingQueue.clear();
        }
    }

    /**
     * 是否可重试
     *
     * @param ex 导致失败的异常
     * @return 是否可重试
     */
    protected boolean shouldRetry(SpeechError ex) {
        // A retry is allowed only for codes 3001 to 3003, only before any audio has arrived, and
        // only while retryCount is below MAX_RETRY_COUNT. A null error never retries. With the
        // limit of 2, and each retry going through retrySpeaking, retryCount 0 and 1 allow a retry
        // while 2 refuses, so a text is sent at most three times.
        boolean recoverableError = ex != null && isRecoverableError(ex.errorCode);
        if (recoverableError) {
            // 是否刚刚开始
            return !receivedAudio
                    //重试次数
                    && (retryCount < MAX_RETRY_COUNT);
        }
        return false;
    }

    /**
     * 是否为可恢复错误
     *
     * @param code 错误码
     * @return true 代表可恢复
     */
    private boolean isRecoverableError(int code) {
        switch (code) {
            case 3001:
            case 3002:
            case 3003:
                return true;
        }
        return false;
    }

    private void doBegin() {
        Logger.debug(TAG, "com.cm.speech.tts doBegin");
        state = IN_SPEAKING;
        if (listener != null) {
            listener.onSpeakBegin();
        }
    }

    final void doFinish() {
        Logger.info(TAG, "com.cm.speech.tts doFinish! state=" + state);
        resetState();
        // resetState does not touch state, so this check still sees the running session. Only an
        // active session with a listener gets onCompleted; otherwise the listener is dropped
        // without a callback.
        if (listener != null && state == IN_SPEAKING) {
            Logger.info(TAG, "com.cm.speech.tts onCompleted");
            state = IDLE;
            listener.onCompleted();
        } else {
            state = IDLE;
            listener = null;
        }
    }

    private String nextServerUrl() {
        // Alternates on each call: the first call returns the getAsrHost value, the next returns
        // getTtsUrl again, and so on.
        useBackupServer = !useBackupServer;
        return useBackupServer
                ? EnvironmentConfig.ServerUrls.getAsrHost()
                : EnvironmentConfig.ServerUrls.getTtsUrl();
    }

    @Override
    public synchronized boolean startSpeaking2(String text, SpeakListener listener) {
        Logger.debug(TAG, "startSpeaking text: " + text);
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        Log.d(TAG, "startSpeaking() called with: getSpeakingState() = [" + getState() + "], listener = [" + listener + "]");
        // A request that arrives mid-speech first stops the current one, so the old listener gets
        // onStop before the new listener replaces it.
        if (getState() == IN_SPEAKING) {
            Log.d(TAG, "startSpeaking() called with: text = [" + text + "], listener = [" + listener + "]");
            stopSpeaking();
        }
        // Zeroes retryCount and receivedAudio, so retries for this request start from nothing.
        resetState();
        initPcmPlayer();
        Log.d(TAG, "startSpeaking() called with: initPcmPlayer " + " end = [" + text + "], listener = [" + listener + "]");
        this.listener = listener;
        if (this.listener != null) {
            this.listener.onStart();
        }
        // State becomes IN_SPEAKING before client.speak, so the engine's first onData chunk passes
        // the state check.
        state = IN_SPEAKING;
        speakingActive = true;
        currentText = text;
        Log.i(TAG, "startSpeaking: text ==== " + state);
        Log.i(TAG, "startSpeaking: text ==== " + text);
        client.speak(text);
        // A mute set earlier is applied again to the PCM player. If that throws, false is returned
        // although the engine has already been asked to speak.
        if (muted) {
            if (!mute()) {
                Logger.error(TAG, "startSpeaking  mute error");
                return false;
            }
        }
        return true;
    }

    @Override
    public synchronized void stopSpeaking() {
        Logger.info(TAG, "stopSpeaking mState: " + state);
        // The queue and retry state are cleared even when idle. Only an IN_SPEAKING session
        // notifies onStop, cancels the engine and stops PCM playback, passing notify=true on to
        // the PCM callback.
        clearAudioQueue();
        resetState();
        if (state == IN_SPEAKING) {
            state = IDLE;
            if (listener != null) {
                listener.onStop();
                listener = null;
            }
            client.cancel();
            if (pcmPlayer != null) {
                try {
                    pcmPlayer.stopPlayback(true);
                } catch (Exception e) {
                    Logger.error(TAG, "PcmPlayer stop error", e);
                }
            }
        }
        // Ends IDLE in every case, including after ERROR.
        state = IDLE;
    }

    /**
     * 主要处理引擎返回的消息
     */
    protected abstract void handleEvent(SpeechError exception);


    /**
     * 重发，切换server后重发数据
     */
    protected void retrySpeaking(String text) {
        Logger.info(TAG, "retrySpeaking text: " + text);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Counts this attempt against MAX_RETRY_COUNT, then flips to the other server before
        // resending the same text.
        retryCount++;
        switchServerUrl();
        state = IN_SPEAKING;
        currentText = text;
        client.speak(text);
    }


    /**
     * 合成完成回调
     */
    @Override
    public synchronized void onFinish() {
        Logger.debug(TAG, "合成已完成");
    }

    /**
     * 合成开始回调
     */
    @Override
    public synchronized void onStart() {
        state = IN_SPEAKING;
    }

    /**
     * 处理引擎回调的错误并通知监听者
     *
     * @param ex 错误描述
     */
    protected void handleErrorEvent(SpeechError ex) {

        Logger.warn(TAG, "tts handleErrorEvent," + ex.toString());
        // ERROR is set first. The PCM player is stopped with notify=false, so only the
        // SpeakListener hears of the failure, once, as a SpeechException carrying the engine's
        // code and message.
        state = ERROR;
        resetState();
        if (pcmPlayer != null) {
            pcmPlayer.stopPlayback(false);
        }
        if (listener != null) {
            Logger.info(TAG, "onError callback start");
            listener.onError(new SpeechException(ex.errorCode, ex.errorMessage));
            listener = null;
            Logger.info(TAG, "onError callback end");
        }
    }


    protected synchronized void initPcmPlayer() {
        if (pcmPlayer == null) {
            // Created lazily at sample rate 16000 and kept across requests; it reports to a
            // PcmPlayerListener bound to this object.
            pcmPlayer = new PcmDataPlayer(context, streamType, 16000, new PcmPlayerListener(this));
        }
    }

    protected void resetState() {
        retryCount = 0;
        receivedAudio = false;
        currentText = "";
        speakingActive = false;
    }

    /**
     * 创建合成引擎并设置参数
     */
    protected synchronized void initTtsClient() {

        // 设置初始化参数
        client = SpeechSynthesizer.create(
                0,
                context,
                "holder",
                this);

        // These params are set before setServerParams2 runs. That call sets pdt again from
        // manifest metadata and adds server, speakers, format, rate and secret.
        client.setParam("pdt", "7020");
        //音量
        client.setParam("vol", String.valueOf(volume));
        //语速
        client.setParam("spd", String.valueOf(speed));
        //语调
        client.setParam("pit", String.valueOf(pitch));
        client.setParam("com.aldazo.tts.connection.timeout", "5000" );
        //---------- tts设置服务端参数 ----------------------
        setServerParams2(client);
    }

    /**
     * 切换服务地址
     */
    protected void switchServerUrl() {
        // Only the server param of the existing client changes; speaker and the other params keep
        // their values.
        String url = nextServerUrl();

        Logger.info(TAG, "switch tts url to:" + url);
        //设置新的服务地址
        client.setParam("server", url);

    }

    public synchronized boolean isMuted() {
        return muted;
    }

    public synchronized boolean mute() {
        // The flag is stored even when no PCM player exists yet, so startSpeaking2 can apply it
        // once a player is available.
        muted = true;
        if (pcmPlayer != null) {
            try {
                pcmPlayer.mute();
            } catch (Exception e) {
                Logger.error(TAG, "mute error", e);
                return false;
            }
        }
        Logger.info(TAG, "mute end");
        return true;
    }

    @Override
    public synchronized void onCancel() {
        Logger.debug(TAG, "speech cancel");
        // The cancel is passed on to the listener, which is then dropped.
        if (listener != null) {
            listener.onCancel();
            listener = null;
        }
    }
}
