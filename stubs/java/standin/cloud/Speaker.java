package standin.cloud;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/**
 * The cloud stand-in's state of one speaker (by serial number). Each intent file keeps its own
 * part under its own key; other parts may add theirs the same way.
 */
public class Speaker {

    public final String sn;
    private final Map<String, Object> parts = new ConcurrentHashMap<>();
    /** What the speaker answers to an utterance, for the conversation history (see say). */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /** The card the plain answer shows, where it has one (see answers). */
    private final Map<String, Map<String, Object>> cards = new ConcurrentHashMap<>();

    Speaker(String sn) {
        this.sn = sn;
    }

    @SuppressWarnings("unchecked")
    public <T> T part(String key, Supplier<T> create) {
        return (T) parts.computeIfAbsent(key, k -> create.get());
    }

    /**
     * The user speaks to the speaker: it answers with a custom command's reply when the words are
     * a command word, a music request ("播放…") with what plays, else with its plain answer, and the
     * exchange goes into the history.
     */
    public String say(String text) {
        String answer = CommandIntents.reply(this, text);
        Map<String, Object> card = answer == null ? cards.get(text) : null;
        if (answer == null && card == null && text.startsWith("播放") && text.length() > 2) {
            // a music request: the answer names what plays
            answer = answers.getOrDefault(text, "好的，为你" + text);
            HistoryIntents.music(this, text, answer, text.substring(2));
            return answer;
        }
        if (answer == null) answer = answers.getOrDefault(text, "好的");
        HistoryIntents.record(this, text, answer, card);
        return answer;
    }

    /** Sets the plain answer the speaker gives to an utterance (what its skills would say). */
    public void answers(String text, String answer) {
        answers.put(text, answer);
    }

    /** The plain answer with the card it shows (as the cloud sends it: see HistoryIntents.record). */
    public void answers(String text, String answer, Map<String, Object> card) {
        answers.put(text, answer);
        cards.put(text, card);
    }
}
