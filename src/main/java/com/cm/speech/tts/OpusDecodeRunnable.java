/*
 * Background decode loop for streamed Opus speech. While the player's state is 1 it polls encoded
 * packets from the shared static queue, decodes each with the shared codec into a reusable sample
 * buffer, trims and converts the samples to bytes, and passes them to the PCM player tagged with
 * the running packet index in pauseState. It stops once lastIndex is negative and the queue is
 * empty; an empty queue with lastIndex still non-negative makes it sleep 20 ms and poll again.
 */
package com.cm.speech.tts;

import android.util.Log;

import com.aldazo.speech.utility.ShortBytesConverter;
import com.aldazo.speech.utility.SpeechCodec;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.tts.error.SpeechError;
import app.util.Logger;

class OpusDecodeRunnable implements Runnable {
    final AbstractTtsPlayer player;

    OpusDecodeRunnable(AbstractTtsPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        AppMethodBeat.i(100207);
        // Starts at 256000 samples; a packet needing more replaces it with a larger array, which
        // is then kept for later packets.
        short[] pcmData = new short[256000];
        while (this.player.state == 1) {
            if (this.player.lastIndex < 0 && AbstractTtsPlayer.arrayBlockingQueue.size() == 0) {
                Logger.debug("TTSPlayer", "complete all data decode");
                break;
            } else if (AbstractTtsPlayer.arrayBlockingQueue.isEmpty()) {
                if (this.player.lastIndex >= 0) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        Logger.error("TTSPlayer", e.toString());
                    }
                }
            } else {
                byte[] data = (byte[]) AbstractTtsPlayer.arrayBlockingQueue.poll();
                // A null or empty packet ends decoding at once, without the end-of-input check.
                if (data == null || data.length == 0) {
                    break;
                } else {
                    this.player.pauseState = this.player.pauseState + 1;
                    // Example: if frameCount times the packet length is 300000, the 256000-sample
                    // buffer is swapped for a 300000-sample one.
                    if (AbstractTtsPlayer.frameCount * data.length > pcmData.length) {
                        pcmData = new short[(AbstractTtsPlayer.frameCount * data.length)];
                        Logger.info("TTSPlayer", "expect pcm length :" + (AbstractTtsPlayer.frameCount * data.length));
                    }
                    long start = System.currentTimeMillis();
                    int[] decodeLen = new int[1];
                    int result = -1;
                    if (AbstractTtsPlayer.codec == null) {
                        Logger.error("TTSPlayer", "mSpeechCodec is null");
                        AbstractTtsPlayer.codec = new SpeechCodec();
                    }
                    try {
                        // The requested output size is the smaller of the buffer length and packet
                        // length times sampleBits, so it never exceeds pcmData's length.
                        result = AbstractTtsPlayer.codec.decodeOPUS(data, data.length, pcmData, decodeLen, Math.min(pcmData.length, data.length * AbstractTtsPlayer.sampleBits));
                    } catch (Exception e2) {
                        Log.w("TTSPlayer", "decode error: " + e2.toString());
                    }
                    // result stays -1 when decodeOPUS throws, so an exception is also reported as
                    // error 1009; that packet is dropped and the loop continues.
                    if (result != 0) {
                        Logger.debug("TTSPlayer", "decode opus error! ret = " + result);
                        this.player.handleEvent(new SpeechError(1009, "decode opus data error"));
                    } else {
                        int decodedDataLength = decodeLen[0];
                        // A non-positive decoded length ends the whole run immediately, skipping
                        // the timing log.
                        if (decodedDataLength <= 0) {
                            Logger.debug("TTSPlayer", "decodedDataLength <= 0");
                            AppMethodBeat.o(100207);
                            return;
                        }
                        short[] pcm = new short[decodedDataLength];
                        System.arraycopy(pcmData, 0, pcm, 0, decodedDataLength);
                        byte[] audioData = ShortBytesConverter.toBytes(pcm);
                        PcmDataPlayer pcmPlayer = this.player.pcmPlayer;
                        if (pcmPlayer != null && this.player.state == 1) {
                            // A negative lastIndex marks the end of input; the last packet is tagged with it
                            if (this.player.lastIndex < 0 && this.player.pauseState == -this.player.lastIndex) {
                                this.player.pauseState = this.player.lastIndex;
                            }
                            pcmPlayer.addPcmData(audioData, this.player.pauseState);
                        }
                    }
                    double costTime = (double) (System.currentTimeMillis() - start);
                    Logger.info("TTSPlayer", "index: " + this.player.pauseState + " length：" + data.length + " decode cost time: " + costTime);
                }
            }
        }
        AppMethodBeat.o(100207);
    }
}
