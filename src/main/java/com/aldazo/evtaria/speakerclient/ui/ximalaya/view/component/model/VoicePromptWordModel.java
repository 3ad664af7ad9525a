/*
 * Holds one voice prompt word as plain data: a long id and its content text, each read and written
 * straight through its getter and setter.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model;

public class VoicePromptWordModel {
    private long id;
    private String content;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
