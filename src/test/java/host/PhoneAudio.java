package host;

import android.content.Context;
import android.media.AudioManager;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The phone's sound as a phone has it. Robolectric's AudioManager starts every stream at volume 0 (ShadowAudioManager
 * makes each stream's status with the default volume 7 set while its maximum is still 0, and the volume is clamped
 * to the maximum), and its MediaPlayer takes only the sources a test has told it of.
 */
public final class PhoneAudio {

    private PhoneAudio() {
    }

    /**
     * The media volume at a phone's ordinary level (about half), and a MediaPlayer that prepares, plays and
     * completes any sound file whose length it can read (a WAV file's, from its header).
     */
    public static void ordinary(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, (audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) + 1) / 2, 0);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            File file = new File(ReflectionHelpers.<String>getField(source, "dataSource"));
            int ms = durationMs(file);
            if (ms >= 0) System.out.println("[phone] media player plays " + file.getName() + ", " + ms + " ms");
            return ms < 0 ? null : new ShadowMediaPlayer.MediaInfo(ms, 0);
        });
    }

    /** A WAV file's length in ms (its data chunk over its byte rate); -1 for a file that is none or unreadable. */
    static int durationMs(File file) {
        if (!file.isFile()) return -1;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] tag = new byte[4];
            in.readFully(tag);
            in.skipBytes(4);
            boolean riff = new String(tag, StandardCharsets.US_ASCII).equals("RIFF");
            in.readFully(tag);
            if (!riff || !new String(tag, StandardCharsets.US_ASCII).equals("WAVE")) return -1;
            long byteRate = 0;
            while (true) {
                in.readFully(tag);
                long size = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                String chunk = new String(tag, StandardCharsets.US_ASCII);
                if (chunk.equals("data")) return byteRate > 0 ? (int) (size * 1000 / byteRate) : -1;
                if (chunk.equals("fmt ")) {
                    in.skipBytes(8);
                    byteRate = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                    size -= 12;
                }
                in.skipBytes((int) (size + (size & 1)));
            }
        } catch (IOException e) {
            return -1;
        }
    }
}
