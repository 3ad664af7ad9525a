/*
 * Copies six layout ids from the wake word library's R class into public constants, each equal to
 * the R field of the same name.
 */
package app.resource;

import com.aldazo.sdk.lib.wakeupword.R;

/**
 * Layouts of the custom wake word pages.
 */
public final class LayoutRes2 {
    /**
     * Field names match the R names one to one, so a renamed layout needs its field renamed here
     * too.
     */
    public static final int orion_sdk_fragment_wake_word = R.layout.orion_sdk_fragment_wake_word;
    public static final int orion_sdk_fragment_wake_word_add = R.layout.orion_sdk_fragment_wake_word_add;
    public static final int orion_sdk_fragment_wake_word_preview = R.layout.orion_sdk_fragment_wake_word_preview;
    public static final int orion_sdk_wake_words_item_layout = R.layout.orion_sdk_wake_words_item_layout;
    public static final int orion_sdk_wake_word_item_pinyin_layout = R.layout.orion_sdk_wake_word_item_pinyin_layout;
    public static final int orion_sdk_wake_word_pinyin_dialog_layout = R.layout.orion_sdk_wake_word_pinyin_dialog_layout;
}
