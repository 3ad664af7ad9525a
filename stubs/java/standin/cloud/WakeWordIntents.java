package standin.cloud;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Cloud stand-in: the speaker's custom wake words. Each speaker starts with its built-in
 * word (type "0", enabled); add() gives it a custom one, pending creation ("3").
 *
 * The build flow (BizApp wake_word_check, wake_word_evaluate, wake_word_add, wake_word_rst,
 * wake_word_switch, wake_word_del, wake_word_roll_back): the check gives a word's spellings
 * (pinyin4j's readings of each character, every combination of them), the evaluation scores a
 * spelling, and add, switch and delete are transactions the speaker carries out a moment later
 * (BUILD_MILLIS, SWITCH_MILLIS): until then wake_word_rst answers PROCESSING, then SUCC. A built
 * word becomes the speaker's word ("1", the others "0"); a switched one waits as "2" until the
 * speaker takes it; a deleted one is gone, and the built-in word answers again if it was the
 * speaker's. Rolling back a transaction not yet carried out undoes it.
 */
public final class WakeWordIntents {
    private static int nextId = 100;
    private static int nextTx = 1;
    /** How long the speaker takes to build a word's model, and to take a switch or a delete. */
    static final long BUILD_MILLIS = 2000;
    static final long SWITCH_MILLIS = 1000;
    /** The transaction's time-out the app polls within, in seconds. */
    static final int EXPIRE_SECONDS = 60;
    /** The lowest score a speaker wakes to reliably. */
    static final int PASS_SCORE = 70;

    private WakeWordIntents() {
    }

    static List<Map<String, Object>> words(Speaker speaker) {
        return speaker.part("wake_words", () -> {
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(word(1, "0", "1", "小明同学", "xiao3 ming2 tong2 xue2"));
            return list;
        });
    }

    private static Map<String, Object> word(int id, String type, String status, String text, String spelling) {
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("id", id);
        w.put("type", type);
        w.put("status", status);
        w.put("wake_word", text);
        w.put("wake_word_speaker", "");
        w.put("wake_word_spelling", spelling);
        return w;
    }

    /** A custom word of the speaker, pending creation; returns its id. */
    public static synchronized int add(Speaker speaker, String text, String spelling) {
        int id = ++nextId;
        words(speaker).add(word(id, "1", "3", text, spelling));
        return id;
    }

    /** A custom word the speaker has built, not its current one; returns its id. */
    public static synchronized int built(Speaker speaker, String text, String spelling) {
        int id = add(speaker, text, spelling);
        find(speaker, id).put("status", "0");
        return id;
    }

    /** A transaction the speaker carries out at doneAt: "add", "switch" or "del" of a word. */
    static final class Tx {
        final String kind;
        final Map<String, Object> word;
        final String statusBefore;
        final long doneAt;
        boolean done;

        Tx(String kind, Map<String, Object> word, long doneAt) {
            this.kind = kind;
            this.word = word;
            this.statusBefore = (String) word.get("status");
            this.doneAt = doneAt;
        }
    }

    static Map<Integer, Tx> transactions(Speaker speaker) {
        return speaker.part("wake_word_tx", HashMap::new);
    }

    /** Carries out what the speaker has done by now, in the order it was asked. */
    static void settle(Speaker speaker) {
        List<Integer> ids = new ArrayList<>(transactions(speaker).keySet());
        java.util.Collections.sort(ids);
        long now = System.currentTimeMillis();
        for (int id : ids) {
            Tx tx = transactions(speaker).get(id);
            if (tx.done || tx.doneAt > now) continue;
            tx.done = true;
            List<Map<String, Object>> words = words(speaker);
            if (!words.contains(tx.word)) continue;
            if ("del".equals(tx.kind)) {
                words.remove(tx.word);
                if ("1".equals(tx.word.get("status")) || "2".equals(tx.word.get("status"))) makeCurrent(words, words.get(0));
            } else {
                makeCurrent(words, tx.word);
            }
        }
    }

    private static void makeCurrent(List<Map<String, Object>> words, Map<String, Object> current) {
        for (Map<String, Object> w : words) {
            if (!"3".equals(w.get("status")) && !"2".equals(w.get("status"))) w.put("status", "0");
        }
        current.put("status", "1");
    }

    private static Map<String, Object> find(Speaker speaker, int id) {
        for (Map<String, Object> w : words(speaker)) {
            if (((Number) w.get("id")).intValue() == id) return w;
        }
        return null;
    }

    private static boolean has(Speaker speaker, String text) {
        for (Map<String, Object> w : words(speaker)) {
            if (text.equals(w.get("wake_word"))) return true;
        }
        return false;
    }

    /** Each character's readings (tone numbers), distinct, in pinyin4j's order; null for a character without one. */
    static List<List<String>> readings(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITH_TONE_NUMBER);
        format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
        List<List<String>> all = new ArrayList<>();
        for (char c : text.toCharArray()) {
            String[] found;
            try {
                found = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
            if (found == null || found.length == 0) return null;
            Set<String> distinct = new LinkedHashSet<>(java.util.Arrays.asList(found));
            all.add(new ArrayList<>(distinct));
        }
        return all;
    }

    /** Every spelling of the word: one reading of each character, the first readings first. */
    static List<String> spellings(List<List<String>> readings) {
        List<String> spellings = new ArrayList<>();
        spellings.add("");
        for (List<String> options : readings) {
            List<String> longer = new ArrayList<>();
            for (String head : spellings) {
                for (String reading : options) longer.add(head.isEmpty() ? reading : head + " " + reading);
            }
            spellings = longer;
        }
        return spellings;
    }

    /**
     * A spelling's score out of 100: 25 for each distinct syllable (tone aside), less 5 for each
     * neighbour in the same tone (a word of repeated or same-sounding syllables is easily missed).
     */
    static int score(String spelling) {
        String[] syllables = spelling.trim().split("\\s+");
        Set<String> distinct = new LinkedHashSet<>();
        int score = 0;
        for (int i = 0; i < syllables.length; i++) {
            String s = syllables[i];
            if (distinct.add(s.replaceAll("\\d", ""))) score += 25;
            if (i > 0 && tone(s) == tone(syllables[i - 1])) score -= 5;
        }
        return Math.max(0, Math.min(100, score));
    }

    private static char tone(String syllable) {
        char last = syllable.charAt(syllable.length() - 1);
        return Character.isDigit(last) ? last : '5';
    }

    private static Map<String, Object> status(String rst, int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("rst", rst);
        answer.put("rst_code", code);
        answer.put("rst_msg", msg);
        return answer;
    }

    private static synchronized Map<String, Object> begin(Speaker speaker, String kind, Map<String, Object> word, long millis) {
        int txid = nextTx++;
        transactions(speaker).put(txid, new Tx(kind, word, System.currentTimeMillis() + millis));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("txid", txid);
        answer.put("expire_in", EXPIRE_SECONDS);
        answer.put("rst_code", 0);
        answer.put("rst_msg", "");
        return answer;
    }

    private static Map<String, Object> refused(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("txid", 0);
        answer.put("expire_in", 0);
        answer.put("rst_code", code);
        answer.put("rst_msg", msg);
        return answer;
    }

    private static boolean fourChinese(String text) {
        return text.length() == 4 && text.codePoints().allMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
    }

    public static void install(CloudServer server) {
        server.register("BizApp", "wake_word_list", call -> {
            settle(call.speaker);
            return new ArrayList<>(words(call.speaker));
        });
        server.register("BizApp", "wake_word_check", call -> {
            String text = call.need("wake_word");
            Map<String, Object> answer = new LinkedHashMap<>();
            List<List<String>> readings = fourChinese(text) ? readings(text) : null;
            if (!fourChinese(text)) {
                answer.putAll(status("FAIL", 1, "唤醒词需为4个汉字"));
            } else if (has(call.speaker, text)) {
                answer.putAll(status("FAIL", 2, "音箱已有唤醒词“" + text + "”"));
            } else if (readings == null) {
                answer.putAll(status("FAIL", 3, "唤醒词中有查不到读音的字，请换一个"));
            } else {
                answer.putAll(status("SUCC", 0, ""));
                List<Map<String, Object>> list = new ArrayList<>();
                for (String spelling : spellings(readings)) {
                    Map<String, Object> w = new LinkedHashMap<>();
                    w.put("wake_word", text);
                    w.put("wake_word_speaker", "");
                    w.put("wake_word_spelling", spelling);
                    list.add(w);
                }
                answer.put("list", list);
            }
            return answer;
        });
        server.register("BizApp", "wake_word_evaluate", call -> {
            String text = call.need("wake_word");
            String spelling = call.need("wake_word_spelling");
            if (spelling.trim().split("\\s+").length != text.length()) return status("FAIL", 1, "读音与唤醒词的字数不符");
            int score = score(spelling);
            if (score >= PASS_SCORE) return status("SUCC", 0, "唤醒词得分" + score);
            return status("FAIL", 2, "唤醒词得分" + score + "，低于" + PASS_SCORE + "分：字音重复或声调相同的词不易唤醒，请换一个");
        });
        server.register("BizApp", "wake_word_add", call -> {
            String text = call.need("wake_word");
            settle(call.speaker);
            if (has(call.speaker, text)) return refused(2, "音箱已有唤醒词“" + text + "”");
            int id = add(call.speaker, text, call.need("wake_word_spelling"));
            Map<String, Object> word = find(call.speaker, id);
            word.put("wake_word_speaker", call.str("wake_word_speaker"));
            return begin(call.speaker, "add", word, BUILD_MILLIS);
        });
        server.register("BizApp", "wake_word_switch", call -> {
            settle(call.speaker);
            Map<String, Object> word = find(call.speaker, call.integer("wake_word_id", 0));
            if (word == null || "3".equals(word.get("status"))) return refused(4, "没有这个唤醒词");
            Map<String, Object> answer = begin(call.speaker, "switch", word, SWITCH_MILLIS);
            word.put("status", "2");
            return answer;
        });
        server.register("BizApp", "wake_word_del", call -> {
            settle(call.speaker);
            Map<String, Object> word = find(call.speaker, call.integer("wake_word_id", 0));
            if (word == null) return refused(4, "没有这个唤醒词");
            if ("0".equals(word.get("type"))) return refused(5, "默认唤醒词不能删除");
            return begin(call.speaker, "del", word, SWITCH_MILLIS);
        });
        server.register("BizApp", "wake_word_rst", call -> {
            settle(call.speaker);
            Tx tx = transactions(call.speaker).get(call.integer("txid", 0));
            if (tx == null) return status("FAIL", 4, "没有这个操作");
            return tx.done ? status("SUCC", 0, "") : status("PROCESSING", 0, "");
        });
        server.register("BizApp", "wake_word_roll_back", call -> {
            settle(call.speaker);
            Tx tx = transactions(call.speaker).remove(call.integer("txid", 0));
            if (tx == null) return status("FAIL", 4, "没有这个操作");
            if (tx.done) return status("FAIL", 6, "音箱已完成这个操作");
            if ("add".equals(tx.kind)) words(call.speaker).remove(tx.word);
            if ("switch".equals(tx.kind)) tx.word.put("status", tx.statusBefore);
            return status("SUCC", 0, "");
        });
    }
}
