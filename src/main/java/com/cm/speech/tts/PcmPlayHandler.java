/*
 * Runs the drain loop for PcmDataPlayer on its play thread, acting only on message 2. Each message
 * either waits for data, writes leftover or queued bytes, or closes the round. Writes go through
 * consumeAudioData, which posts the next message itself.
 */
package com.cm.speech.tts;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.util.Logger;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PcmPlayHandler extends Handler {

    final PcmDataPlayer player;
    final PcmDataPlayer.PlayThread playThread;

    PcmPlayHandler(PcmDataPlayer.PlayThread playThread, PcmDataPlayer player, Looper looper) {
        super(looper);
        this.playThread = playThread;
        this.player = player;
    }

    @SuppressLint("NewApi")
    @Override
    public void handleMessage(Message msg) {
        AppMethodBeat.i(101433);
        if (msg.what == 2) {
            // Waiting case: the queue is empty but the final chunk has not arrived. The message is
            // posted again every 20 ms; 500 waits in a row (500 × 20 ms = 10 s) end the round with
            // onFinishWithError, and a log line appears every 50 waits, about once a second.
            if (!player.stopped && PcmDataPlayer.pcmQueue.size() == 0 && !player.allDataReceived) {
                player.retryCount++;
                if (player.retryCount >= 500) {
                    Logger.debug("PcmDataPlayer", "tts 10s timeout. reTry: " + player.retryCount);
                    player.finishWithError(true);
                } else {
                    if (player.retryCount % 50 == 0) {
                        Logger.debug("PcmDataPlayer", "wait for new data...reTry: " + player.retryCount);
                    }
                    sendEmptyMessageDelayed(2, 20);
                }
            } else {
                // Any other case resets the wait counter. When stopped is true, none of the
                // branches below runs, so the loop ends.
                player.retryCount = 0;
                if (!player.stopped && player.remainData != null) {
                    Logger.debug("PcmDataPlayer", "start play remain data");
                    // Leftover bytes go out before anything new from the queue. A copy is passed
                    // because consumeAudioData replaces remainData.
                    byte[] data = player.remainData.clone();
                    player.consumeAudioData(data);
                } else if (!player.stopped && PcmDataPlayer.pcmQueue.size() == 0 && player.allDataReceived && !player.writeFinished) {
                    // End of round: nothing is queued and the final chunk has been seen.
                    // writeFinished stops a second pass from finishing again.
                    player.writeFinished = true;
                    try {
                        if (player.audioTrack != null) {
                            // The marker is set at half the bytes written; for example, 32000
                            // bytes gives 16000.
                            player.audioTrack.setNotificationMarkerPosition(player.writtenBytes / 2);
                            if (player.writeFinished) {
                                player.finishPlayback(true);
                                Logger.debug("PcmDataPlayer", "all data has write! set track marker at: 0");
                            }
                        }
                    } catch (Exception e) {
                        Logger.debug("PcmDataPlayer", e.toString());
                    }
                } else if (!player.stopped && PcmDataPlayer.pcmQueue.size() > 0) {
                    if (!player.paused) {
                        byte[] b = PcmDataPlayer.pcmQueue.poll();
                        // writtenBytes counts polled chunks only, not leftover rewrites, so the
                        // bytes of a partial write are not counted twice.
                        player.writtenBytes = b.length + player.writtenBytes;
                        player.consumeAudioData(b);
                    } else {
                        Logger.debug("PcmDataPlayer", "pcm player paused");
                        // While paused, the chunk stays queued and the check repeats every 200 ms.
                        sendEmptyMessageDelayed(2, 200);
                    }
                }
            }
        }
        AppMethodBeat.o(101433);
    }
}
