package ui.dialog;

/**
 * Intent keys and the state values of a custom wake word. type says whether a word is the built-in
 * one; status is where a custom word stands on the speaker.
 */
public final class WakeWordConstants {
    /** int extra: 1 preview of a just-built word, 2 an existing word */
    public static final String modeKey = "wake_word_mode";
    /** Serializable extra: the WakeWordBean shown */
    public static final String editInfoKey = "wake_word_info";

    /** type of the built-in wake word, which cannot be edited */
    public static final String stateDefault = "0";
    /** status: the speaker answers to this word now */
    public static final String stateEnabled = "1";
    /** status: switched on, waiting for the speaker to take it */
    public static final String statePendingEnable = "2";
    /** status: still being built, not listed */
    public static final String statePendingCreate = "3";

    private WakeWordConstants() {
    }
}
