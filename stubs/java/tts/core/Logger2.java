package tts.core;

/**
 * Stand-in for the TTS synthesis engine (not in the tree): a log sink the engine's logger can hand its
 * lines to instead of android.util.Log.
 */
public interface Logger2 {
    void debug(String tag, String msg);

    void info(String tag, String msg);

    void error(String tag, String msg);
}
