package tts.config;

/**
 * What TtsRequest posts to: the synthesis server's URL, the connect timeout (ms) and the key the
 * parameters are signed with. The server is not rebuilt here: the system properties tts.url and
 * tts.secret give them (unset, a request fails as a bad URL).
 */
public final class TtsConstants {
    public static final String serverUrl = System.getProperty("tts.url", "");
    public static final int timeoutMs = 10000;
    public static final String secretKey = System.getProperty("tts.secret", "");

    private TtsConstants() {
    }
}
