package com.sdk.orion.bean;

import java.io.Serializable;

/**
 * One of the speaker's wake words from getWakeWordList: type "0" is the built-in word, status says
 * enabled ("1") or pending ("2" enable, "3" create). Built new for the preview of a word being made.
 */
public class WakeWordBean implements Serializable {
    private int id;
    private String status;
    private String type;
    private String wake_word;
    private String wake_word_speaker;
    private String wake_word_spelling;
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getWake_word() {
        return wake_word;
    }

    public void setWake_word(String wake_word) {
        this.wake_word = wake_word;
    }

    public String getWake_word_speaker() {
        return wake_word_speaker;
    }

    public String getWake_word_spelling() {
        return wake_word_spelling;
    }

    public void setWake_word_spelling(String wake_word_spelling) {
        this.wake_word_spelling = wake_word_spelling;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
