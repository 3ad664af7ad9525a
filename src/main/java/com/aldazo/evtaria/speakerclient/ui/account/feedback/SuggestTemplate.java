package com.aldazo.evtaria.speakerclient.ui.account.feedback;

import java.util.List;

/**
 * Feedback templates offered on the feedback page, as the cloud's SUGGEST_TEMPLATE intent returns them.
 */
public class SuggestTemplate {

    private List<String> template;

    public List<String> getTemplates() {
        return template;
    }

    public void setTemplates(List<String> templates) {
        this.template = templates;
    }
}
