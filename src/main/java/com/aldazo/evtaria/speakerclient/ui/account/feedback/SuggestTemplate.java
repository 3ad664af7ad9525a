package com.aldazo.evtaria.speakerclient.ui.account.feedback;

import java.util.List;

/**
 * Feedback templates offered on the feedback page, as the cloud's SUGGEST_TEMPLATE intent returns them.
 */
public class SuggestTemplate {

    private List<String> templates;

    public List<String> getTemplates() {
        return templates;
    }

    public void setTemplates(List<String> templates) {
        this.templates = templates;
    }
}
