/*
 * Plays one in-memory PCM byte array through a single shared AudioTrack in stream mode, fed by a
 * worker thread. Callers set the params and data, call prepare, which creates the track and sets
 * state PREPARE, and then use play, pause, stop and finally release. Each state change is stored
 * and, if a Handler is set, posted as HANDLER_EVENT_STATE_MSG with the state in msg.obj. The
 * worker writes chunks from mPlayOffset under mWriteLock. It exits when mThreadExitFlag is set or
 * when it is no longer the current mPlayAudioThread. AudioPlayListener gets onFinish once and is
 * then cleared.
 */
package com.sdk.orion.lib.history.widgets.audioplay;

import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Message;

import com.sdk.orion.ui.baselibrary.utils.logUtil;

/**
 * @ClassName OrionAudioPlayer
 * @Description 音频播放类
 */
public class OrionAudioPlayer implements OrionIPlayComplete {
    private static final String TAG = "OrionAudioPlayer";

    public static final int HANDLER_EVENT_STATE_MSG = 0x10;
    /**
     * A lazily created singleton, so data, params and the listener set by one caller apply to
     * every caller.
     */
    private static OrionAudioPlayer mOrionAudioPlayer = null;
    /**
     * prepare sets this and release clears it; while it is false, play, stop and pause return
     * false.
     */
    private boolean mBReady = false;
    private volatile boolean mThreadExitFlag = false;
    /**
     * Keeps releaseAudioTrack from stopping the track in the middle of a write.
     */
    private final Object mWriteLock = new Object();

    private AudioTrack mAudioTrack;             // 音频流播放变量
    private volatile PlayAudioThread mPlayAudioThread;   // 播放线程
    private byte[] mData;                       // 原始音频数据
    private OrionAudioParam mOrionAudioParam;   // 播放的音频参数
    private int mPrimePlaySize;                 // 每次写入的数据大小
    private int mPlayOffset;                    // 播放音频偏移量
    private int mPlayState;                     // 播放状态
    private Handler mHandler;
    private AudioPlayListener mAudioPlayListener;

    private OrionAudioPlayer() {
        mPrimePlaySize = 0;
        mPlayOffset = 0;
        mPlayState = OrionPlayState.MPS_UNINIT;
    }

    public static synchronized OrionAudioPlayer getInstance() {
        if(null == OrionAudioPlayer.mOrionAudioPlayer){
            OrionAudioPlayer.mOrionAudioPlayer = new OrionAudioPlayer();
        }
        return OrionAudioPlayer.mOrionAudioPlayer;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public void setListener(AudioPlayListener audioPlayListener) {
        mAudioPlayListener = audioPlayListener;
    }

    // 音频播放播放类初始化
    private void createAudioTrack() throws Exception{
        logUtil.funStart();
        if(null == mOrionAudioParam) {
            logUtil.d(TAG, "OrionAudioParam is null !!!");
            throw new IllegalArgumentException("OrionAudioParam is null !!!");
        }

        int bufsize = AudioTrack.getMinBufferSize(mOrionAudioParam.mFrequency, mOrionAudioParam.mChannel, mOrionAudioParam.mSampBit);
        // Each write is twice the track's own buffer; for example, a 3528-byte minimum gives
        // 7056-byte writes.
        mPrimePlaySize = bufsize * 2;
        logUtil.d(TAG, "mPrimePlaySize = " + mPrimePlaySize);
        mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mOrionAudioParam.mFrequency, mOrionAudioParam.mChannel, mOrionAudioParam.mSampBit, bufsize, AudioTrack.MODE_STREAM);
        logUtil.funEnd();
    }

    private synchronized void releaseAudioTrack(){
        logUtil.funStart();
        synchronized (mWriteLock) {
            if(null != mAudioTrack) {
                mAudioTrack.stop();
                mAudioTrack.release();
                mAudioTrack = null;
            }
        }

        logUtil.funEnd();
    }

    private synchronized void setPlayState(int state) {
        logUtil.funStart();
        mPlayState = state;
        if (null != mHandler) {
            Message msg = mHandler.obtainMessage(HANDLER_EVENT_STATE_MSG);
            msg.obj = mPlayState;
            msg.sendToTarget();
        }
        logUtil.funEnd();
    }

    @Override
    public void onPlayComplete() {
        logUtil.funStart();
        mPlayAudioThread = null;

        if (OrionPlayState.MPS_PAUSE != mPlayState) {
            setPlayState(OrionPlayState.MPS_PREPARE);
        }

        // 播放结束
        if (null != mAudioPlayListener) {
            mAudioPlayListener.onFinish();
            mAudioPlayListener = null;
        }

        logUtil.funEnd();
    }

    public void setAudioParam(OrionAudioParam param) {
        this.mOrionAudioParam = param;
    }

    public void setDataSource(byte[] data) {
        logUtil.funStart();
        mData = data;
        logUtil.funEnd();
    }

    public boolean prepare() {
        logUtil.funStart();
        boolean bRes = true;
        if(null == mData || null == mOrionAudioParam) {
            logUtil.d(TAG, "数据或者参数为空！！！");
            return false;
        }

        // A second prepare keeps the existing track, so new audio params take effect only after
        // release.
        if(true == mBReady) {
            // 已经准备好了，不用再走播放初始化操作
            return true;
        }

        try {
            createAudioTrack();
        }  catch (Exception e) {
            e.printStackTrace();
            bRes = false;
            return bRes;
        }

        mBReady = true;
        setPlayState(OrionPlayState.MPS_PREPARE);
        logUtil.funEnd();

        return bRes;
    }

    public synchronized boolean release() {
        logUtil.funStart();
        boolean bRes = true;
        // stop ends the worker before the track is released. mHandler is cleared before the final
        // state change, so UNINIT is not posted.
        stop();
        releaseAudioTrack();
        mBReady = false;
        mHandler = null;

        setPlayState(OrionPlayState.MPS_UNINIT);
        logUtil.funEnd();

        return bRes;
    }

    /**
     * 开始播放音频
     */
    public synchronized boolean play() {
        logUtil.funStart();
        boolean bRes = true;
        if(false == mBReady) {
            bRes = false;
            return bRes;
        }
        // From PREPARE, playback restarts at offset 0. From PAUSE, it resumes at mPlayOffset. When
        // already PLAYING, nothing restarts, but onStart still fires.
        switch (mPlayState) {
            case OrionPlayState.MPS_PREPARE:
                mPlayOffset = 0;
                setPlayState(OrionPlayState.MPS_PLAYING);
                startThread();
                break;
            case OrionPlayState.MPS_PAUSE:
                setPlayState(OrionPlayState.MPS_PLAYING);
                startThread();
                break;
            case OrionPlayState.MPS_PLAYING:
            default:
                break;
        }

        if (null != mAudioPlayListener) {
            mAudioPlayListener.onStart();
        }
        logUtil.funEnd();

        return bRes;
    }

    public synchronized boolean stop() {
        logUtil.funStart();
        boolean bRes = true;
        if(false == mBReady) {
            bRes = false;
            return bRes;
        }

        setPlayState(OrionPlayState.MPS_PREPARE);
        stopThread();

        if (null != mAudioPlayListener) {
            mAudioPlayListener.onFinish();
            mAudioPlayListener = null;
        }

        logUtil.funEnd();
        return bRes;
    }

    public boolean pause() {
        logUtil.funStart();
        if(false == mBReady) {
            return false;
        }
        // Only a playing player pauses, and mPlayOffset is kept so play can resume from it.
        if(OrionPlayState.MPS_PLAYING == mPlayState) {
            setPlayState(OrionPlayState.MPS_PAUSE);
            stopThread();
        }

        logUtil.funEnd();
        return true;
    }

    private void startThread() {
        logUtil.funStart();
        if(null == mPlayAudioThread) {
            // The shared flag is reset here, so an earlier worker may still be running; the
            // identity check in run is what makes that worker exit.
            mThreadExitFlag = false;
            mPlayAudioThread = new PlayAudioThread();
            mPlayAudioThread.start();
        }
        logUtil.funEnd();
    }

    private void stopThread() {
        logUtil.funStart();
        if(null != mPlayAudioThread) {
            mThreadExitFlag = true;
            mPlayAudioThread = null;
        }
        logUtil.funEnd();
    }

    public interface AudioPlayListener {
        void onStart();
        void onFinish();
    }

    /**
     * 播放线程
     */
    class PlayAudioThread extends Thread {
        public void run() {
            logUtil.funStart();
            logUtil.d(TAG,"PlayAudioThread run mPlayOffset = " + mPlayOffset);
            if(null == mAudioTrack) {
                logUtil.d(TAG, "PlayAudioThread mAudioTrack is null !!!");
                return;
            }
            try {
                // Called on every thread start, including a resume; if it throws
                // IllegalStateException, the exception is printed and writing continues.
                mAudioTrack.play();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            while (true != mThreadExitFlag) {
                boolean bEnd;
                synchronized (mWriteLock) {
                    // 已被停止或被新线程取代
                    if (this != mPlayAudioThread) {
                        break;
                    }
                    try {
                        // 最后一段数据可能不足一个写入大小
                        int size = Math.min(mPrimePlaySize, mData.length - mPlayOffset);
                        mAudioTrack.write(mData, mPlayOffset, size);
                        mPlayOffset += size;
                        // For example, with 10000 bytes and 7056-byte chunks, the first write
                        // leaves offset at 7056, and the second writes 2944 bytes and reaches the
                        // end.
                        bEnd = mPlayOffset >= mData.length;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed write ends playback as if it had completed.
                        bEnd = true;
                    }
                }

                if (bEnd) {
                    // A worker that was stopped or replaced in the meantime does not reset the
                    // state or call onFinish.
                    synchronized (OrionAudioPlayer.this) {
                        if (this == mPlayAudioThread) {
                            onPlayComplete();
                        }
                    }
                    break;
                }
            }
            logUtil.funEnd();
        }
    }
}
