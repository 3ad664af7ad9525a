/*
 * Decodes a short packet with SpeechCodec, turns the shorts into bytes with ShortBytesConverter
 * and feeds them to a PcmDataPlayer on the music stream at 16000 Hz, recording its callbacks in
 * order. newPlayer reads the private handler field by reflection and waits until it exists, so the
 * play thread can take data. tearDown releases whatever player a test left in the field. The last
 * two tests read playThread and the stopped flag to check release and stopPlayback.
 */
package com.cm.speech.tts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;

import com.aldazo.speech.utility.ShortBytesConverter;
import com.aldazo.speech.utility.SpeechCodec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * TTS playback: a synthesized (Opus) packet is decoded by the Codec library and the PCM is played
 * by PcmDataPlayer, which reports start, finish and stop.
 */
@RunWith(RobolectricTestRunner.class)
public class TtsPlaybackTest {
    private final List<String> events = new CopyOnWriteArrayList<>();
    private PcmDataPlayer player;

    /**
     * One callback object records each player event as a word, so each test asserts on the
     * sequence.
     */
    private final PcmDataPlayer.PlayerCallback callback = new PcmDataPlayer.PlayerCallback() {
        @Override public void onPlayStart() { events.add("start"); }
        @Override public void onFinish() { events.add("finish"); }
        @Override public void onFinishWithError() { events.add("error"); }
        @Override public void onStop() { events.add("stop"); }
    };

    private void waitFor(String event) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!events.contains(event) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    private PcmDataPlayer newPlayer() throws Exception {
        PcmDataPlayer p = new PcmDataPlayer(RuntimeEnvironment.getApplication(), AudioManager.STREAM_MUSIC, 16000, callback);
        // At most 20 seconds; if the handler never appears, the player is returned anyway and the
        // test's later asserts fail.
        long end = System.currentTimeMillis() + 20000;
        java.lang.reflect.Field handler = PcmDataPlayer.class.getDeclaredField("handler");
        handler.setAccessible(true);
        // the play thread's handler exists once its looper runs; a first chunk before that is not played
        while (handler.get(p) == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        return p;
    }

    @After
    public void tearDown() {
        if (player != null) player.release();
    }

    @Test
    public void decodedPacketIsPlayedToTheEnd() throws Exception {
        // decodeOPUS returns 0 on success and writes the sample count to size[0]. Here 4 bytes
        // give 4 samples, and 1, 2, 3 and -1 come out as 256, 512, 768 and -256.
        byte[] packet = {1, 2, 3, -1};
        short[] pcm = new short[256];
        int[] size = new int[1];
        assertEquals(0, new SpeechCodec().decodeOPUS(packet, packet.length, pcm, size, packet.length * 16));
        assertEquals(4, size[0]);
        short[] decoded = new short[size[0]];
        System.arraycopy(pcm, 0, decoded, 0, size[0]);
        assertArrayEquals(new short[]{256, 512, 768, -256}, decoded);

        player = newPlayer();
        player.prepare();
        player.addPcmData(ShortBytesConverter.toBytes(decoded), -1);
        waitFor("finish");
        assertEquals(2, events.size());
        assertEquals("start", events.get(0));
        assertEquals("finish", events.get(1));
        // 4 samples of 2 bytes each give the 8 bytes counted as written.
        assertEquals(8, player.writtenBytes);
    }

    @Test
    public void emptyPacketIsRefusedByTheCodec() {
        // An empty packet of length 0 is refused with -1.
        assertEquals(-1, new SpeechCodec().decodeOPUS(new byte[0], 0, new short[8], new int[1], 0));
    }

    @Test
    public void releasingThePlayerEndsItsPlayThread() throws Exception {
        player = newPlayer();
        java.lang.reflect.Field field = PcmDataPlayer.class.getDeclaredField("playThread");
        field.setAccessible(true);
        Thread playThread = (Thread) field.get(player);
        player.release();
        // The 5 s limit on join keeps a thread that does not end from hanging the test; isAlive
        // then gives the result.
        playThread.join(5000);
        assertFalse(playThread.isAlive());
    }

    @Test
    public void stoppingAPlayingRoundReportsStop() throws Exception {
        player = newPlayer();
        player.prepare();
        // The checks follow without any wait, so stop must already be reported and the flag set
        // when stopPlayback returns.
        player.stopPlayback(true);
        assertTrue(events.contains("stop"));
        assertTrue(player.stopped);
    }
}
