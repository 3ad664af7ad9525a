/*
 * Plays raw PCM chunks through an AudioTrack driven from a dedicated HandlerThread. addPcmData
 * appends chunks to the static pcmQueue and, for index 1 or -1, posts message 2 to the
 * PcmPlayHandler that the thread creates once its looper is ready. The handler writes one chunk
 * per message through consumeAudioData, which posts the next message after each successful write,
 * so the loop keeps draining until the queue is empty and a final chunk (index 0 or below) has
 * been seen. prepare resets flags and starts the track for a new round. stopPlayback sets stopped,
 * which halts the loop, while finishPlayback and finishWithError stop the track and report to
 * PlayerCallback.
 */
package com.cm.speech.tts;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import app.util.Logger;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ConcurrentLinkedQueue;

class PcmDataPlayer {

    private static final String TAG = "PcmDataPlayer";

    /**
     * Read by the handler, which checks again every 200 ms while it is true; prepare sets it back
     * to false.
     */
    boolean paused;

    private Context context;

    private PlayThread playThread;

    AudioTrack audioTrack = null;

    private PlayerCallback callback;
    private int streamType = 4;
    private int sampleRate = 16000;
    private int bufferSize;
    int writtenBytes = 0;
    /**
     * Zero-length array used only as the monitor for flush, stop, pause and release of the track.
     */
    private byte[] lock = new byte[0];
    /**
     * Tail of the last chunk that AudioTrack did not accept. The handler writes it before polling
     * the queue, so byte order is kept.
     */
    byte[] remainData;
    volatile boolean stopped;
    private Handler handler;
    /**
     * Static, so all players share it, and each constructor replaces it; the handler reads it
     * through the class.
     */
    static ConcurrentLinkedQueue<byte[]> pcmQueue;
    /**
     * Set when the handler begins finishing a round, so finishPlayback runs only once per round.
     */
    volatile boolean writeFinished;
    /**
     * True once the most recent chunk had index 0 or below; the handler waits for more data only
     * while it is false.
     */
    volatile boolean allDataReceived;
    /**
     * Counts consecutive 20 ms waits on an empty queue; it is reset by prepare and whenever the
     * handler finds work.
     */
    int retryCount;

    public static class PlayerCallback {
        public void onPlayStart() {
        }

        /**
         * Calling this base version throws NullPointerException, so a callback given to this
         * player must override onFinish and onFinishWithError.
         */
        public void onFinish() {
            // 需由子类覆盖
            throw null;
        }

        public void onFinishWithError() {
            // 需由子类覆盖
            throw null;
        }

        public void onStop() {
        }
    }


    public PcmDataPlayer(Context context, int streamType, int sampleRate, PlayerCallback callback) {
        AppMethodBeat.i(101445);
        this.paused = false;
        this.stopped = false;
        this.writeFinished = false;
        this.allDataReceived = false;
        this.retryCount = 0;
        this.context = context;
        this.callback = callback;
        this.sampleRate = sampleRate;
        this.streamType = streamType;
        // The platform minimum is raised to at least 6400 bytes and then doubled. For example, a
        // minimum of 3000 gives 6400 and then 12800, and a minimum of 8000 gives 16000.
        this.bufferSize = AudioTrack.getMinBufferSize(this.sampleRate, 4, 2);
        Logger.debug(TAG, "min buffer size = " + this.bufferSize);
        bufferSize = bufferSize < 6400 ? 6400 : bufferSize;
        Logger.debug(TAG, "buffer size = " + this.bufferSize);
        bufferSize = bufferSize * 2;
        pcmQueue = new ConcurrentLinkedQueue();
        initAudioTrack();
        // The thread's handler is assigned later, in onLooperPrepared, so messages posted before
        // then are skipped by the null checks on handler.
        createPlayThread();
        AppMethodBeat.o(101445);
    }

    void consumeAudioData(byte[] data) {
        AppMethodBeat.i(101459);
        Logger.debug(TAG, "begin consumeAudioData");
        int written = audioTrack.write(data, 0, data.length);
        Logger.debug(TAG, "write bytes: " + written);
        // Zero or a negative return ends the round with onFinishWithError and rebuilds the track
        // with the same settings. No further message is posted, so the drain loop stops.
        if (written <= 0) {
            Logger.warn(TAG, "audio track write error, ret=" + written);
            finishWithError(true);
            resetAudioTrack();
        } else {
            // For a partial write, such as 3200 bytes with 2000 accepted, the last 1200 bytes are
            // kept in remainData for the next message.
            if (written < data.length) {
                remainData = new byte[data.length - written];
                System.arraycopy(data, written, remainData, 0, data.length - written);
                Logger.debug(TAG, "not write all data, remain: " + remainData.length);
            } else {
                remainData = null;
            }
            // Posting message 2 after each write is what keeps the drain loop running; once
            // stopped is set, the loop ends here.
            if (!stopped && handler != null) {
                handler.sendEmptyMessage(2);
            }

        }
        AppMethodBeat.o(101459);
    }

    final void finishPlayback(boolean notify) {
        AppMethodBeat.i(101454);
        Logger.debug(TAG, "finish tts play ");
        synchronized (lock) {
            try {
                // The track is flushed and stopped only if it is initialized. A failure is only
                // logged, so the callback below still runs.
                if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                    audioTrack.flush();
                    audioTrack.stop();
                }
            } catch (Exception e) {
                Logger.warn(TAG, "finish() with error:" + e.toString());
            }
        }
        if (notify && callback != null) {
            callback.onFinish();
        }
        AppMethodBeat.o(101454);
    }

    final void finishWithError(boolean notify) {
        AppMethodBeat.i(101455);
        Logger.debug(TAG, "finish tts play ");
        synchronized (lock) {
            try {
                if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                    audioTrack.flush();
                    audioTrack.stop();
                }
            } catch (Exception e) {
                Logger.warn(TAG, "finishWithError with error:" + e.toString());
            }
        }
        if (notify && callback != null) {
            callback.onFinishWithError();
        }
        AppMethodBeat.o(101455);
    }

    private void createPlayThread() {
        AppMethodBeat.i(101449);
        Logger.debug(TAG, "create AudioTrackPlayThread");
        playThread = new PlayThread("AudioTrackPlayThread");
        playThread.start();
        AppMethodBeat.o(101449);
    }

    class PlayThread extends HandlerThread {
        public PlayThread(String name) {
            super(name, -19);
        }

        @Override
        protected void onLooperPrepared() {
            AppMethodBeat.i(101435);
            super.onLooperPrepared();
            // Runs on the play thread itself; until it does, addPcmData and consumeAudioData see a
            // null handler and post nothing.
            handler = new PcmPlayHandler(this, PcmDataPlayer.this, getLooper());
            AppMethodBeat.o(101435);
        }
    }

    private void initAudioTrack() {
        AppMethodBeat.i(101451);
        Logger.info(TAG, "initAudioTrack");
        audioTrack = new AudioTrack(streamType, sampleRate, 4, 2, bufferSize, 1);
        AppMethodBeat.o(101451);
    }

    private void playTrack() {
        AppMethodBeat.i(101456);
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED
                && audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            Logger.debug(TAG, "playTrack");
            if (callback != null) {
                callback.onPlayStart();
            }
            // The marker is reset to 0 before play; the handler sets it from writtenBytes when the
            // round ends.
            audioTrack.setNotificationMarkerPosition(0);
            audioTrack.play();
        }
        AppMethodBeat.o(101456);
    }

    private void resetAudioTrack() {
        AppMethodBeat.i(101460);
        // Only the track is replaced; the play thread, the queue and the flags stay as they are.
        releaseTrack();
        initAudioTrack();
        AppMethodBeat.o(101460);
    }

    public void prepare() {
        AppMethodBeat.i(101446);
        Logger.debug(TAG, "prepare");
        // Clears every per-round flag and counter, drops queued PCM, starts the track if it is not
        // already playing, and restarts the play thread if it is no longer alive.
        stopped = false;
        writeFinished = false;
        paused = false;
        writtenBytes = 0;
        remainData = null;
        retryCount = 0;
        allDataReceived = false;

        clearPcmData();
        playTrack();
        if (playThread == null || !playThread.isAlive()) {
            createPlayThread();
        }
        AppMethodBeat.o(101446);
    }

    public void stopPlayback(boolean notify) {
        AppMethodBeat.i(101452);
        clearPcmData();
        try {
            synchronized (lock) {
                // Acts only on a playing track. stopped makes the handler ignore further messages,
                // pause and flush discard audio not yet played, and onStop fires only when notify
                // is true. The queue is cleared in every case.
                if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED
                        && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                    Logger.debug(TAG, "pcm player stop");
                    stopped = true;
                    audioTrack.pause();
                    audioTrack.flush();
                    if (notify && callback != null) {
                        callback.onStop();
                    }
                }
            }
        } finally {
            AppMethodBeat.o(101452);
        }
    }

    public synchronized void addPcmData(byte[] data, int index) {
        AppMethodBeat.i(101469);
        Logger.debug(TAG, "pcm 数据长度 ：" + data.length + " index: " + index);
        if (pcmQueue != null) {
            pcmQueue.add(data);
            // Each add overwrites the flag, so it reflects the latest chunk, where index 0 or
            // below marks the final one.
            allDataReceived = index <= 0;
        }
        // Only index 1, or -1 for a chunk that is both first and final, starts the drain loop;
        // later chunks are picked up by the loop's own messages.
        if ((index == 1 || index == -1) && handler != null) {
            handler.sendEmptyMessage(2);
        }
        AppMethodBeat.o(101469);
    }

    public synchronized void mute() {
        AppMethodBeat.i(101461);
        if (audioTrack != null) {
            Logger.debug(TAG, "mute");
            // setVolume needs API 21; older devices use setStereoVolume with both channels set to
            // 0.
            if (Build.VERSION.SDK_INT >= 21) {
                audioTrack.setVolume(0.0F);
            } else {
                audioTrack.setStereoVolume(0.0F, 0.0F);
            }
        }
        AppMethodBeat.o(101461);
    }

    public synchronized void release() {
        AppMethodBeat.i(101466);
        releaseTrack();
        // The play thread ends with the player; resetAudioTrack releases only the track.
        if (playThread != null) {
            playThread.quit();
        }
        AppMethodBeat.o(101466);
    }

    private synchronized void releaseTrack() {
        synchronized (lock) {
            if (audioTrack != null) {
                Logger.debug(TAG, "release");
                try {
                    audioTrack.flush();
                    audioTrack.stop();
                    audioTrack.release();
                } catch (Exception e) {
                    Logger.warn(TAG, "release error", e);
                }
            }
        }
    }

    public synchronized void clearPcmData() {
        AppMethodBeat.i(101470);
        if (pcmQueue != null && pcmQueue.size() > 0) {
            Logger.debug(TAG, "clearPcmData");
            pcmQueue.clear();
        }
        AppMethodBeat.o(101470);
    }
}
