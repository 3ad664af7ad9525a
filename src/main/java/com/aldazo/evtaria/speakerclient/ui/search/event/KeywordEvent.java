/*
 * Carries one search keyword from a tapped history or suggestion row to EventBus subscribers.
 */
package com.aldazo.evtaria.speakerclient.ui.search.event;

public class KeywordEvent {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
