package tts.request;

import java.util.Comparator;

/**
 * Orders TtsRequest's parameter names as plain strings, so the signed body lists them in a fixed order.
 */
class StringComparator implements Comparator<String> {
    final TtsRequest request;

    StringComparator(TtsRequest request) {
        this.request = request;
    }

    @Override
    public int compare(String a, String b) {
        return a.compareTo(b);
    }
}
